/*
 * Maps fragment and dialog ids from the implemented constant interfaces to instances; both
 * switches hold only a default case, so every id yields null.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;

public class SuperFragMapper implements IConstants.ISFrag, IConstants.ISDialog {

    public static DialogFragment getDialog(int fragId){
        switch (fragId){
            default: return null;

        }
    }

    public static Fragment getFragObj(int fragId) {
        switch (fragId){

            default: return null;
        }
    }
    
}
