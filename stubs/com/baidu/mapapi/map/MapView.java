/*
 * Stand-in for the Baidu map SDK's MapView: the SDK is not served and its map renderer can't run
 * here. A plain FrameLayout that inflates from XML and draws no map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Lacks the SDK view's onResume, onPause and onDestroy.
 */
public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
