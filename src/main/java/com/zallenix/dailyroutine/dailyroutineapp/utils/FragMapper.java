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
        // Ids outside 1–5 fall through the switch and return null, so callers must handle null.
        // Each call creates a new instance.
        SuperFragmentWrapper frag = null;
        switch (fragId) {
            // These ids match the numbers passed to setFrag, e.g. 3 for a routine row click and 5
            // for its fab.
            case 1:
                frag = new HomeFragment();
                break;
            case 2:
                frag = new AlarmFragment();
                break;
            case 3:
                frag = new AddAlarmFragment();
                break;
            case 4:
                frag = new RoutineFragment();
                break;
            case 5:
                frag = new AddRoutineFragment();
                break;
        }
        return frag;
    }


    /*getDialogFrag*/
    public static DialogFragment getDialog(int dialogId) {
        // Only id 1 is mapped; any other id returns null.
        DialogFragment dialog = null;
        switch (dialogId) {
            case 1:
                dialog = new ProgressDialogFragment();
                break;
        }
        return dialog;
    }
}
