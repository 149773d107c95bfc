/*
 * Lets XML set left, top, right and bottom compound drawables through custom attributes, and
 * applies them when the view is inflated with attributes. On API 21 and up each drawable is read
 * straight from the styled attributes. Below that only the resource id is read, and the drawable
 * is loaded through AppCompatResources, which can resolve vector drawables on older platforms.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;

public class CompatTextView extends AppCompatTextView {
    private int drawableLeftCompat;
    private int drawableRightCompat;
    private int drawableTopCompat;
    private int drawableBottomCompat;

    public CompatTextView(Context context) {
        super(context);
    }

    public CompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public CompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Runs only from the two constructors that receive attributes; a null set leaves the view's
     * drawables untouched. The TypedArray is recycled once all four drawables are applied, so it
     * must not be read after that.
     */
    void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            Drawable drawableLeft = null, drawableRight = null, drawableBottom = null, drawableTop = null;

            if (Build.VERSION.SDK_INT >= 21) {
                drawableLeft = typedArray.getDrawable(R.styleable.CustomTextView_drawableLeftCompat);
                drawableRight = typedArray.getDrawable(R.styleable.CustomTextView_drawableRightCompat);
                drawableBottom = typedArray.getDrawable(R.styleable.CustomTextView_drawableBottomCompat);
                drawableTop = typedArray.getDrawable(R.styleable.CustomTextView_drawableTopCompat);
            } else {
                // -1 marks an attribute that was not set; that side then stays null and gets no
                // drawable. Example: with only drawableLeftCompat given, the other three ids are
                // -1 and only the left drawable is loaded.
                int drawableLeftId = typedArray.getResourceId(R.styleable.CustomTextView_drawableLeftCompat, -1);
                int drawableRightId = typedArray.getResourceId(R.styleable.CustomTextView_drawableRightCompat, -1);
                int drawableBottomId = typedArray.getResourceId(R.styleable.CustomTextView_drawableBottomCompat, -1);
                int drawableTopId = typedArray.getResourceId(R.styleable.CustomTextView_drawableTopCompat, -1);

                drawableLeft = drawableLeftId != -1 ? AppCompatResources.getDrawable(context, drawableLeftId) : null;
                drawableRight = drawableRightId != -1 ? AppCompatResources.getDrawable(context, drawableRightId) : null;
                drawableBottom = drawableBottomId != -1 ? AppCompatResources.getDrawable(context, drawableBottomId) : null;
                drawableTop = drawableTopId != -1 ? AppCompatResources.getDrawable(context, drawableTopId) : null;
            }

            // The argument order is left, top, right, bottom, not the order the drawables were
            // read in; intrinsic bounds give each drawable its own natural width and height.
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            typedArray.recycle();
        }
    }

    public void setDrawableLeftCompat(int drawableLeftCompat) {
        this.drawableLeftCompat = drawableLeftCompat;
    }

    public void setDrawableRightCompat(int drawableRightCompat) {
        this.drawableRightCompat = drawableRightCompat;
    }

    public void setDrawableTopCompat(int drawableTopCompat) {
        this.drawableTopCompat = drawableTopCompat;
    }

    public void setDrawableBottomCompat(int drawableBottomCompat) {
        this.drawableBottomCompat = drawableBottomCompat;
    }
}
