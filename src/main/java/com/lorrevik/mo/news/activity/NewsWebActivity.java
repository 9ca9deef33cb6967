/*
 * Opens a web page in a WebView under a toolbar whose back arrow finishes the activity. onCreate
 * asks two overridable hooks for the toolbar text and the address, so a subclass can change what
 * is shown by overriding getPageTitle and getUrl alone, without touching the layout wiring.
 */
package com.lorrevik.mo.news.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrevik.mo.R;

/**
 * Shows the page of the extra "url" in a WebView.
 */
public class NewsWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ImageView back = findViewById(R.id.toolBar_onBack);
        back.setImageResource(R.drawable.icon_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.toolBar_title);
        title.setText(getPageTitle());
        title.setTextColor(Color.WHITE);
        WebView webView = findViewById(R.id.webView);
        // Setting a plain WebViewClient makes link taps load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    protected String getPageTitle() {
        return "新闻";
    }

    /**
     * Returns null when the starting Intent carries no "url" extra.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }
}
