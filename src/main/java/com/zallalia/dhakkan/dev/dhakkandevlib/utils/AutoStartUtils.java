/*
 * Opens a maker-specific system settings screen, chosen by Build.MANUFACTURER, where the user can
 * exclude the app from optimisation as the dialog text asks. requestAutoStart shows a dialog only
 * when isAutoStartRequires matches the maker and hasValidIntent finds at least one candidate
 * screen that resolves; the dialog's settings callback then calls navigateToAutoStart.
 * hasValidIntent and navigateToAutoStart each build the same per-maker table of
 * package-to-activity entries plus a list of ready intents, so the two must change together or the
 * dialog check and the navigation will disagree. No state is kept between calls.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.dialog.InfoDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state, and every method is static.
 */
public class AutoStartUtils implements LifecycleObserver {

    /**
     * Does nothing when the maker is not listed or when no candidate screen resolves on this
     * device.
     */
    public static void requestAutoStart(AppCompatActivity context) {
        showSettingsAlert(context);
    }

    private static void showSettingsAlert(AppCompatActivity context) {
        // Because || short-circuits, the package-manager queries in hasValidIntent run only for
        // listed makers.
        if (!isAutoStartRequires() || !hasValidIntent(context)) {
            return;
        }
        InfoDialogFragment dialog = InfoDialogFragment.newInstance("Enable Alarm",
                "Set this app to not optimized.\nTo work alarm in all conditions.",
                "Settings", "Cancel");
        // The first callback opens the vendor screen and the second closes the dialog. The lambda
        // can refer to dialog because that local is effectively final.
        dialog.setAction(() -> {
            navigateToAutoStart(context);
        }, () -> {
            dialog.dismiss();
        });

        // Shown with an empty tag through the activity's support fragment manager, so the call
        // must happen while the activity can still commit fragment transactions, not after its
        // state is saved.
        dialog.show(context.getSupportFragmentManager(), "");
    }

    /**
     * Tries the table entries first, then the ready intents, and starts the first one the package
     * manager can resolve. If none resolve, nothing opens and the caller is not told.
     */
    public static void navigateToAutoStart(Context context) {
        try {
            String manufacturer = Build.MANUFACTURER;
            // Maps package name to activity class name. A HashMap keeps one value per key, so a
            // repeated put for the same package replaces the earlier activity.
            HashMap<String, String> autoStartActivities = new HashMap<>();
            List<Intent> intentList = new ArrayList<>();
            Intent intent = null;
            // Both iqoo entries are added for every maker, and after the second put only
            // BgStartUpManager remains for that package.
            autoStartActivities.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            autoStartActivities.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            // Maker names compare case-insensitively, so a MANUFACTURER of "Xiaomi" takes this
            // branch.
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                // Action-based intents with the default category; they are tried only if no table
                // entry resolves.
                intentList.add(new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT));
                intentList.add(new Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT));
                autoStartActivities.put("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                autoStartActivities.put("com.miui.securitycenter", "com.miui.powercenter.PowerSettings");
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                autoStartActivities.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                autoStartActivities.put("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");

                // getLaunchIntentForPackage gives the package's launcher intent, or null when no
                // such launchable package exists.
                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.color.safecenter"));

                // Re-puts the first safecenter activity after the startupapp entry, so this
                // permission.startup activity is the one probed for that package.
                autoStartActivities.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            } else if ("Honor".equalsIgnoreCase(manufacturer) || "huawei".equalsIgnoreCase(manufacturer)) {
                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.huawei.systemmanager"));
                autoStartActivities.put("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity");
            } else if ("asus".equalsIgnoreCase(manufacturer)) {
                // The component fixes the target activity, and the URI is passed to it as data.
                intentList.add(new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")).setData(Uri.parse("mobilemanager://function/entry/AutoStart")));

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.asus.mobilemanager"));
            } else if ("samsung".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
            } else if ("YuLong".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put(" ", " ");
            } else {
                // Any unlisted maker falls through to this single entry. requestAutoStart never
                // gets here because isAutoStartRequires rejects unlisted makers, but direct
                // callers of this public method can.
                autoStartActivities.put("com.lenovo.ue.application", "com.android.server.am.ActivityStackSupervisor");
            }

            // HashMap iteration order is unspecified, so when several entries resolve, which
            // screen opens does not follow put order.
            for (Map.Entry<String, String> entry : autoStartActivities.entrySet()) {
                Log.e("map", "Key = " + entry.getKey() + ", Value = " + entry.getValue());

                intent = new Intent();
                intent.setComponent(new ComponentName(entry.getKey(), entry.getValue()));

                // With MATCH_DEFAULT_ONLY, only activities that accept the default category are
                // returned; an empty list sends the loop on to the next entry.
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    context.startActivity(intent);
                    return; // the first screen found is enough
                }
            }

