/*
 * Applies color resource ids, resolved through the view's own context, as tints.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    /**
     * MULTIPLY blends the color with the image's pixels, so dark areas stay dark.
     */
    public static void setTintColor(ImageView view, int color) {
        view.setColorFilter(ContextCompat.getColor(view.getContext(), color), PorterDuff.Mode.MULTIPLY);
    }
    /**
     * SRC_IN paints every opaque pixel in the color and keeps only the image's alpha.
     */
    public static void setTintColorVec(ImageView view, int color) {
        view.setColorFilter(ContextCompat.getColor(view.getContext(), color), PorterDuff.Mode.SRC_IN);
    }
    /**
     * Before API 21 the background is replaced by a solid color instead of being tinted.
     */
    public static void setTintColor(View view, int color) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            view.setBackgroundTintList(view.getContext().getResources().getColorStateList(color));
        else
            view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color));
    }

}
