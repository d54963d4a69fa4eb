package module;

import android.content.Context;

/**
 * Boolean settings in one preferences file. An unset key reads false.
 */
public class Preferences {

    public void setbool(Context context, boolean value, String key) {
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public boolean getbool(Context context, String key) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
