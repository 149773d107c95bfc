/*
 * Shows a firing alarm over the lock screen. It loads the AlarmTable row whose id arrives in extra
 * param_1, shows its text, raises the ring volume and loops the default alarm tone. Stop deletes a
 * one-off alarm, or moves a repeating one to its next selected weekday. Snooze, or ringing
 * unanswered for 30 seconds, reschedules the alarm through AlarmUtils and saves the row. The
 * isStopped flag lets only the first reschedule happen, and stopAlarm restores the saved ring
 * volume.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.zallalia.dhakkan.dev.dhakkandevlib.utils.DateUtils;
import com.zallalia.dhakkan.dev.intermediatelibrary.db.entities.AlarmTable;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.databinding.AlarmActivityBinding;
import com.zallenix.dailyroutine.dailyroutineapp.handler.AddMobHandler;
import com.zallenix.dailyroutine.dailyroutineapp.superWrapper.SuperActivityWrapper;
import com.zallenix.dailyroutine.dailyroutineapp.utils.AlarmUtils;

import java.util.Calendar;

public class AlarmActivity extends SuperActivityWrapper<AlarmActivityBinding> {

    AlarmTable alarm;
    Ringtone ringTone;
    /**
     * Seconds an alarm may ring unanswered; alrarmTieOut multiplies by 1000 for the Handler delay.
     */
    private static int AUTO_SNOOZE_TIME = 30;
    private AudioManager audioManager;
    /**
     * Ring-stream volume read in init before createAlarmSound raises it, written back by
     * stopAlarm.
     */
    private int savedVolume = 0;
    private boolean isStopped = false;

    @Override
    public int getLayout() {
        Window window = getWindow();
        // These flags let the alarm show over the keyguard and wake the screen.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.alarm_activity;
    }

    /**
     * Sends no extras, so init reads alarm id 0.
     */
    public static void start(Context mContext){
        Intent intent = new Intent(mContext,AlarmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void init() {
        AddMobHandler.getInstance().play();
        hideBack();
        audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // Defaults to 0 when the extra is missing; an id with no row gives an empty list and the
        // activity finishes.
        int alarmId = getIntent().getIntExtra("param_1",0);
        mAppDb.alarmDao().getById(alarmId).observe(this, alarms -> {
            // The row saved by snoozeAlarm comes back here; once handled, the alarm must not ring again.
            if (isStopped) return;
            if (alarms.size() > 0){
                alarm = alarms.get(0);
                mBinding.tvDetail.setText(alarm.getAlarmDetail());
                mBinding.tvThought.setText(alarm.getMyThought());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(alarm.getAlarmTime());
                setTitle("    Alarm  "+DateUtils.convertCalToString(calendar,"hh:mm a"));
                createAlarmSound();
                alrarmTieOut();
            }else {
                // Also reached after Stop deletes a one-off alarm, since the observed query then
                // returns no rows.
                finish();
            }

        });


        mBinding.btnStop.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
            int currDay =calendar.get(Calendar.DAY_OF_WEEK);
            if (alarm.getDays().size() > 0){
                // Repeating alarm: move it to the nearest upcoming selected day
                int minDay = 7;
                for (Integer day:alarm.getDays()
                     ) {
                    // Example: today Friday (6), days {2, 6}: day 2 gives -4, wrapped to 7-6+2 =
                    // 3; day 6 gives 0, set to 7; minDay is 3, so the next ring is Monday.
                    int dayDiff = day - currDay;
                    if (dayDiff == 0){ dayDiff = 7;}
                    if (dayDiff < 0){ dayDiff = 7-currDay+day;}
                    if (dayDiff < minDay){
                        minDay = dayDiff;
                    }
                }
                printLog((minDay)+" days");
                // Adds whole days to the stored time, so the alarm keeps its clock time.
                alarm.setAlarmTime(alarm.getAlarmTime()+minDay * IDays.ONE_DAY_MILLIS);
                snoozeAlarm(alarm.getAlarmTime());
            }else {
                // Runs on the executor so the database write stays off the main thread.
                mExecutor.execute(()-> mAppDb.alarmDao().delete(alarm));
            }
            stopAlarm();
        });

        // Snooze time is in minutes; for example, 5 becomes 300000 ms from now.
        mBinding.btnSnooze.setOnClickListener(v -> snoozeAlarm(System.currentTimeMillis() + (alarm.getSnoozeTime()*1000*60)));
    }

    // Auto-snooze if the alarm is still ringing after AUTO_SNOOZE_TIME seconds
    private void alrarmTieOut() {
        // The callback checks ringTone, which stopAlarm nulls, so an alarm already stopped or
        // snoozed does not snooze again.
        new Handler().postDelayed(() -> {
            if (AlarmActivity.this.ringTone != null) {
                AlarmActivity.this.snoozeAlarm(System.currentTimeMillis() + AlarmActivity.this.alarm.getSnoozeTime() * 1000 * 60);
            }
        }, AUTO_SNOOZE_TIME * 1000);
    }

    private void snoozeAlarm(long snoozeTime){
        // Only the first call proceeds; later ones from the timeout or a second button press
        // return at once.
        if (isStopped){return;} else {isStopped =true;}
        AlarmUtils.setAlarmWithAddLoad(mContext,snoozeTime,alarm.getUid());
        // Saving the row also re-emits it to the observer in init, which isStopped then ignores.
        mExecutor.execute(()-> mAppDb.alarmDao().insert(alarm));
        stopAlarm();
        onBackPressed();
        finish();
    }

    private void handleSound() {
}


    private void creteCustom() {
        try {
            Uri baseUri = Uri.parse("android.resource://" + getPackageName() + "/raw/sound.mp3");
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                    RingtoneManager.TYPE_RINGTONE, baseUri);
            ringTone = RingtoneManager.getRingtone(getApplicationContext(), baseUri);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void createAlarmSound() {
        try {

            // The ring stream is set one step below its maximum; stopAlarm restores savedVolume.
            // A refused change (do-not-disturb without policy access) still lets the alarm ring.
            try {
                audioManager.setStreamVolume(AudioManager.STREAM_RING, audioManager.getStreamMaxVolume(AudioManager.STREAM_RING) - 1, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Uri baseUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
            ringTone = RingtoneManager.getRingtone(getApplicationContext(), baseUri);
            // Loops until stopAlarm or onDestroy stops it.
            ringTone.setLooping(true);
            ringTone.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopAlarm(){
        try {
            audioManager.setStreamVolume(AudioManager.STREAM_RING, savedVolume, 0);
        }catch (Exception e){}
        // Nulling the tone is what tells the timeout callback the alarm was handled.
        if (ringTone != null){
           ringTone.stop();
            ringTone = null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a tone still playing when the screen closes without Stop or Snooze.
        if (ringTone != null){
            ringTone.stop();

        }
    }
}
