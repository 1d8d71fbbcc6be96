/*
 * Drives EpaperColumnActivity under Robolectric through start, which launches it with a rows JSON
 * string and returns its ListView. The tests then check row text, colours, covers, taps and the
 * detail activity that a tap opens. Theme fields on reader are set before start, so that rows are
 * built with them.
 */
package com.galvovex.pmsmb.digital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvovex.pmsmb.R;
import com.galvovex.pmsmb.ReaderApplication;
import com.galvovex.pmsmb.common.AppStorage;
import com.galvovex.pmsmb.digital.epaper.ui.EpaperNewsDetailService.EpapaerNewsDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpaperColumnActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the object whose themeColor, themeGray, placeholderImg and isDarkMode the tests set
     * and compare against.
     */
    private final ReaderApplication reader = ReaderApplication.getInstace();

    private ListView start(String rows) {
        Intent intent = new Intent(app, EpaperColumnActivity.class).putExtra("rows", rows);
        EpaperColumnActivity activity = Robolectric.buildActivity(EpaperColumnActivity.class, intent).setup().get();
        // Runs whatever was posted to the main thread during setup before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The ListView is the content frame's only child.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Uses getChildAt, so row must be on screen, because scrolled-off rows have no child view.
     */
    private static TextView text(ListView list, int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    private static ImageView cover(ListView list, int row) {
        return list.getChildAt(row).findViewById(R.id.sa_img_news_image);
    }

    /**
     * Resolves a colour resource so it can be compared with a TextView's current text colour.
     */
    private int color(int id) {
        return app.getColor(id);
    }

    @Test
    public void showsTitleAndNewsRowsOfItsIntent() {
        // The padded name and title show that text is trimmed, and the empty pic1 shows that a
        // missing cover is hidden.
        ListView list = start("[{\"type\":0,\"name\":\" Politics \"},{\"type\":1,\"title\":\" Headline \",\"pic1\":\"\",\"id\":7}]");

        assertEquals(2, list.getChildCount());
        assertEquals("Politics", text(list, 0, R.id.fragment2_columnitem_title).getText().toString());
        // With themeGray at its default 0, the column title takes the theme colour.
        assertEquals(android.graphics.Color.parseColor(reader.themeColor), text(list, 0, R.id.fragment2_columnitem_title).getCurrentTextColor());
        assertEquals("Headline", text(list, 1, R.id.fragment2_column_list_TV).getText().toString());
        // An empty pic1 hides the cover with GONE rather than INVISIBLE.
        assertEquals(View.GONE, cover(list, 1).getVisibility());
    }

    @Test
    public void coversLoadWithOssSuffixAndThemePlaceholderInGreyTheme() throws Exception {
        // The server thread appends while the test thread reads, hence a concurrent list.
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port. Each request is logged and answered 404 with no
        // body, so no real cover ever loads.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        // Writes an 8 by 6 PNG named after the placeholder, and its width of 8 later identifies it
        // on screen.
        try (FileOutputStream out = new FileOutputStream(AppStorage.storagePath + "/bitmap_md43.png")) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before start so that the rows are built in the grey theme with this placeholder.
        reader.placeholderImg = "md43";
        reader.themeGray = 1;
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The first row has no type yet is still shown as a column header, as the later title
        // check on row 0 shows.
        ListView list = start("[{\"name\":\"Column\"},{\"type\":1,\"title\":\"a\",\"pic1\":\"" + base + "/a.jpg\",\"id\":1},"
                + "{\"type\":1,\"title\":\"b\",\"pic1\":\"" + base + "/b.gif\",\"id\":2}]");
        try {
            // Polls every 100 ms, for about 10 s at most, until both cover requests arrive. The
            // finally block stops the server even if waiting is interrupted.
            for (int i = 0; i < 100 && requests.size() < 2; i++) TimeUnit.MILLISECONDS.sleep(100);
        } finally {
            server.stop(0);
        }

        // Every cover URL gets this resize query, filling 240 by 180. A .jpg also gets
        // /format,webp appended and a .gif does not.
        String resizeQuery = "?x-oss-process=image/resize,m_fill,w_240,h_180,limit_0/auto-orient,1";
        assertTrue(requests.toString(), requests.contains("/a.jpg" + resizeQuery + "/format,webp"));
        assertTrue(requests.toString(), requests.contains("/b.gif" + resizeQuery));
        // Width 8 proves the cover still shows the placeholder file after the 404.
        assertEquals(8, ((BitmapDrawable) cover(list, 1).getDrawable()).getBitmap().getWidth());
        // In the grey theme the column title uses one_key_grey instead of themeColor.
        assertEquals(color(R.color.one_key_grey), text(list, 0, R.id.fragment2_columnitem_title).getCurrentTextColor());
        // The grey theme also puts a colour filter on covers.
        assertNotNull(cover(list, 1).getColorFilter());
    }

    @Test
    public void tapOpensDetailOnceAndMarksThatRowRead() {
        // Only the first row carries version, so the second row covers its absence.
        String rows = "[{\"type\":1,\"title\":\"First\",\"id\":11,\"curl\":\"http://news.test/11\",\"version\":\"3\"},"
                + "{\"type\":1,\"title\":\"Second\",\"id\":12,\"curl\":\"http://news.test/12\"}]";
        ListView list = start(rows);
        // Unread rows start in the normal title colour.
        assertEquals(color(R.color.new_list_text_color_nomal), text(list, 0, R.id.fragment2_column_list_TV).getCurrentTextColor());

        // The second tap, right after the first, must not open a second detail screen, as checked
        // below.
        list.getChildAt(0).performClick();
        list.getChildAt(0).performClick();

        // The tapped row is marked read at once and turns dark_gray, while the other row keeps its
        // colour.
        assertEquals(color(R.color.dark_gray), text(list, 0, R.id.fragment2_column_list_TV).getCurrentTextColor());
        assertEquals(color(R.color.new_list_text_color_nomal), text(list, 1, R.id.fragment2_column_list_TV).getCurrentTextColor());
        Intent opened = shadowOf(app).getNextStartedActivity();
        // No second start follows the first.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(EpapaerNewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        Bundle extras = opened.getExtras();
        assertEquals(11, extras.getInt("news_id"));
        assertEquals(999999999, extras.getInt("column_id"));
        assertEquals("First", extras.getString("news_title"));
        assertEquals("http://news.test/11", extras.getString("column_url"));
        // version arrives as the string under article_version, and news_abstract is empty rather
        // than null when the row has none.
        assertEquals("3", extras.getString("article_version"));
        assertEquals("", extras.getString("news_abstract"));

        // Starts the detail activity from the captured intent, just as a tap would open it.
        EpapaerNewsDetailActivity detail = Robolectric.buildActivity(EpapaerNewsDetailActivity.class, opened).setup().get();
        WebView web = (WebView) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://news.test/11", shadowOf(web).getLastLoadedUrl());
        assertEquals("First", detail.getTitle().toString());

        // Rebuilding in dark mode shows that read state comes from preferences, so row 0 stays
        // dark_gray while the unread row takes the dark-mode normal colour.
        reader.isDarkMode = true;
        list = start(rows);
        assertEquals(color(R.color.dark_gray), text(list, 0, R.id.fragment2_column_list_TV).getCurrentTextColor());
        assertEquals(color(R.color.new_list_text_color_nomal_dark), text(list, 1, R.id.fragment2_column_list_TV).getCurrentTextColor());
    }
}
