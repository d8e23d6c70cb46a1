/*
 * Wraps one private SharedPreferences file that holds a single int. getInstance builds a new
 * wrapper on every call, and no state is kept in the object itself.
 */
package everything.appium;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The one persisted count of taps and chat openings, which the screens show as stars. Every
 * instance reads and writes the same preferences, so the count survives a restart of the app.
 */
class StarCounter {
    private static final String KEY = "count";
    private final SharedPreferences preferences;

    private StarCounter(Context context) {
        preferences = context.getSharedPreferences("stars", Context.MODE_PRIVATE);
    }

    static StarCounter getInstance(Context context) {
        return new StarCounter(context);
    }

    void increment() {
        // apply() updates the in-memory preferences at once and writes to disk later, so a
        // getCount right after this call sees the new value.
        preferences.edit().putInt(KEY, getCount() + 1).apply();
    }

    int getCount() {
        // Gives 0 when nothing has been stored yet.
        return preferences.getInt(KEY, 0);
    }

    /**
     * Returns the same number as getCount; the main screen shows it before the slash in "Stars :
     * N/-".
     */
    int getStars() {
        return getCount();
    }
}
