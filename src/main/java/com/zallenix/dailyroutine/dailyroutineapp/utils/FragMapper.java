/*
 * Maps integer screen and dialog ids from IAppConstants to new instances. getFragObj builds a new
 * fragment on every call, so navigation never reuses an instance, and getDialog does the same for
 * dialogs.
 */
package com.zallenix.dailyroutine.dailyroutineapp.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.ProgressDialogFragment;
import com.zallalia.dhakkan.dev.intermediatelibrary.interfaces.IAppConstants;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperFragmentWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddAlarmFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddRoutineFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AlarmFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.HomeFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.RoutineFragment;

/***********************************************************************************************************************
 * This class Maps Menu/Pages/Fragment Name with Fragment Id
 **********************************************************************************************************************/

public class FragMapper implements IAppConstants.IFrag, IAppConstants.IDialogs {
    /*getFrag*/
    public static Fragment getFragObj(int fragId) {
        // Typing frag as SuperFragmentWrapper requires every mapped screen to extend it.
        SuperFragmentWrapper frag = null;
        switch (fragId) {
            // These ids are the IFrag constants passed to setFrag, e.g. FRAG_ADD_ALARM for a routine
            // row click and FRAG_ADD_ROUTINE for its fab.
            case FRAG_HOME:
                frag = new HomeFragment();
                break;
            case FRAG_ALARM:
                frag = new AlarmFragment();
                break;
            case FRAG_ADD_ALARM:
                frag = new AddAlarmFragment();
                break;
            case FRAG_ROUTINE:
                frag = new RoutineFragment();
                break;
            case FRAG_ADD_ROUTINE:
                frag = new AddRoutineFragment();
                break;
        }
        // An id with no case returns null, so callers must handle a null fragment.
        return frag;
    }


    /*getDialogFrag*/
    public static DialogFragment getDialog(int dialogId) {
        // Only DIALOG_PROGRESS is mapped; any other id returns null.
        DialogFragment dialog = null;
        switch (dialogId) {
            case DIALOG_PROGRESS:
                dialog = new ProgressDialogFragment();
                break;
        }
        return dialog;
    }
}
