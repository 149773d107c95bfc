/*
 * Shows a web page in a full-screen WebView with JavaScript and DOM storage enabled, and a
 * progress bar for loading progress. The URL comes from the "param_1" extra, falling back to the
 * intent's data URI.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;

public class WebViewActivity extends AppCompatActivity {


    private WebView mWebView;
    private ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        // The extra wins; a missing or blank extra (for example "  ") falls back to the data URI,
        // so the activity can be opened both directly and through a view intent.
        String url = "";
        Intent intent =getIntent();
        intent.getAction();
        Uri data = intent.getData();
        url = intent.getStringExtra("param_1");
        if((url == null || url.trim().length() == 0) && data != null){
            url = data.toString();
        }
        mWebView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebChromeClient(
                new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {
                        // The bar is hidden once loading reaches 100 and shown again with the
                        // current value whenever a new load reports less.
                        if (progress == 100) {
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);
                            progressBar.setProgress(progress);
                        }
                    }
                }
        );

        mWebView.setWebViewClient(new WebViewClient() {
            // Only logs each finished URL; links still load inside this WebView because a client
            // is set.
            public void onPageFinished(WebView view, String url) {
                Log.e("urls : ", url);
            }
        });
        mWebView.loadUrl(url);
    }
}
