package module.font;

import android.content.Context;
import android.graphics.Typeface;

public class App_font {
    private static Typeface robot;

    public static Typeface getRobot(Context context) {
        if (robot == null) {
            robot = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        }
        return robot;
    }
}
