/*
 * Robolectric tests that drive LibHostActivity through its fragment control, toolbar, drawer,
 * view-model wiring and permission handling. setUp builds a fresh activity before each test. Every
 * step that depends on queued main-thread work goes through settle, with the state the next
 * assertion needs, or through snackbar, which idles the looper before reading the text. Fragments
 * and dialogs are found by the tag they were shown with.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import static com.zallenix.dailyroutine.dailyroutineapp.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.ProgressDialogFragment;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.PermissionDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel.SuperAndroidViewModel;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    private LibHostActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(LibHostActivity.class).setup().get();
        settle(() -> true);
    }

    private String snackbar() {
        // 150 ms of looper time lets the queued snackbar show run, so its text view is read
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return ((TextView) host.mSnackBar.getView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    private Fragment tagged(String tag) {
        return host.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void fragmentControllerSetsRefreshesShowsDialogsAndPops() {
        // Two pages are set in a row. The assertions below expect one back-stack entry, and it
        // carries the first page's tag "7".
        host.setFrag(R.id.fragContainer, 7);
        host.setFrag(R.id.fragContainer, 9);
        settle(() -> tagged("7") != null);
        assertEquals("7", host.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());

        CommonRes res = new CommonRes();
        // Page 8 was never shown, so refreshing it must pass quietly; only page 7 records the
        // CommonRes it was sent.
        host.refreshFrag(7, res);
        host.refreshFrag(8, new CommonRes());
        assertEquals(res, ((LibHostActivity.Page) tagged("7")).refreshed);

        Bundle args = new Bundle();
        // Arguments for dialog type 1 travel in a Bundle, and the shown dialog is then found under
        // the tag "1".
        args.putString("param_1", "Saving");
        host.showDialog(1, args, null);
        settle(() -> tagged("1") != null);
        assertTrue(((DialogFragment) tagged("1")).getDialog().isShowing());

        host.popBack(0);
        settle(() -> host.getSupportFragmentManager().getBackStackEntryCount() == 0);
    }

    @Test
    public void toolbarTitleBackVisibilityCollapseAndSearch() {
        host.setTitle("Library");
        assertEquals("Library", ((TextView) host.findViewById(R.id.tvTitle)).getText().toString());
        // Hiding must both set the toolbar view to GONE and hide the support action bar.
        host.hideToolbar();
        assertEquals(View.GONE, host.findViewById(R.id.toolbarMain).getVisibility());
        assertFalse(host.getSupportActionBar().isShowing());
        host.showToolbar();
        assertEquals(View.VISIBLE, host.findViewById(R.id.toolbarMain).getVisibility());

        View collapse = new View(host);
        // The given view becomes the first child of llCollapse, and removeCollapseLay clears every
        // child.
        host.setCollapseLay(collapse, true);
        assertEquals(collapse, ((LinearLayout) host.findViewById(R.id.llCollapse)).getChildAt(0));
        host.removeCollapseLay();
        assertEquals(0, ((LinearLayout) host.findViewById(R.id.llCollapse)).getChildCount());

        List<String> queries = new ArrayList<>();
        Fun1Param<String> listener = queries::add;
        host.addSearchListener(listener);
        // The same listener is added twice and removed once. The single "gym" entry shows it runs
        // once per change while registered and never after removal.
        host.addSearchListener(listener);
        EditText search = (EditText) host.getSearchView().getChildAt(0);
        search.setText("gym");
        host.removeSearchListener(listener);
        search.setText("run");
        assertEquals(Collections.singletonList("gym"), queries);

        // With the back icon hidden, a click must not finish the activity; once it is shown, the
        // same click finishes it.
        host.hideBack();
        host.findViewById(R.id.ivToolbarBack).performClick();
        assertFalse(host.isFinishing());
        host.showBack();
        host.findViewById(R.id.ivToolbarBack).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void homeIconOpensTheDrawer() {
        LibHostActivity withDrawer = Robolectric.buildActivity(LibHostActivity.WithDrawer.class).setup().get();
        // The home item must be consumed, returning true, and open the start drawer instead of
        // finishing the screen.
        assertTrue(withDrawer.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        DrawerLayout drawer = withDrawer.findViewById(R.id.drawerLayout);
        // the slide's last frame, which a drawn screen would run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        settle(() -> drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(withDrawer.isFinishing());
    }

    @Test
    public void viewModelStatusErrorsAndMessagesReachTheScreen() {
        SuperAndroidViewModel model = new SuperAndroidViewModel(RuntimeEnvironment.getApplication()) {
        };
        host.setStatusListener(model);
        // Status 0 must show a ProgressDialogFragment tagged "LibHostActivity", and status 1 must
        // remove it.
        model.getStatus().setValue(0);
        settle(() -> tagged("LibHostActivity") instanceof ProgressDialogFragment);
        model.getStatus().setValue(1);
        settle(() -> tagged("LibHostActivity") == null);

        // An error's message is shown as is. A SocketTimeoutException instead gives a fixed
        // slow-connection text whose action opens Wi-Fi settings.
        model.getError().setValue(new IllegalStateException("Server down"));
        assertEquals("Server down", snackbar());
        model.getError().setValue(new SocketTimeoutException());
        assertEquals("Internet connection is slow", snackbar());
        host.mSnackBar.getView().findViewById(R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        model.getMsgSnak().setValue("Saved");
        assertEquals("Saved", snackbar());
        model.getMsgToast().setValue("Done");
        assertEquals("Done", ShadowToast.getTextOfLatestToast());

        host.setFrag(R.id.fragContainer, 7);
        settle(() -> tagged("7") != null);
        LibHostActivity.Page page = (LibHostActivity.Page) tagged("7");
        LibHostActivity.Sheet sheet = new LibHostActivity.Sheet();
        sheet.show(host.getSupportFragmentManager(), "sheet");
        settle(() -> sheet.getView() != null);
        SuperAndroidViewModel pageModel = new SuperAndroidViewModel(RuntimeEnvironment.getApplication()) {
        };
        // A page and a sheet watch one model, so status 0 must put a progress dialog in each one's
        // child fragment manager, tagged "Page" and "Sheet".
        page.watch(pageModel);
        sheet.watch(pageModel);
        pageModel.getStatus().setValue(0);
        settle(() -> page.getChildFragmentManager().findFragmentByTag("Page") != null
                && sheet.getChildFragmentManager().findFragmentByTag("Sheet") != null);
        pageModel.getMsgToast().setValue("From page");
        assertEquals("From page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionChecksFollowCompulsoryEntries() {
        // CAMERA is marked compulsory, so checkPermission(5) must request it with code 5.
        host.mPermission.add(new PermissionDto(Manifest.permission.CAMERA, true));
        host.checkPermission(5);
        assertEquals(5, shadowOf(host).getLastRequestedPermission().requestCode);
        // Denying a compulsory permission records the code in failedRequest and shows the
        // compulsory snackbar.
        host.onRequestPermissionsResult(5, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(5, host.failedRequest);
        assertEquals("Above permissions are compulsory", snackbar());

        host.mPermission.clear();
        host.mPermission.add(new PermissionDto(Manifest.permission.READ_CONTACTS, false));
        // A denied optional permission still counts as granted for request 6, with an empty
        // granted array because nothing was allowed.
        host.onRequestPermissionsResult(6, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(6, host.grantedRequest);
        assertEquals(0, host.granted.length);

        // When the permission is already held, checkPermission(7) reports success at once and
        // leaves granted null, unlike the empty array a denied result gives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        host.checkPermission(7);
        assertEquals(7, host.grantedRequest);
        assertNull(host.granted);
    }
}
