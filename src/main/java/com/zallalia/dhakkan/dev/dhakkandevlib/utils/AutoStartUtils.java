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

public class AutoStartUtils implements LifecycleObserver {

    public static void requestAutoStart(AppCompatActivity context) {
        showSettingsAlert(context);
    }

    private static void showSettingsAlert(AppCompatActivity context) {
        if (!isAutoStartRequires() || !hasValidIntent(context)) {
            return;
        }
        InfoDialogFragment dialog = InfoDialogFragment.newInstance("Enable Alarm",
                "Set this app to not optimized.\nTo work alarm in all conditions.",
                "Settings", "Cancel");
        dialog.setAction(() -> {
            navigateToAutoStart(context);
        }, () -> {
            dialog.dismiss();
        });

        dialog.show(context.getSupportFragmentManager(), "");
    }

    public static void navigateToAutoStart(Context context) {
        try {
            String カスタマイズの実装 = Build.MANUFACTURER;
            HashMap<String, String> オートスタート = new HashMap<>();
            List<Intent> intentList = new ArrayList<>();
            Intent intent = null;
            オートスタート.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            オートスタート.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            if ("xiaomi".equalsIgnoreCase(カスタマイズの実装)) {
                intentList.add(new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT));
                intentList.add(new Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT));
                オートスタート.put("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                オートスタート.put("com.miui.securitycenter", "com.miui.powercenter.PowerSettings");
            } else if ("oppo".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                オートスタート.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                オートスタート.put("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.color.safecenter"));

                オートスタート.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            } else if ("vivo".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } else if ("Letv".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            } else if ("Honor".equalsIgnoreCase(カスタマイズの実装) || "huawei".equalsIgnoreCase(カスタマイズの実装)) {
                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.huawei.systemmanager"));
                オートスタート.put("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } else if ("oneplus".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity");
            } else if ("asus".equalsIgnoreCase(カスタマイズの実装)) {
                intentList.add(new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")).setData(Uri.parse("mobilemanager://function/entry/AutoStart")));

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.asus.mobilemanager"));
            } else if ("samsung".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
            } else if ("YuLong".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put(" ", " ");
            } else {
                オートスタート.put("com.lenovo.ue.application", "com.android.server.am.ActivityStackSupervisor");
            }

            for (Map.Entry<String, String> entry : オートスタート.entrySet()) {
                Log.e("map", "Key = " + entry.getKey() + ", Value = " + entry.getValue());

                intent = new Intent();
                intent.setComponent(new ComponentName(entry.getKey(), entry.getValue()));

                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    context.startActivity(intent);
                    return; // the first screen found is enough
                }
            }

            for (Intent i : intentList) {
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    context.startActivity(i);
                    return;
                }
            }

        } catch (Exception e) {
            Log.e("auto start", String.valueOf(e));
        }
    }

    /**
     * @param context
     * @return if true means need to show setting dialog otherwise don't show
     */
    public static boolean hasValidIntent(Context context) {
        try {
            String カスタマイズの実装 = Build.MANUFACTURER;
            HashMap<String, String> オートスタート = new HashMap<>();
            List<Intent> intentList = new ArrayList<>();
            オートスタート.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
            オートスタート.put("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
            if ("xiaomi".equalsIgnoreCase(カスタマイズの実装)) {
                intentList.add(new Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST").addCategory(Intent.CATEGORY_DEFAULT));
                intentList.add(new Intent("miui.intent.action.OP_AUTO_START").addCategory(Intent.CATEGORY_DEFAULT));
                オートスタート.put("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                オートスタート.put("com.miui.securitycenter", "com.miui.powercenter.PowerSettings");
            } else if ("oppo".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity");
                オートスタート.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
                オートスタート.put("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.color.safecenter"));

                オートスタート.put("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            } else if ("vivo".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } else if ("Letv".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity");
            } else if ("Honor".equalsIgnoreCase(カスタマイズの実装) || "huawei".equalsIgnoreCase(カスタマイズの実装)) {
                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.huawei.systemmanager"));
                オートスタート.put("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            } else if ("oneplus".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListAct\u200c\u200bivity");
            } else if ("asus".equalsIgnoreCase(カスタマイズの実装)) {
                intentList.add(new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")).setData(Uri.parse("mobilemanager://function/entry/AutoStart")));

                intentList.add(context.getPackageManager().getLaunchIntentForPackage("com.asus.mobilemanager"));
            } else if ("samsung".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
            } else if ("YuLong".equalsIgnoreCase(カスタマイズの実装)) {
                オートスタート.put(" ", " ");
            } else {
                オートスタート.put("com.lenovo.ue.application", "com.android.server.am.ActivityStackSupervisor");
            }

            boolean result = false;//check application package exist or not.
            for (Map.Entry<String, String> entry : オートスタート.entrySet()) {
                Log.e("map", "Key = " + entry.getKey() + ", Value = " + entry.getValue());

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(entry.getKey(), entry.getValue()));

                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    result = true;
                }
            }

            for (Intent i : intentList) {
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY);
                if (list.size() > 0) {
                    result = true;
                }
            }
            return result;

        } catch (Exception e) {
            Log.e("auto start", String.valueOf(e));
            return false;
        }
    }


    /**
     * @return true if needs to show autostart dialog otherwise false
     */
    public static boolean isAutoStartRequires() {
        try {
            String カスタマイズの実装 = Build.MANUFACTURER;
            return ("xiaomi".equalsIgnoreCase(カスタマイズの実装))
                    || ("oppo".equalsIgnoreCase(カスタマイズの実装))
                    || ("vivo".equalsIgnoreCase(カスタマイズの実装))
                    || ("Letv".equalsIgnoreCase(カスタマイズの実装))
                    || ("Honor".equalsIgnoreCase(カスタマイズの実装))
                    || ("huawei".equalsIgnoreCase(カスタマイズの実装))
                    || ("oneplus".equalsIgnoreCase(カスタマイズの実装))
                    || ("asus".equalsIgnoreCase(カスタマイズの実装))
                    || ("samsung".equalsIgnoreCase(カスタマイズの実装))
                    || ("YuLong".equalsIgnoreCase(カスタマイズの実装));


        } catch (Exception e) {
            Log.e("auto start", String.valueOf(e));
        }
        return false;
    }
}
