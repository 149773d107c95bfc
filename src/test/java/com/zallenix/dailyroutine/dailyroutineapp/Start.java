/*
 * Launches the app under Robolectric from the manifest's launcher intent, optionally adds alarms
 * and routines given as system properties by tapping through the app's own screens, then lays the
 * window out at 1080x1920. It prints the title, tabs and visible rows of the shown list and draws
 * the window into target/home.png. add and addRoutine fill in the add screens; both end in save,
 * which waits until the database and AlarmManager have caught up before reading back when the new
 * row rings. TestApp supplies the waiting, database and alarm helpers.
 */
package com.zallenix.dailyroutine.dailyroutineapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddAlarmFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.AddRoutineFragment;
import com.zallenix.dailyroutine.dailyroutineapp.ui.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's start under Robolectric: the manifest's Application, then its launcher activity; prints
 * the home screen and writes target/home.png. Run: mvn -q test -Dtest=Start
 * With -Dadd="07:30 Walk;21:00 Read" it first adds those alarms through the app's own screens;
 * -Droutine="06:00 Yoga" adds routines the same way on the Routine tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Asks the package manager for the launch intent, so the activity started is whichever the
        // manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs what those steps posted.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // An unset property gives "", which splits into one blank item that the trim check skips.
        for (String alarm : System.getProperty("add", "").split(";")) {
            if (!alarm.trim().isEmpty()) add((AppCompatActivity) activity, alarm.trim());
        }
        for (String routine : System.getProperty("routine", "").split(";")) {
            if (!routine.trim().isEmpty()) addRoutine((AppCompatActivity) activity, routine.trim());
        }

        View root = activity.getWindow().getDecorView();
        // Measures and lays out the whole window at a fixed 1080x1920, the same size as the bitmap
        // drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);

        System.out.println("== " + launcher.getSimpleName());
        System.out.println("title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        System.out.println("toolbar text: " + ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString().trim());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // The page the ViewPager currently shows is marked "(shown)".
            System.out.println("tab: " + tabs.getTabAt(i).getText() + (i == pager.getCurrentItem() ? "  (shown)" : ""));
        }
        RecyclerView list = findShownList(pager);
        // Lays the window out again so the list has attached its row views before they are
        // printed.
        TestApp.layout(root);
        // The adapter's count can exceed the printed rows, which are only the children laid out on
        // screen.
        System.out.println("rows: " + list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + rowText(list.getChildAt(i)));
        }

        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // With native graphics mode the canvas draws real pixels into the bitmap.
        root.draw(new Canvas(shot));
        // The path is relative to the working directory; try-with-resources closes the file after
        // the PNG is written.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
    }

    /** Adds an alarm ("HH:MM detail") as a user does: the Alarm tab's button, the time dialog, Save. */
    private static void add(AppCompatActivity activity, String alarm) {
        // The home fragment's first child fragment is the Alarm tab's page, whose button opens the
        // add screen.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        home.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.fab).performClick();
        TestApp.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof AddAlarmFragment);
        Fragment add = activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // The time dialog opens as a child fragment of the add screen, so this waits until it is
        // attached.
        TestApp.settle(() -> !add.getChildFragmentManager().getFragments().isEmpty());
        DialogFragment picker = (DialogFragment) add.getChildFragmentManager().getFragments().get(0);
        TimePicker time = picker.getDialog().findViewById(R.id.tpTime);
        // The input needs a two-digit hour and minute: "07:30 Walk" gives hour 7 (chars 0 to 1),
        // minute 30 (chars 3 to 4) and detail "Walk" from char 5 on, trimmed.
        time.setHour(Integer.parseInt(alarm.substring(0, 2)));
        time.setMinute(Integer.parseInt(alarm.substring(3, 5)));
        picker.getDialog().findViewById(R.id.tvOk).performClick();
        // Lets the dialog's OK handling finish and write the time into the add screen before the
        // detail is typed.
        TestApp.settle(() -> true);
        ((TextView) add.getView().findViewById(R.id.tvDesc)).setText(alarm.substring(5).trim());
        save(activity, add, alarm);
    }

    /** Adds a routine ("HH:MM detail") as a user does: the Routine tab's button, its time picker, Save. */
    private static void addRoutine(AppCompatActivity activity, String routine) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        // Child fragment 1 is the Routine tab; its add screen holds the time picker in its own
        // layout, with no dialog.
        home.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.fab).performClick();
        TestApp.settle(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof AddRoutineFragment);
        Fragment add = activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer);
        TimePicker time = add.getView().findViewById(R.id.tpTime);
        time.setHour(Integer.parseInt(routine.substring(0, 2)));
        time.setMinute(Integer.parseInt(routine.substring(3, 5)));
        ((TextView) add.getView().findViewById(R.id.tvDesc)).setText(routine.substring(5).trim());
        save(activity, add, routine);
    }

    /** Presses Save, waits for home, and prints when AlarmManager will ring the new row. */
    private static void save(AppCompatActivity activity, Fragment add, String alarm) {
        // The row count before saving, so the wait below can tell when the new row has been
        // stored.
        int before = TestApp.stored().size();
        add.getView().findViewById(R.id.addAlarm).performClick();
        // Waits until a row was added, AlarmManager holds two of the app's alarms per stored row
        // (before = 1 needs 4), and home is shown again.
        TestApp.settle(() -> TestApp.stored().size() > before && TestApp.scheduledIds().size() == 2 * (before + 1)
                && activity.getSupportFragmentManager().findFragmentById(R.id.fragContainer) instanceof HomeFragment);
        // Assumes the newest row is last in stored(), and reads the trigger time AlarmManager
        // holds for its uid.
        long rings = TestApp.triggerOf(TestApp.stored().get(TestApp.stored().size() - 1).getUid());
        System.out.println("added: " + alarm + "  (rings " + new SimpleDateFormat("EEE dd MMM HH:mm").format(new Date(rings)) + ")");
    }

    private static RecyclerView findShownList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The ViewPager also keeps neighbouring pages; the shown one is the child whose left
            // edge equals the pager's scroll offset.
            if (page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.rvAlarm);
        }
        // If no page lines up, falls back to the first list found under the pager.
        return pager.findViewById(R.id.rvAlarm);
    }

    private static String rowText(View view) {
        // Collects a row's texts depth first, each followed by a space.
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(rowText(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
