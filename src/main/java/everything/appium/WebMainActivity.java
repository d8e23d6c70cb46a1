/*
 * Shows the page named by the "url" extra in a JavaScript-enabled WebView, with a child-directed
 * banner ad below it. When no connection is reported, it loads nothing and shows a message dialog
 * on a changed background instead. The back key steps through the WebView's history before leaving
 * the activity.
 */
package everything.appium;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class WebMainActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private WebView webView;
    private com.google.android.gms.ads.AdView adView;
    private static int retryCount = 0;

    @Override
    public void onBackPressed () {
        // Back goes to the previous page while there is one. Only on the first page does it close
        // the activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return ;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_main);

        webView = (WebView) findViewById(R.id.webView);
        webView.setBackgroundColor(Color.parseColor("#3498db"));

        WebSettings webSettings = webView.getSettings();

        //tell the webview enable javaScript execution
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Together with wide viewport, this zooms a page out so its full width fits the screen on
        // first load.
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new CustomWebViewClient());

        // Any status above zero counts as connected. Zero skips loading and takes the offline
        // branch.
        if(NetworkUtil.getConnectivityStatus(WebMainActivity.this) > 0)
            webView.loadUrl(getIntent().getStringExtra("url"));
        else {
            // The dialog stays up and is dismissed only in onDestroy, so the activity does not
            // leak its window.
            progressDialog = ProgressDialog.show(WebMainActivity.this, "", "Please Check Your Network Connection.");

            webView.setBackgroundColor(Color.parseColor("#fada0c"));
        }



        adView = (AdView) findViewById(R.id.web_fix_adView);
        AdRequest adRequest = new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .build();
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }


}
