/*
 * WebViewClient that answers any request whose URL contains "zawgyi.svg" with the bundled asset
 * fonts/zawgyi.dat, served as SVG. It also keeps every link navigation inside the same WebView.
 */
package com.lorravan.lib;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;

public class ZawgyiWebViewClient extends WebViewClient {

    private static InputStream openAsset(WebView view, String path) {
        try {
            return view.getContext().getAssets().open(path);
        } catch (IOException e) {
            // Our assets should be always accessible
            while (true) {
            }
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url.contains("zawgyi.svg")) {
            InputStream stream = openAsset(view, "fonts/zawgyi.dat");
            return new WebResourceResponse("image/svg+xml", "UTF-8", stream);
        }
        // Returning null lets the WebView load every other URL normally.
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Loading the URL here and returning true keeps navigation in this view instead of handing
        // it to another app.
        view.loadUrl(url);
        return true;
    }

}
