// Stand-in for the float-ball library's Util (library not served).
package com.smart.floatball;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.InputStream;

/** Loads the ball icon from the app's assets. */
public final class Util {

    private Util() {
    }

    /** The image at assetPath, or a plain grey disc when the asset is missing. */
    public static Drawable getdrawble(String assetPath, Context context) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            Drawable drawable = Drawable.createFromStream(in, assetPath);
            if (drawable != null) {
                return drawable;
            }
        } catch (Exception ignored) {
            // fall through to the plain disc
        }
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.argb(0xCC, 0x60, 0x60, 0x60));
        return disc;
    }
}
