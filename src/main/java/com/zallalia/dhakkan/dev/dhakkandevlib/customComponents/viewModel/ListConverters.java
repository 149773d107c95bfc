/*
 * Room type converters that store string lists and integer lists in one column as JSON text
 * through Gson and read them back. For example, the list [1, 2] is stored as the text [1,2].
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.viewModel;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListConverters {

    @TypeConverter
    public static List<String> fromString(String value) {
        Type listType = new TypeToken<List<String>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayList(List<String> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static ArrayList<Integer> fromInt(String value) {
        // The TypeToken keeps the element type Integer; with a raw list, Gson would read 1 back as
        // the Double 1.0.
        Type listType = new TypeToken<ArrayList<Integer>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromArrayListInt(List<Integer> list) {
        return new Gson().toJson(list);
    }
}
