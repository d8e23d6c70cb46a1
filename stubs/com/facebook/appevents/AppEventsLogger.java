/*
 * Only writes to the Android log, whereas the real logger sends events off the device.
 */
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

/** Stand-in for the analytics logger: writes each event to the Android log. */
public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name) {
        Log.i("AppEvents", name);
    }
}
