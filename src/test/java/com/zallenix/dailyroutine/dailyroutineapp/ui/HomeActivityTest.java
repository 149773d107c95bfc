/*
 * Checks under Robolectric that the package's launch intent opens HomeActivity and that, once set
 * up and with the main looper drained, it shows the title "Daily Routine Alarm" and exactly two
 * tabs, Alarm then Routine.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.zallenix.dailyroutine.dailyroutineapp.R;
import com.zallenix.dailyroutine.dailyroutineapp.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherShowsTitleAndTabs() {
        // The intent comes from the package manager, so the test also covers the manifest's
        // launcher entry; with no launcher activity the result is null and the next line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // Runs work posted to the main thread during setup, so the title and tabs are in place
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Daily Routine Alarm", home.getSupportActionBar().getTitle());
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Alarm", tabs.getTabAt(0).getText());
        assertEquals("Routine", tabs.getTabAt(1).getText());
    }
}
