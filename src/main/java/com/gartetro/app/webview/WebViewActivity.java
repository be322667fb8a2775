/*
 * Shows one web page in a WebView under a toolbar title. The static start helper packs the URL and
 * title into intent extras, and onCreate reads them back under the same keys. onCreate sets up the
 * WebView with JavaScript and DOM storage on and caching off, builds a header map from the PBAPI
 * singleton (adding the session id when there is one), and hands that map to PreambleWebClient and
 * to the first load. For a logged-in user the URL is first swapped for the API's redirect URL.
 * onPause and onResume pass the activity lifecycle on to the WebView.
 */
package com.gartetro.app.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.gartetro.api.PBAPI;
import com.gartetro.mobile.R;
import com.gartetro.utils.BaseActivity;
import com.gartetro.utils.PreambleWebClient;
import com.gartetro.utils.StringUtil;

import java.util.Map;

public class WebViewActivity extends BaseActivity {

    WebView mWebView;

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";

    /**
     * The only shown way to launch this screen; onCreate reads both extras back, so an intent
     * built elsewhere needs the same "url" and "title" keys.
     */
    public static void start(Context c, String url, String title) {
        Intent intent = new Intent(c, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        c.startActivity(intent);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Pauses the WebView's extra work, such as animations, while the activity is not in front;
        // onResume undoes it.
        mWebView.onPause();
    }

    @Override
    public void onResume(){
        super.onResume();
        // Resumes the WebView together with the activity.
        mWebView.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = findViewById(R.id.default_toolbar);
        setSupportActionBar(toolbar);

        PBAPI api = PBAPI.getInstance();

        // getExtras() assumes the intent carries extras, as intents from start always do.
        final String title = getIntent().getExtras().getString(TITLE_KEY);
        final String url = getIntent().getExtras().getString(URL_KEY);

        getSupportActionBar().setTitle(title);

        mWebView = findViewById(R.id.gartetro_web_view);
        // true also removes disk cache files; with LOAD_NO_CACHE below, the page comes from the
        // network rather than from stored copies.
        mWebView.clearCache(true);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDomStorageEnabled(true);

        Map<String, String> customHTTPHeaders = api.customHTTPHeaders();
        // The session header is added only when a session exists and its id is neither null nor
        // empty; otherwise only the API's own headers are sent.
        if(PBAPI.getInstance().session != null && !StringUtil.isNullOrEmpty(PBAPI.getInstance().session.id)) {
            customHTTPHeaders.put("X-Session-Id", api.session.id);
        }

        mWebView.setWebViewClient(new PreambleWebClient( customHTTPHeaders) );

        // 'redirect' the url if the user is logged in.
        String urlToLoad = url;

        if (api.isUserLoggedIn()) {
            String redirectUrl = PBAPI.getInstance().getRedirectUrl(url);

            urlToLoad = redirectUrl;
        }

        // The headers passed here apply to this first request, whether urlToLoad is the original
        // URL or the redirect URL.
        mWebView.loadUrl(urlToLoad, customHTTPHeaders);
    }

}
