/*
 * Reads the active network from ConnectivityManager and reduces it to one int that callers test
 * against zero.
 */
package everything.appium;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online. */
class NetworkUtil {
    /** Returns 0 when offline, otherwise the connected network's type plus one. */
    static int getConnectivityStatus(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // Adding one keeps TYPE_MOBILE, which is 0, from reading as offline. A network that exists
        // but is not yet connected also gives 0, as ScreensTest checks.
        return network != null && network.isConnected() ? network.getType() + 1 : 0;
    }
}
