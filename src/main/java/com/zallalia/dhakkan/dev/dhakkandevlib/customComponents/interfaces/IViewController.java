/*
 * UI-feedback contract for a screen: toasts, snackbars, a progress indicator, log output and a
 * collapsible layout area, plus access to the screen's data binding. The showSnackBar overloads
 * that return the Snackbar let callers keep a handle to it; the void ones leave dismissal to
 * dismissSnackBar.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.FunNoParam;
import com.google.android.material.snackbar.Snackbar;

public interface IViewController {
    void onCollapseVisible();

    void onCollapseHide();

    ViewDataBinding getBinding();

    void showToast(String msg);

    Snackbar showSnackBar(String msg);

    Snackbar showSnackBar(String msg, int duration);

    /**
     * The action callback takes no parameters, so the handler must capture any context it needs
     * itself.
     */
    Snackbar showSnackBar(String msg, String actionText, FunNoParam actionCallBack);

    void showSnackBar(String msg, String actionText, FunNoParam actionCallBack, boolean islong);

    void setCollapseLay(View view, boolean isToAdd);

    void removeCollapseLay();

    <V extends ViewDataBinding> Snackbar showSnackBar(V view, boolean isLong);

    void showProgress(String tag);

    void dismissProgress();

    void printLog(String msg);

    void showSnackBar(String msg, boolean islong);

    <C extends ViewDataBinding> C setCollapseLay(int viewId, C binding, boolean isToAdd);

    void showToastTesting(String msg);

    void dismissSnackBar();
}