            // Reached only when no table entry resolved. Here list order decides priority, unlike
            // the map.
            for (Intent i : intentList) {
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    context.startActivity(i);
                    return;
                }
            }

        } catch (Exception e) {
            // Any exception while building, probing or starting is logged and swallowed, so
            // callers cannot tell whether a screen opened.
            Log.e("auto start", String.valueOf(e));
        }
    }

    /**
     * @param context
     * @return if true means need to show setting dialog otherwise don't show
     */
    public static boolean hasValidIntent(Context context) {
        // Builds the same tables as navigateToAutoStart but only probes them. Both loops run to
        // the end instead of stopping at the first match, and the result is true if any entry or
        // intent resolves.
        try {
            String manufacturer = Build.MANUFACTURER;
            HashMap<String, String> autoStartActivities = new HashMap<>();
            List<Intent> intentList = new ArrayList<>();
            autoStartActivities.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            autoStartActivities.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            // Keep these branches identical to navigateToAutoStart's, or the dialog may appear
            // when navigation finds nothing, or stay hidden when it would work.
            if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                intentList.add(new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT));
                intentList.add(new Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT));
                autoStartActivities.put("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                autoStartActivities.put("com.miui.securitycenter", "com.miui.powercenter.PowerSettings");
            } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                autoStartActivities.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                autoStartActivities.put("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.color.safecenter"));

                autoStartActivities.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } else if ("Letv".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            } else if ("Honor".equalsIgnoreCase(manufacturer) || "huawei".equalsIgnoreCase(manufacturer)) {
                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.huawei.systemmanager"));
                autoStartActivities.put("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } else if ("oneplus".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity");
            } else if ("asus".equalsIgnoreCase(manufacturer)) {
                intentList.add(new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")).setData(Uri.parse("mobilemanager://function/entry/AutoStart")));

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.asus.mobilemanager"));
            } else if ("samsung".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
            } else if ("YuLong".equalsIgnoreCase(manufacturer)) {
                autoStartActivities.put(" ", " ");
            } else {
                autoStartActivities.put("com.lenovo.ue.application", "com.android.server.am.ActivityStackSupervisor");
            }

            // Starts false, so an empty table and list, or nothing resolving, returns false.
            boolean result = false;//check application package exist or not.
            for (Map.Entry<String, String> entry : autoStartActivities.entrySet()) {
                Log.e("map", "Key = " + entry.getKey() + ", Value = " + entry.getValue());

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(entry.getKey(), entry.getValue()));

                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    // Set but never cleared, so a single resolving entry is enough: with two
                    // entries where only the second resolves, the result is still true.
                    result = true;
                }
            }

            // Launcher and action intents count as well; for asus, whose table is empty apart from
            // the iqoo entry, only this loop can add a match.
            for (Intent i : intentList) {
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    result = true;
                }
            }
            return result;

        } catch (Exception e) {
            // An exception counts as no usable screen, which keeps the dialog from appearing.
            Log.e("auto start", String.valueOf(e));
            return false;
        }
    }


    /**
     * @return true if needs to show autostart dialog otherwise false
     */
    public static boolean isAutoStartRequires() {
        // Case-insensitive match of Build.MANUFACTURER against the ten makers that
        // navigateToAutoStart has branches for; for example "Samsung" gives true and "Google"
        // gives false.
        try {
            String manufacturer = Build.MANUFACTURER;
            return ("xiaomi".equalsIgnoreCase(manufacturer))
                    || ("oppo".equalsIgnoreCase(manufacturer))
                    || ("vivo".equalsIgnoreCase(manufacturer))
                    || ("Letv".equalsIgnoreCase(manufacturer))
                    || ("Honor".equalsIgnoreCase(manufacturer))
                    || ("huawei".equalsIgnoreCase(manufacturer))
                    || ("oneplus".equalsIgnoreCase(manufacturer))
                    || ("asus".equalsIgnoreCase(manufacturer))
                    || ("samsung".equalsIgnoreCase(manufacturer))
                    || ("YuLong".equalsIgnoreCase(manufacturer));


        } catch (Exception e) {
            Log.e("auto start", String.valueOf(e));
        }
        // Reached only when the try block throws, because the manufacturer test itself always
        // returns from inside the try.
        return false;
    }
}
