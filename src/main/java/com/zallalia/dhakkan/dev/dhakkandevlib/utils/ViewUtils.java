/*
 * Fades views in and out over 400 ms and hides the soft keyboard. Hiding and removal act in the
 * animation-end listener, while showing and adding change visibility or the hierarchy first, then
 * fade in.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

public class ViewUtils {

    public static void hideKey(View view){
        // A null view is ignored; the keyboard closes for the view's window.
        if (view != null) {
            InputMethodManager imm =(InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private static final int ANIM_DURATION = 400;

    public static void hideView(View view){
        // GONE is set only once the fade finishes, so the view keeps its space until then.
        view.animate()
                .translationY(0)
                .alpha(0.0f)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                    }
                });
    }

    public static void showView(View view){
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        // The animator keeps its last listener, so clearing it stops a leftover hideView listener
        // from setting GONE after this fade.
        view.animate()
                .setDuration(ANIM_DURATION)
                .alpha(1)
                .setListener(null);
    }

    public static void addView(View view, RelativeLayout parent){
        parent.addView(view);
        view.setAlpha(0.0f);
        view.animate()
                .setDuration(ANIM_DURATION)
                .alpha(1)
                .setListener(null);
    }

    public static void removeView(View view, RelativeLayout parent){
        // The view leaves the parent only when the fade ends.
        view.animate()
                .translationY(0)
                .alpha(0.0f)
                .setDuration(ANIM_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        parent.removeView(view);
                    }
                });
    }

}
