/*
 * Loads the Roboto Regular font from assets on the first call and returns the same cached Typeface
 * to every later caller.
 */
package module.font;

import android.content.Context;
import android.graphics.Typeface;

public class App_font {
    private static Typeface roboto;

    public static Typeface getRoboto(Context context) {
        if (roboto == null) {
            roboto = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        return roboto;
    }
}
