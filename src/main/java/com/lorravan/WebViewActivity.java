/*
 * A bare WebView fills the screen and loads the page; MainActivity.openWebView supplies the "url"
 * extra.
 */
package com.lorravan;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorravan.lib.ZawgyiWebViewClient;

/**
 * Shows the page at the "url" extra.
 */
public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Set before loadUrl, so the client also sees the first page load.
        webView.setWebViewClient(new ZawgyiWebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
