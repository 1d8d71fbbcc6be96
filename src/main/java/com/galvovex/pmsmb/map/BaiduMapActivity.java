/*
 * Shows the map layout, and in onCreate ButterKnife fills the map and toolbar fields from it.
 * onDestroy unbinds, which sets those fields back to null.
 */
package com.galvovex.pmsmb.map;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.galvovex.pmsmb.R;

public class BaiduMapActivity extends Activity {
    MapView mMapView;
    RelativeLayout toorbar_back_lay;
    ImageView img_right_share;
    TextView scan_tv;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map);
        // Must follow setContentView, because the binding looks its views up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The fields are null from here on.
        unbinder.unbind();
        super.onDestroy();
    }
}
