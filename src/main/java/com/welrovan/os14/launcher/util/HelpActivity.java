package com.welrovan.os14.launcher.util;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A help page in a web view: "switch_webview_select" picks the page (201, 205, 206... from the
 * settings), "show_or_hide_title" 101 shows the title bar. The pages are on the user guide's host
 * (PrimeGuideActivity loads its start page).
 */
public class HelpActivity extends Activity {
    static final String HELP_URL = "https://launcher.example/intro/xos/?page=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra("show_or_hide_title", 0) != 101 && getActionBar() != null) getActionBar().hide();
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(HELP_URL + getIntent().getIntExtra("switch_webview_select", 0));
    }
}
