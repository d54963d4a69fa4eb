package module;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean settings in one preferences file. An unset key reads false.
 */
public class Preferences {
    private static final String FILE = "settings";

    public void setbool(Context context, boolean value, String key) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public boolean getbool(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
