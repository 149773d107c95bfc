/*
 * Shows a two-button alert dialog whose title, message and button labels come from the argument
 * bundle written by newInstance. Each button runs its callback from setAction, if one was given,
 * and then cancels the dialog.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.FunNoParam;

public class InfoDialogFragment extends DialogFragment {
    private FunNoParam postive, negtive;

    /**
     * The texts go into the arguments so they come back when the system recreates the fragment;
     * the callbacks are plain fields and must be set again on a new instance.
     */
    public static InfoDialogFragment newInstance(String title, String msg, String pos, String neg) {
        InfoDialogFragment frag = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("pos", pos);
        args.putString("neg", neg);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Expects the fragment to come from newInstance; without arguments, args is null.
        Bundle args = getArguments();
        String title = args.getString("title");
        String msg = args.getString("msg");
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(args.getString("pos"), (dialog, which) -> {
            if (postive != null) postive.done();
            dialog.cancel();
        });
        builder.setNegativeButton(args.getString("neg"), (dialog, which) -> {
            if (negtive != null) negtive.done();
            dialog.cancel();
        });
        return builder.create();
    }

    public void setAction(FunNoParam postive, FunNoParam negtive) {
        this.postive = postive;
        this.negtive = negtive;
    }
}
