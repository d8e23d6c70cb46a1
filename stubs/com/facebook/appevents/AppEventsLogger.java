package com.facebook.appevents;

import android.content.Context;

/** Stand-in for the analytics logger's entry point. */
public class AppEventsLogger extends g {

    public static AppEventsLogger a(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String name) {
        a(name);
    }
}
