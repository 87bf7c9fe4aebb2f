/*
 * Reads every input from the launching Intent's extras in onCreate. Without a url the WebView
 * stays blank, and without a color the toolbar keeps its layout background.
 */
package app.lp.common.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import jalmevik.bloodpressureapp.bpmonitor.R;

/**
 * The privacy policy page: a toolbar (extras "title" and "color", back closes the screen) above a
 * WebView that loads the extra "url". A mailto link on the page writes to the extra "email".
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_policy);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        final String email = intent.getStringExtra("email");

        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        toolbar.setTitle(intent.getStringExtra("title"));
        // getIntExtra's default of 0 is fully transparent, so the color is applied only when the
        // extra was actually sent.
        if (intent.hasExtra("color")) {
            toolbar.setBackgroundColor(intent.getIntExtra("color", 0));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = (WebView) findViewById(R.id.settings_policy_web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Only mailto links are taken over. Returning false lets the WebView load every
                // other link itself.
                if (link != null && link.startsWith("mailto:")) {
                    try {
                        // A non-empty email extra replaces the link's whole address, dropping any
                        // subject or body the link carried. Otherwise the link is passed on as
                        // written.
                        String to = TextUtils.isEmpty(email) ? link : "mailto:" + email;
                        startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(to)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
