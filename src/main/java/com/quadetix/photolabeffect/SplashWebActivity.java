/*
 * Shows AppConfig.websiteUrl in a WebView with JavaScript enabled, covered by a progress dialog
 * until a page finishes loading. The client keeps http and https navigation inside the WebView and
 * sends other schemes to external apps.
 */
package com.quadetix.photolabeffect;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AppConfig;

public class SplashWebActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressDialog progressDialog;

    class SplashWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String url) {
            // onPageFinished can fire more than once, for redirects and later pages, so the dialog
            // is dismissed only while it is still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Load errors are reported only as a toast with the WebView's description.
            Toast.makeText(SplashWebActivity.this, description, Toast.LENGTH_SHORT).show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The WebView loads http and https itself. Any other scheme is handed to an external
            // app, or a toast says that no app can handle it.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                return false;
            }
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(SplashWebActivity.this, "No app can open this link", Toast.LENGTH_SHORT).show();
            }
            // Returning true tells the WebView not to load this URL itself.
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of stepping back through the WebView's history.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        progressDialog = new ProgressDialog(this);
        webView = (WebView) findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new SplashWebViewClient());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown before loadUrl so that it covers the page from the start of the first load.
        progressDialog.show();
        webView.loadUrl(AppConfig.websiteUrl);
    }
}
