/*
 * Displays a web page in a WebView. initData takes the toolbar title and the URL from the
 * launching intent's "title" and "url" extras, enables JavaScript, turns off file access and zoom
 * controls, and installs a client that keeps followed links inside the same view.
 */
package com.cynetor.zhuake;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.cynetor.zhuake.base.BaseToolbarActivity;

public class WebActivity extends BaseToolbarActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("title"));
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.loadUrl(getIntent().getStringExtra("url"));
        this.webView.setWebViewClient(new XWebView());
    }

    public class XWebView extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the URL here and returning true keeps the navigation in this WebView instead
            // of handing it off elsewhere.
            webView.loadUrl(url);
            return true;
        }
    }
}
