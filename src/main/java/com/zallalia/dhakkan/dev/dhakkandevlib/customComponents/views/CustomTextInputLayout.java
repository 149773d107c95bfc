/*
 * Lets the hint be drawn at a size different from the typed text by briefly resizing the EditText
 * while it is being attached. The hint size comes either from the mainHintTextSize attribute in
 * pixels or from setMainHintTextSize in sp. It has to be in place before the EditText is added.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Pixels; 0, the default when the attribute is absent, leaves the EditText's size untouched.
     */
    private float mainHintTextSize;
    private float editTextSize;

    public CustomTextInputLayout(Context context) {
        this(context, null);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextInputLayout);
        mainHintTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomTextInputLayout_mainHintTextSize, 0);
        typedArray.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The EditText carries the hint size only while super.addView runs, which is when the
        // layout attaches it and reads its text size; its own size is put back afterwards.
        // Example: 16px text and a 12px hint give a 12px hint and 16px typed text.
        boolean updatehint = child instanceof EditText && mainHintTextSize > 0;
        if (updatehint) {
            EditText editText = (EditText) child;
            editTextSize = editText.getTextSize();
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainHintTextSize);
        }
        super.addView(child, index, params);
        if (updatehint) {
            getEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
    }

    public float getMainHintTextSize() {
        return mainHintTextSize;
    }

    public void setMainHintTextSize(float mainHintTextSize) {
        if (getEditText() != null) {
            throw new IllegalStateException("Hint text size must be set before EditText is added");
        }
        // Converted from sp to pixels; at a scaled density of 2, 14sp becomes 28px.
        this.mainHintTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mainHintTextSize, getResources().getDisplayMetrics());
    }
}
