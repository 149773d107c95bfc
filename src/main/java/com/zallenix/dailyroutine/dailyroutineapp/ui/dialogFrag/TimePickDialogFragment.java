/*
 * Shows a modal hour-and-minute picker and hands the choice back through the listener held by the
 * base dialog class. newInstance stores the start time in the arguments, onCreate reads it back
 * into mTime, and init seeds the picker from it, or from the current clock when it is 0. OK passes
 * a Calendar for today at the picked hour and minute with seconds zeroed, while Cancel passes a
 * null Calendar and two zeros. Touches outside the dialog and the back key are both blocked, so
 * the user closes it through one of the two buttons.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.dialogFrag;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TimePicker;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun3Param;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.DialogFragTimePickBinding;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperDialogWrapper;

import java.util.Calendar;

public class TimePickDialogFragment extends SuperDialogWrapper<DialogFragTimePickBinding> {
    /**
     * Key under which newInstance stores the start time and onCreate reads it back.
     */
    private static final String ARG_TIME = "param1";

    // initial time in millis; 0 means use the current time
    private long mTime = 0;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     */
    public static TimePickDialogFragment newInstance(long time) {
        TimePickDialogFragment fragment = new TimePickDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_TIME, time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without this key yields 0 here.
            mTime = getArguments().getLong(ARG_TIME);
        }
    }


    @Override
    public int getLayout() {
        // Both window calls need a live dialog, so this must run after the dialog exists;
        // requestFeature is only accepted before the window's content is set.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return R.layout.dialog_frag_time_pick;
    }

    @Override
    public void init() {
        if (mTime!=0)
            setTimePickerTime(mBinding.tpTime,mTime);
        else
            setTimePickerTime(mBinding.tpTime,System.currentTimeMillis());

        mBinding.tvCancel.setOnClickListener(view -> {
            // Only a Fun3Param listener is told; any other listener type, or none, is skipped and
            // the dialog still closes.
            if (mListener instanceof Fun3Param)
                ((Fun3Param)mListener).done(null,0,0);

            dismiss();
        });

        mBinding.tvOk.setOnClickListener(view -> {
            // The Calendar starts at now, so the result keeps today's date: picking 07:30 yields
            // today at 07:30:00.
            Calendar c = Calendar.getInstance();
            int hr = getTimePickerHour(mBinding.tpTime);
            int min = getTimePickerMinute(mBinding.tpTime);
            c.set(Calendar.HOUR_OF_DAY,hr);
            c.set(Calendar.MINUTE,min);
            c.set(Calendar.SECOND,0);

            if (mListener instanceof Fun3Param)
                ((Fun3Param)mListener).done(c,hr,min);

            dismiss();
        });
    }


    /**
     * getMinute and getHour exist from API 23 (M); older releases use the deprecated
     * getCurrentMinute and getCurrentHour.
     */
    public static int getTimePickerMinute(TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getMinute();
        } else {
            return timePicker.getCurrentMinute();
        }
    }

    public static int getTimePickerHour(TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getHour();
        } else {
            return timePicker.getCurrentHour();
        }
    }

    /**
     * Hour and minute are read from the millis in the device's default time zone and the date part
     * is dropped, so millis for 21:45 on any day set the picker to 21:45.
     */
    public static void setTimePickerTime(TimePicker timePicker,long time) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(time);
        int min = date.get(Calendar.MINUTE);
        int hr = date.get(Calendar.HOUR_OF_DAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setMinute(min);
            timePicker.setHour(hr);
        } else {
            timePicker.setCurrentMinute(min);
            timePicker.setCurrentHour(hr);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Installed on each resume; consuming the back key, both its down and up events, stops the
        // dialog from being cancelled that way.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                    return true;
                } else return false; // pass on to be processed as normal
            }
        });
    }

}
