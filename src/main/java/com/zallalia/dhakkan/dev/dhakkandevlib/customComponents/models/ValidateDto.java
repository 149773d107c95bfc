/*
 * Validation request for one View, holding a message, an int validation type and a compulsory
 * flag. The five shorter constructors fill in defaults and chain into the four-argument one, which
 * is the only place fields are assigned during construction.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models;

import android.view.View;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;

public class ValidateDto implements IConstants.IValidation {
    private View eText;
    private String msg;
    private int valType;
    private boolean isCompulsory;

    /**
     * Defaults valType to VAL_TEXT and, through the three-argument constructor, isCompulsory to
     * false.
     */
    public ValidateDto(View view, String msg) {
        this(view, msg, VAL_TEXT);
    }

    /**
     * The message defaults to an empty string and isCompulsory to false.
     */
    public ValidateDto(View view, int valType) {
        this(view, "", valType);
    }

    public ValidateDto(View view, String msg, boolean isCompulsory) {
        this(view, msg, VAL_TEXT, isCompulsory);
    }

    public ValidateDto(View view, String msg, int valType) {
        this(view, msg, valType, false);
    }

    /**
     * Example: ValidateDto(v, VAL_TEXT, true) ends up as (v, "", VAL_TEXT, true) in the
     * four-argument constructor.
     */
    public ValidateDto(View view, int valType, boolean isCompulsory) {
        this(view, "", valType, isCompulsory);
    }

    public ValidateDto(View eText, String msg, int valType, boolean isCompulsory) {
        this.eText = eText;
        this.msg = msg;
        this.valType = valType;
        this.isCompulsory = isCompulsory;
    }

    public View geteText() {
        return eText;
    }

    public void seteText(View eText) {
        this.eText = eText;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getValType() {
        return valType;
    }

    public void setValType(int valType) {
        this.valType = valType;
    }

    public boolean isCompulsory() {
        return this.isCompulsory;
    }

    public void setCompulsory(boolean isCompulsory) {
        this.isCompulsory = isCompulsory;
    }
}
