package com.a.a;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the image loader: puts a drawable resource into an ImageView. */
public class e_2 {
    private int resId;

    public static e_2 b(Context context) {
        return new e_2();
    }

    /** Picks the drawable to load. */
    public e_2 a(int resId) {
        this.resId = resId;
        return this;
    }

    /** Shows the picked drawable in the view. */
    public void a(ImageView view) {
        view.setImageResource(resId);
    }
}
