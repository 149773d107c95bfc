package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Keeps contentView above the soft keyboard: while the keyboard covers the bottom of the window,
 * the view gets that height as bottom padding.
 */
public class KeyboardUtil {
    private final View decorView;
    private final View contentView;

    public KeyboardUtil(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this::onGlobalLayout);
    }

    private void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int covered = decorView.getResources().getDisplayMetrics().heightPixels - visible.bottom;
        int bottom = Math.max(covered, 0);
        if (contentView.getPaddingBottom() != bottom) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), bottom);
        }
    }
}
