/*
 * Runnable entry point rather than an assertion test. It launches EpaperColumnActivity with the
 * rows system property, defaulting to an empty array, and prints one line per adapter row. A row
 * counts as a column header when its view holds the column title id, and as a news row otherwise.
 */
package com.galvovex.pmsmb;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvovex.pmsmb.digital.EpaperColumnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the launcher screen with the rows of -Drows (a JSON array) and prints what each row shows:
 * mvn -q test -Dtest=StartApp -Drows='[...]'
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpaperColumnActivity.class)
                .putExtra("rows", System.getProperty("rows", "[]"));
        EpaperColumnActivity activity = Robolectric.buildActivity(EpaperColumnActivity.class, intent).setup().get();
        // The list is the content frame's first child because the activity sets it as the whole
        // content view.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view, so rows past the screen are printed
            // too.
            View row = adapter.getView(i, null, list);
            TextView column = row.findViewById(R.id.fragment2_columnitem_title);
            if (column != null) {
                System.out.println("column: " + column.getText());
            } else {
                TextView title = row.findViewById(R.id.fragment2_column_list_TV);
                // Only a VISIBLE cover adds the tag, so a GONE or INVISIBLE cover prints none.
                boolean cover = row.findViewById(R.id.sa_img_news_image).getVisibility() == View.VISIBLE;
                System.out.println("news: " + title.getText() + (cover ? " [cover]" : ""));
            }
        }
    }
}
