/*
 * Installed as a WebView's client, so that link clicks reach this override.
 */
package everything.appium;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Opens followed links in the same WebView instead of handing them to a browser. */
class CustomWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView the load was handled here, so the system does not also
        // open the URL.
        return true;
    }
}
