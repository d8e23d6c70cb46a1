package com.facebook.appevents;

import android.util.Log;

/** Stand-in for the analytics logger: writes each event to the Android log. */
public class g {

    public void a(String event) {
        Log.i("AppEvents", event);
    }
}
