/*
 * Shows an endless, spinning progress dialog with a message. newInstance puts the message into the
 * fragment's arguments, and onCreateDialog reads it back when the dialog is built. Because it
 * comes from the arguments, the message is still there after the fragment is recreated.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Indeterminate progress dialog showing the message given to newInstance.
 */
public class ProgressDialogFragment extends SuperDialogFragment {

    public static ProgressDialogFragment newInstance(String msg) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(ISApp.PARAM_1, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        // With no arguments the default ISApp.PROG_WAIT is shown; with arguments but no PARAM_1
        // entry, getString gives null.
        dialog.setMessage(getArguments() == null ? ISApp.PROG_WAIT : getArguments().getString(ISApp.PARAM_1));
        return dialog;
    }

    /**
     * The dialog is built in code, so there is no binding.
     */
    @Override
    public ViewDataBinding getBinding() {
        return null;
    }
}
