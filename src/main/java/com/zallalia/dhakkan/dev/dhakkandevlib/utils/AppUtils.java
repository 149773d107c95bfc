/*
 * Static helpers for device identity, connectivity, Gson-based object conversion, upload URL
 * building, file names, clipboard and settings shortcuts, and the app's own version name. Several
 * helpers read the context held by MyApplication instead of taking a Context argument. Lookup
 * failures become fallback values, such as an empty string, null or a fixed id, rather than
 * exceptions. toString is the only instance method, and it reflects over whatever class it runs
 * on.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unused", "TryFinallyCanBeTryWithResources"})
public class AppUtils {

    /**
     * get IMEI number of a device
     *
     * @param context pass context
     * @return IMEI nummber
     */
    public static String getImeiNum(Context context) {
        // Stays empty when the permission is missing or the lookup throws, so callers get ""
        // rather than null in those cases.
        String imeiNo = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The permission is checked first so the device id is only requested when READ_PHONE_STATE
        // has been granted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                imeiNo = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 and later refuse the IMEI to apps that are not privileged.
                e.printStackTrace();
            }
        }
        return imeiNo;
    }

    // Reads the Settings.Secure ANDROID_ID through the application's content resolver. A
    // SecurityException swaps in a fixed fallback string, which is logged.
    public static String getDeviceId() {
        String android_id;

        try {
            android_id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (SecurityException e) {
            android_id = "000000000000000";
            e.printStackTrace();
            Log.i("app","Device ID ==> "+android_id);
        }

        return android_id;
    }

    // Returns true only when an active network exists and reports itself connected; a null active
    // network, for example in airplane mode, gives false.
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getmAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    // Converts loosely typed data, such as a map produced by an earlier Gson parse, into cls by
    // serialising it to JSON and parsing it back. A String argument is not parsed and yields null
    // instead.
    public static <T> T objectConverter(Object data, Class<T> cls) {
        if (data instanceof String) return null;
        String json = new Gson().toJson(data);
        return new Gson().fromJson(json, cls);
    }

    // cls must be an array class, for example Item[].class, so Gson can build the array that is
    // then wrapped as a list.
    public static <T> List<T> objectToArray(Object data, Class<T[]> cls) {
        if (data instanceof String) return null;
        String json = new Gson().toJson(data);
        // Arrays.asList returns a fixed-size list backed by the parsed array, so add or remove on
        // the result throws UnsupportedOperationException.
        return Arrays.asList(new Gson().fromJson(json, cls));
    }

    // Returns the member as text when it is a JSON primitive; for example, {"id": 5} with member
    // "id" gives "5", and an absent member gives null.
    public static String getValue(JsonObject json, String member) {
        String result = null;
        try {
            JsonElement jElem = json.get(member);
            if (jElem != null) {
                result = jElem.getAsString();
            }
        } catch (Exception e) {
            // missing object or non-primitive value: return null
        }
        return result;
    }

    // Lists the runtime class's own declared fields as "  name: value" lines between a header
    // ending in " Object {" and a closing brace. AppUtils itself declares no fields, so on a plain
    // instance the braces enclose nothing.
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        result.append(this.getClass().getName());
        result.append(" Object {");
        result.append(newLine);

        //determine fields declared in this class only (no fields of superclass)
        Field[] fields = this.getClass().getDeclaredFields();

        //print field names paired with their values
        for (Field field : fields) {
            result.append("  ");
            try {
                result.append(field.getName());
                result.append(": ");
                //requires access to private field:
                result.append(field.get(this));
            } catch (IllegalAccessException ex) {
                System.out.println(ex);
            }
            result.append(newLine);
        }
        result.append("}");

        return result.toString();
    }

    // Builds a gallery address under the fixed upload base in the order society, then "gallery",
    // then fileName. A null argument becomes the text "null" through string concatenation.
    public static String generateUrl(String society, String fileName) {
        String imgUrl = "https://www.portal.example//public/site-uploads/" + society + "/gallery/" + fileName;
        return imgUrl;
    }

    // Same as the gallery form, but folderName replaces the fixed "gallery" segment.
    public static String generateUrl(String society, String folderName,String fileName) {
        String imgUrl = "https://www.portal.example//public/site-uploads/" + society + "/"+folderName + "/" + fileName;
        return imgUrl;
    }

    // Appends file directly to the site root with no encoding or slash handling.
    public static String generateUrl(String file) {
        String imgUrl = "https://www.portal.example/" + file;
        return imgUrl;
    }

    // Returns the text after the last '/': "a/b/c.jpg" gives "c.jpg". With no slash, lastIndexOf
    // gives -1, so +1 is 0 and the whole path is returned. A trailing slash gives "".
    public static String getFileName(String path){

       return path.substring(path.lastIndexOf('/')+1);
    }

    // Opens the system Wi-Fi settings. The intent carries no new-task flag, so ctx is expected to
    // be an Activity.
    public static void openNetworkSetting(Context ctx) {
        ctx.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    // Replaces whatever is on the system clipboard with a plain-text clip; label describes the
    // clip and content is its text.
    public static void copyToClipBoard(Context context, String label, String content) {
        // Gets a handle to the clipboard service.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

// Creates a new text clip to put on the clipboard
        ClipData clip = ClipData.newPlainText(label, content);

// Set the clipboard's primary clip.
        clipboard.setPrimaryClip(clip);
    }

    // Reads versionName from this app's own package info and returns "" if the package lookup
    // fails.
    public static String getVersionName(){
        PackageInfo pInfo = null;
        try {
            pInfo = MyApplication.getmAppContext().getPackageManager().getPackageInfo(
                    MyApplication.getmAppContext().getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }

        String version = pInfo.versionName;
        return version;
    }
}
