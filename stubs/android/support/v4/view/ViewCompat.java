package android.support.v4.view;

import android.view.View;

/**
 * Stand-in for support-v4's ViewCompat (support-v4 22.2.1 is not served), which android-iconify
 * 2.2.2 calls; it hands on to androidx.core.view.ViewCompat.
 */
public final class ViewCompat {
    private ViewCompat() {}
    public static boolean isAttachedToWindow(View view) { return androidx.core.view.ViewCompat.isAttachedToWindow(view); }
    public static void postOnAnimation(View view, Runnable action) { androidx.core.view.ViewCompat.postOnAnimation(view, action); }
}
