/*
 * Runs BaiduMapActivity from create to destroy under Robolectric. It checks that each bound field
 * holds the very view its id finds in the layout, and that every field is null after onDestroy.
 */
package com.galvovex.pmsmb.map;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.galvovex.pmsmb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {
    @Test
    public void bindsLayoutViewsAndUnbindsOnDestroy() {
        // setup takes the activity through create, start and resume, so the binding has run.
        ActivityController<BaiduMapActivity> controller = Robolectric.buildActivity(BaiduMapActivity.class).setup();
        BaiduMapActivity activity = controller.get();

        assertSame(activity.findViewById(R.id.bmapView), activity.mMapView);
        assertSame(activity.findViewById(R.id.toorbar_back_lay), activity.toorbar_back_lay);
        assertSame(activity.findViewById(R.id.img_right_share), activity.img_right_share);
        assertSame(activity.findViewById(R.id.scan_tv), activity.scan_tv);

        // destroy calls onDestroy, whose unbind clears every field.
        controller.destroy();
        assertNull(activity.mMapView);
        assertNull(activity.toorbar_back_lay);
        assertNull(activity.img_right_share);
        assertNull(activity.scan_tv);
    }
}
