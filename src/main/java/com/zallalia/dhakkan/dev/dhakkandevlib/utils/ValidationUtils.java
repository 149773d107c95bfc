/*
 * Checks form fields in list order and returns the first error message, or null when every field
 * passes; setValidation prepares email and mobile fields with text, input type and length limits.
 * Each ValidateDto couples a view with a type, a compulsory flag and a message, which falls back
 * to the view's tag and then to a built-in default.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.FieldValidateDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.ValidateDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;

import java.util.List;

public class ValidationUtils implements IConstants.IValidation {

    // Validation types: 1 = email, 2 = mobile number
    public static String validateForm(List<ValidateDto> valData) {
        String editTextLabel=null;
        for (ValidateDto val : valData) {
            editTextLabel = "";
            // EditText is a TextView, so both branches read the same trimmed text; any other view
            // stops validation with "Enter valid view".
            if (val.geteText() instanceof EditText) {
                editTextLabel = ((EditText) val.geteText()).getText().toString().trim();
            }else if (val.geteText() instanceof TextView) {
                editTextLabel = ((TextView) val.geteText()).getText().toString().trim();
            } else{
                return "Enter valid view" ;
            }

            // An empty message is replaced by the view's tag, which must then be a String.
            if( val.getMsg().trim().equals("") && val.geteText().getTag()!=null && !((String)val.geteText().getTag()).equals("")){
                val.setMsg((String)val.geteText().getTag());
            }

            // Email and mobile types skip this check because their cases below reject empty text
            // even when not compulsory; a non-compulsory field of any other type always passes.
            if (val.isCompulsory()&&val.getValType()!=VAL_MAIL&&val.getValType()!=VAL_MOB&&!TextAppUtils.isGoodText(editTextLabel) )   {
                return val.getMsg().trim().equals("")? "Please fill above details.":val.getMsg();
            }
            switch (val.getValType()){
                case VAL_MOB:
                    if(TextAppUtils.isGoodText(editTextLabel) ){
                        if(!TextAppUtils.isValidMobNum(editTextLabel)){
                            return val.getMsg().trim().equals("")? "Please Enter Valid Mobile Number.":val.getMsg();
                        }

                    }else{
                        // An empty mobile field fails too: non-compulsory VAL_MOB with "" returns
                        // "Please Enter Valid Mobile Number." unless a message is set.
                        return val.getMsg().trim().equals("")? "Please Enter Valid Mobile Number.":val.getMsg();
                    }
                    break;

                case VAL_MAIL:
                    if(TextAppUtils.isGoodText(editTextLabel) ){
                        if(!TextAppUtils.isValidEmail(editTextLabel)){
                            return val.getMsg().trim().equals("")? "Please Enter Valid Email Id.":val.getMsg();
                        }

                    }else{
                        return val.getMsg().trim().equals("")? "Please Enter Valid Email Id.":val.getMsg();
                    }
                    break;
            }
        }
        return  null;
    }

    public static String setValidation(List<FieldValidateDto> valData) {
        for (FieldValidateDto val: valData) {
            switch (val.getValType()){
                case VAL_MAIL:
                    // The string resource becomes the field's text, and the input type brings up
                    // an email keyboard.
                    val.geteText().setText(R.string.mail_address);
                    val.geteText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    break;

                case VAL_MOB:
                    val.geteText().setText(R.string.mob_number);
                    val.geteText().setInputType(InputType.TYPE_CLASS_PHONE);
                    // The filter caps input at 10 characters and replaces existing filters;
                    // setMaxEms only limits width.
                    val.geteText().setMaxEms(10);
                    val.geteText().setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
                    break;
            }
        }
        return null;
    }

}
