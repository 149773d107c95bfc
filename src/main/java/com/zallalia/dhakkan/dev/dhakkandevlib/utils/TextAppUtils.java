/*
 * Helpers for HTML display, blank checks, email and phone pattern checks, and first-letter
 * capitalization.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.text.Html;
import android.util.Patterns;
import android.widget.TextView;

import java.util.regex.Pattern;

public class TextAppUtils {
    public static void setHtmlTextView(String html, TextView textView) {
        if (html != null)
            textView.setText(Html.fromHtml(html));
    }

    /**
     * Null, empty and whitespace-only strings are not good.
     */
    public static boolean isGoodText(String text) {
        boolean isGoodText=true;
        if( text==null || text.trim().equals("") ){
            isGoodText= false;
        }
        return isGoodText;
    }



    public static boolean isValidEmail(String value) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(value).matches();
    }

    public static boolean isValidMobNum(String value) {
        Pattern pattern = Patterns.PHONE;
        return pattern.matcher(value).matches();
    }
    /**
     * Whitespace-only input comes back unchanged, one visible character is trimmed and upper-cased
     * (" a " gives "A"), and longer input only upper-cases its first character, so " ab" stays "
     * ab".
     */
    public static String capsFirstLetter(String en_val) {
        if(en_val.trim().length()==0)
            return en_val;
        else if(en_val.trim().length()==1)
             return en_val.trim().toUpperCase();
        else
           return  en_val.substring(0, 1).toUpperCase() + en_val.substring(1);
    }
}
