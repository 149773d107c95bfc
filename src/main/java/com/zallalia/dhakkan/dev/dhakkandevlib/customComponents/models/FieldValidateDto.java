/*
 * Mutable pair of an EditText and an int validation type; implementing IConstants.IValidation
 * brings that interface's constants into scope by simple name.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models;

import android.widget.EditText;

import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;

public class FieldValidateDto implements IConstants.IValidation {
    private EditText eText;
    private int valType;

    /**
     * The no-arg constructor leaves eText null and valType 0 until the setters are called.
     */
    public FieldValidateDto() {}

    public FieldValidateDto(EditText eText, int valType) {
        this.eText = eText;
        this.valType = valType;
    }

    public EditText geteText() {
        return eText;
    }

    public void seteText(EditText eText) {
        this.eText = eText;
    }

    public int getValType() {
        return valType;
    }

    public void setValType(int valType) {
        this.valType = valType;
    }
}
