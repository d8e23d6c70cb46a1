package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: the ListView behind RecyclerView is vertical. */
public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
