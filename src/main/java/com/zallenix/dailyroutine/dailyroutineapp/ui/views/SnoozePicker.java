/*
 * A spinner whose entries are the strings of R.array.snooze. setValue selects an entry by its
 * number, and setListener reports the picked entry back as an int.
 */
package com.zallenix.dailyroutine.dailyroutineapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;
import com.zallenix.dailyroutine.dailyroutineapp.R;

import java.util.Arrays;

/**
 * Picks the snooze minutes from R.array.snooze; the listener gets the chosen entry as a number.
 */
public class SnoozePicker extends AppCompatSpinner {
    private final String[] minutes;

    public SnoozePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        minutes = getResources().getStringArray(R.array.snooze);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, minutes));
    }

    /** Shows the entry for these minutes, when the list holds it. */
    public void setValue(int minutes) {
        // Matches the text exactly: setValue(10) selects an entry "10" but not "010" or "10 min".
        // A value missing from the list leaves the current selection unchanged.
        int position = Arrays.asList(this.minutes).indexOf(String.valueOf(minutes));
        if (position >= 0) setSelection(position);
    }

    public void setListener(Fun1Param<Integer> listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each entry must parse as an int; a non-numeric entry throws
                // NumberFormatException when it is chosen. Calling setListener again replaces the
                // earlier listener.
                listener.done(Integer.parseInt(minutes[position]));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
