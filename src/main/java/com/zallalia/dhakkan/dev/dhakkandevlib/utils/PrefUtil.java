/*
 * Reads and writes single values in the "pref_data" SharedPreferences file, with an on/off flag
 * layer built on the boolean pair. Every method reaches the file through
 * MyApplication.getmAppContext(), so the Context argument is never used. Writes call commit(),
 * which writes synchronously and returns whether it succeeded.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.MyApplication;

import java.util.Set;

public class PrefUtil {
    public static String readStringFromPref(Context mAppContext, String pref_key) {
        // Mode 0 is MODE_PRIVATE, the same file the writers open.
        SharedPreferences sharedPreferences = MyApplication.getmAppContext().getSharedPreferences("pref_data",0);
        // A missing key reads as null, unlike a stored empty string.
        return !sharedPreferences.contains(pref_key) ? null : sharedPreferences.getString(pref_key,"");
    }

    public static int readIntFromPref(Context mAppContext, String pref_key) {
        SharedPreferences sharedPreferences = MyApplication.getmAppContext().getSharedPreferences("pref_data",0);
        // A missing key and a stored 0 both read as 0, so callers cannot tell them apart.
        return !sharedPreferences.contains(pref_key) ? 0 : sharedPreferences.getInt(pref_key,0);
    }

    public static boolean readBoolFromPref(Context mAppContext, String pref_key) {
        SharedPreferences sharedPreferences = MyApplication.getmAppContext().getSharedPreferences("pref_data",0);
        return !sharedPreferences.contains(pref_key) ? false : sharedPreferences.getBoolean(pref_key,false);
    }
    public static Set<String> readSetFromPref(Context mAppContext, String pref_key) {
        SharedPreferences sharedPreferences = MyApplication.getmAppContext().getSharedPreferences("pref_data",0);
        // Returns null for a missing key; the returned set belongs to SharedPreferences and should
        // not be modified.
        return !sharedPreferences.contains(pref_key) ? null : sharedPreferences.getStringSet(pref_key,null);
    }

    public static boolean writeStringToPref(Context mAppContext,String pref_key,String value) {
        return MyApplication.getmAppContext().getSharedPreferences("pref_data", Activity.MODE_PRIVATE).edit().putString(pref_key,value).commit();
    }

    public static boolean writeIntToPref(Context mAppContext,String pref_key,int value) {
        return MyApplication.getmAppContext().getSharedPreferences("pref_data", Activity.MODE_PRIVATE).edit().putInt(pref_key,value).commit();
    }

    public static boolean writeBoolToPref(Context mAppContext,String pref_key,boolean value) {
        return MyApplication.getmAppContext().getSharedPreferences("pref_data", Activity.MODE_PRIVATE).edit().putBoolean(pref_key,value).commit();
    }
    public static boolean writeSetToPref(Context mAppContext,String pref_key,Set<String> value) {
        return MyApplication.getmAppContext().getSharedPreferences("pref_data", Activity.MODE_PRIVATE).edit().putStringSet(pref_key,value).commit();
    }

    public static boolean clearSharedPrefData(Context mAppContext){
        // Removes every key in the file, including flags set through enable().
        SharedPreferences.Editor editor = MyApplication.getmAppContext().getSharedPreferences("pref_data", Activity.MODE_PRIVATE).edit();
        editor.clear();
        boolean isSuccess = editor.commit();

        return isSuccess;
    }

    /**
     * enable and disable store true or false under the key; isEnable reads it back, treating a key
     * never written as disabled.
     */
    public static boolean enable(String key){
        return writeBoolToPref(MyApplication.getInstance().getApplicationContext(),key, true);
    }
    public static boolean disable(String key){
        return writeBoolToPref(MyApplication.getInstance().getApplicationContext(),key, false);
    }
    public static boolean isEnable(String key){
        return readBoolFromPref(MyApplication.getInstance().getApplicationContext(),key);
    }




}
