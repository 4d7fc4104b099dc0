package com.app.thestream.extras;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thestream.R;

/**
 * Shows the page it is handed, under link_web and agent_web or link_web_play and agent_web_play,
 * with that user agent.
 */
public class FinalWeb extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_final_web);

        String link = getIntent().getStringExtra("link_web");
        String agent = getIntent().getStringExtra("agent_web");
        if (link == null) {
            link = getIntent().getStringExtra("link_web_play");
            agent = getIntent().getStringExtra("agent_web_play");
        }

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(agent);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(link);
    }

}
