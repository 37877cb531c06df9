/*
 * Builds its WebView in code instead of from a layout, turns on JavaScript, and sets a
 * WebViewClient so pages open inside this view. It then loads the page from the intent extra.
 */
package com.obvadex.web.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

/**
 * The H5 page behind /web/webActivity: shows the page at the URL-encoded "url" extra under the
 * "title" extra.
 */
public class WebViewObjActivity extends FragmentActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            // The extra is decoded before loading. A missing or empty url leaves the view blank,
            // and a missing title keeps the default title.
            webView.loadUrl(Uri.decode(url));
        }
    }
}
