/*
 * Downloads the page at SITE_URL through the app's HttpParams helper and renders the returned HTML
 * in a WebView. A failed request shows a no-network toast instead. Both results move to the UI
 * thread before touching any view.
 */
package cn.welnonex;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import cn.ixtero.okhttp.HttpCallback;
import cn.ixtero.okhttp.HttpParams;
import cn.zhiyin.R;

import okhttp3.Request;

/**
 * The app's web site, fetched from the app server and shown in a web view.
 */
public class ActivityMainSite extends BaseActivity1 {

    public static final String SITE_URL = "https://www.app-server.example/index.html";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_site);

        setTitle(getString(R.string.frg1_site));
        configureTopBar(true, false);

        webView = findViewById(R.id.ams_web);

        // A GET with an empty parameter array. Views are touched only inside runOnUiThread, so the
        // callback thread does not matter here.
        HttpParams.get(this, SITE_URL, new HttpParams.HttpParam[]{}, new HttpCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure leaves the web view empty and only shows the toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityMainSite.this, getString(R.string.com_no_network), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSuccess(final String page) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Using SITE_URL as the base URL lets relative links and resources in the
                        // page resolve against the site. The history URL is null.
                        webView.loadDataWithBaseURL(SITE_URL, page, "text/html", "utf-8", null);
                    }
                });
            }
        });
    }
}
