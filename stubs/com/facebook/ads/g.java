package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the second ad network's base ad view. */
public class g extends View {

    public g(Context context) {
        super(context);
    }
}
