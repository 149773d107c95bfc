/*
 * Creates or edits an alarm that repeats on chosen weekdays. With arguments, init loads the row
 * for the given uid and fills the texts, the days, the snooze value, the picker and the time;
 * without them it opens the time picker at once. The picker callback and the loader both write the
 * shared time field, which addAlarm requires, and two listeners keep the day checkboxes in step
 * with the daily box. addAlarm moves the picked time to the next selected weekday, saves the row
 * on the executor, schedules the alarm under the id the insert returns and leaves the screen.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.fragments;

import android.os.Build;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.lifecycle.Observer;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun3Param;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.FragmentAddAlarmBinding;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperFragmentWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.ui.dialogFrag.TimePickDialogFragment;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;
import com.zallenix.dailyroutine.dailyroutineapp.utils.FabricEvents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddAlarmFragment extends SuperFragmentWrapper<FragmentAddAlarmBinding> {

    /**
     * Replaced by the loaded row, and again by the new instance addAlarm builds.
     */
    private AlarmTable alarm = new AlarmTable();
    /**
     * -1 marks a new alarm; any other value makes addAlarm cancel the scheduled alarm and reuse
     * this id.
     */
    private int uid = -1;
    /**
     * Snooze value written into the new row; starts at 1 and is updated by the loaded row and by
     * the snooze picker.
     */
    private int snoozeTime = 1;
    /**
     * Null until a time is picked or an alarm loads; addAlarm uses it as the base time.
     */
    private Calendar time;

    @Override
    public void init() {
        mBinding.addAlarm.setOnClickListener(view -> addAlarm());
        if (getArguments()!=null){
            // A bundle without the key gives 0, which differs from -1 and so is later handled as
            // an existing uid.
            uid = getArguments().getInt("param_1",0);
            mAppDb.alarmDao().getById(uid).observe(this, new Observer<List<AlarmTable>>() {
                @Override
                public void onChanged(List<AlarmTable> alarmTables) {
                    // The callback can run again each time the observed data emits; an empty
                    // result leaves the form and time untouched.
                    if (alarmTables.size()>0){
                        alarm = alarmTables.get(0);
                        mBinding.tvDesc.setText(alarm.getAlarmDetail());
                        mBinding.tvMyThought.setText(alarm.getMyThought());
                        // Setting the boxes fires singleListener for each one, which updates the
                        // daily box.
                        setDaysSelected(alarm.getDays());
                        setTimePickerTime(mBinding.tpTime,alarm.getAlarmTime());
                        snoozeTime = alarm.getSnoozeTime();
                        mBinding.snoozePicker.setValue(snoozeTime);

                        time = Calendar.getInstance();
                        time.setTimeInMillis(alarm.getAlarmTime());
                        // addAlarm counts the days from today, so the stored time of day is taken
                        // on today's date, as the picker gives it.
                        Calendar today = Calendar.getInstance();
                        time.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                        Integer min = time.get(Calendar.MINUTE);
                        Integer hr = time.get(Calendar.HOUR_OF_DAY);
                        // One-digit values are padded, so 7 hours 5 minutes shows as 07 : 05.
                        String hrText = hr.toString().length()==1 ? "0"+hr : hr.toString();
                        String minText = min.toString().length()==1 ? "0"+min : min.toString();
                        mBinding.tvTime.setText(hrText + " : " + minText);
                    }
                }
            });
        }else openTimePicker();


        mBinding.tvTime.setOnClickListener(view -> {
            openTimePicker();
        });

        setSnoozePicker();
        mBinding.cbDaily.setOnCheckedChangeListener(dailyListener);
        mBinding.cbMon.setOnCheckedChangeListener(singleListener);
        mBinding.cbTus.setOnCheckedChangeListener(singleListener);
        mBinding.cbWed.setOnCheckedChangeListener(singleListener);
        mBinding.cbThurs.setOnCheckedChangeListener(singleListener);
        mBinding.cbFri.setOnCheckedChangeListener(singleListener);
        mBinding.cbSat.setOnCheckedChangeListener(singleListener);
        mBinding.cbSun.setOnCheckedChangeListener(singleListener);

    }

    /**
     * Reopens the dialog at the chosen time, or passes 0 so the dialog starts at the current
     * clock.
     */
    private void openTimePicker() {
        if (time!=null)
            openTimePicker(time.getTimeInMillis());
        else
            openTimePicker(0);
    }

    private void openTimePicker(long timeInm) {
        TimePickDialogFragment fragment = TimePickDialogFragment.newInstance(timeInm);
        fragment.setListener(new Fun3Param<Calendar,Integer,Integer>() {
            @Override
            public void done(Calendar calendar, Integer hr, Integer min) {
                // A null Calendar means Cancel, and any time chosen earlier is kept.
                if (calendar!=null){

                    time = calendar;
                    String hrText = hr.toString().length()==1 ? "0"+hr : hr.toString();
                    String minText = min.toString().length()==1 ? "0"+min : min.toString();
                    mBinding.tvTime.setText(hrText + " : " + minText);
                } else if (time==null){
                    // cancelled without any time chosen yet
                    mFraController.popBack(ISFrag.POP_SINGLE);
                }
            }
        });
        fragment.show(getChildFragmentManager(),"");
    }

    /**
     * Checking daily ticks all seven days; unchecking it clears every day.
     */
    CompoundButton.OnCheckedChangeListener dailyListener = (compoundButton, b) -> {
        if (b){
            selectAllDays();
        } else {
            List<Integer> days = new ArrayList<>();
            setDaysSelected(days);
        }
    };


    // keeps the "daily" box in sync without re-triggering dailyListener
    CompoundButton.OnCheckedChangeListener singleListener = (compoundButton, b) -> {
        // dailyListener is detached around setChecked because, when one day is cleared from a full
        // week, unchecking daily through that listener would clear all the other days too.
        if (getSelectedDays().size()==7){
            mBinding.cbDaily.setOnCheckedChangeListener(null);
            mBinding.cbDaily.setChecked(true);
            mBinding.cbDaily.setOnCheckedChangeListener(dailyListener);
        } else {
            mBinding.cbDaily.setOnCheckedChangeListener(null);
            mBinding.cbDaily.setChecked(false);
            mBinding.cbDaily.setOnCheckedChangeListener(dailyListener);
        }
    };

    private void addAlarm() {
        // this.time is set by the picker or the loaded alarm; until then the tap does nothing.
        if (this.time == null) return;
        // The local copy shadows the field and is the value later scheduled.
        long time = this.time.getTimeInMillis();

        alarm = new AlarmTable(time,snoozeTime,mBinding.tvDesc.getText().toString()+"",
                "",mBinding.tvMyThought.getText().toString()+"",getSelectedDays());

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the same values getSelectedDays
        // stores.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        if (alarm.getDays().size()>0){
            // smallest number of days until the next selected weekday
            int minDay = Calendar.SATURDAY;
            // Each gap is mapped into 1..7, with today counting as 7, and minDay starts at 7, the
            // largest gap possible; with today Wednesday (4) and Monday (2) and Friday (6)
            // selected, the gaps are 5 and 2, so minDay ends at 2.
            for (Integer selectedDay : alarm.getDays()) {
                int i = (selectedDay-day);
                if (i==0) i=7;
                if (i<0) i+=7;

                if (i<minDay) minDay = i;
            }
            // When today is a selected weekday and its time is still ahead, the alarm stays today.
            if (alarm.getDays().contains(day) && System.currentTimeMillis()<time)
                printLog( "0 days");
            else {
                printLog(minDay + " days");
                // ONE_DAY_MILLIS is 86400000 ms, so a gap of 3 adds 259200000 ms to the picked time.
                time = alarm.getAlarmTime() + minDay*IDays.ONE_DAY_MILLIS;
            }
            // Only in this branch is the shifted time written into the row.
            alarm.setAlarmTime(time);

        } else if (System.currentTimeMillis()>time){
            printLog("1 days");
            time+= IDays.ONE_DAY_MILLIS;
        }

        // When editing, the old scheduled alarm is cancelled before the row is written again under
        // the same id.
        if (uid!=-1){
            AlarmUtils.cancleAlarm(mContext,uid);
            alarm.setUid(uid);
        }


        // The lambda needs an effectively final copy of the local, which changed above.
        long finalTime = time;
        mExecutor.execute(()->{
            // The id returned by the insert, cast to int, is the one the alarm is scheduled under.
            uid = (int) mAppDb.alarmDao().insert(alarm);
            // Scheduling is posted back to the UI thread once the insert finishes.
            mActivity.runOnUiThread(()-> AlarmUtils.setAlarmWithAddLoad(mContext, finalTime,uid));
        });

        FabricEvents.onAlarmAdd(alarm);
        // Leaves at once, without waiting for the background insert.
        mFraController.popBack(ISFrag.POP_SINGLE);
    }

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


    /**
     * Days are collected from Sunday to Saturday, so a full week gives seven entries, the count
     * singleListener checks.
     */
    private List<Integer> getSelectedDays(){
        List<Integer> days = new ArrayList<>();
        if (mBinding.cbSun.isChecked()) days.add(Calendar.SUNDAY);
        if (mBinding.cbMon.isChecked()) days.add(Calendar.MONDAY);
        if (mBinding.cbTus.isChecked()) days.add(Calendar.TUESDAY);
        if (mBinding.cbWed.isChecked()) days.add(Calendar.WEDNESDAY);
        if (mBinding.cbThurs.isChecked()) days.add(Calendar.THURSDAY);
        if (mBinding.cbFri.isChecked()) days.add(Calendar.FRIDAY);
        if (mBinding.cbSat.isChecked()) days.add(Calendar.SATURDAY);

        return days;
    }

    /**
     * Each box is set from list membership, so an empty list clears them all.
     */
    private void setDaysSelected(List<Integer> days){
        mBinding.cbSun.setChecked(days.contains(Calendar.SUNDAY));
        mBinding.cbMon.setChecked(days.contains(Calendar.MONDAY));
        mBinding.cbTus.setChecked(days.contains(Calendar.TUESDAY));
        mBinding.cbWed.setChecked(days.contains(Calendar.WEDNESDAY));
        mBinding.cbThurs.setChecked(days.contains(Calendar.THURSDAY));
        mBinding.cbFri.setChecked(days.contains(Calendar.FRIDAY));
        mBinding.cbSat.setChecked(days.contains(Calendar.SATURDAY));

    }
    private void selectAllDays(){
        List<Integer> days = new ArrayList<>();
        days.add(Calendar.SUNDAY);
        days.add(Calendar.MONDAY);
        days.add(Calendar.TUESDAY);
        days.add(Calendar.WEDNESDAY);
        days.add(Calendar.THURSDAY);
        days.add(Calendar.FRIDAY);
        days.add(Calendar.SATURDAY);

        setDaysSelected(days);
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_add_alarm;
    }

    /**
     * The lambda parameter shadows the field, hence the this prefix.
     */
    private void setSnoozePicker() {
        mBinding.snoozePicker.setListener(snoozeTime -> {
            this.snoozeTime = snoozeTime;
            printLog(snoozeTime+"");

        });
    }
}
