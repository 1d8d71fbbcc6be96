/*
 * Holds the detail activity, which takes its title from news_title, loads column_url in a WebView
 * that fills the screen and then marks news_id read through ReadStateChecker.
 */
package com.galvovex.pmsmb.digital.epaper.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.galvovex.pmsmb.common.ReadStateChecker;

public class EpaperNewsDetailService {

    /** Shows the news item that its extras name and records it as read. */
    public static class EpapaerNewsDetailActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Needs extras carrying news_title, column_url and news_id.
            Bundle extras = getIntent().getExtras();
            setTitle(extras.getString("news_title"));
            WebView webView = new WebView(this);
            setContentView(webView);
            webView.loadUrl(extras.getString("column_url"));
            // A missing news_id reads as 0.
            ReadStateChecker.setRead(this, extras.getInt("news_id"));
        }
    }
}
