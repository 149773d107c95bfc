/*
 * Robolectric tests for the custom views. CompatTextView must place compound drawables from its
 * compat attributes, and CustomTextInputLayout must read its hint size and lock it once an
 * EditText is added. ProportionalImageView must size its height to the drawable's ratio, and
 * PicassoLoader must put the placeholder on an AvatarView at once.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.utils.PicassoLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import agency.tango.android.avatarview.AvatarPlaceholder;
import agency.tango.android.avatarview.views.AvatarView;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void compatTextViewTakesItsDrawablesFromTheAttributes() {
        // Only left and top are set; compound drawables come back in left, top, right, bottom
        // order, so slots 2 and 3 stay null.
        CompatTextView text = new CompatTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableLeftCompat, "@drawable/ic_add")
                .addAttribute(R.attr.drawableTopCompat, "@drawable/ic_back").build());
        Drawable[] drawables = text.getCompoundDrawables();
        assertNotNull(drawables[0]);
        assertNotNull(drawables[1]);
        assertNull(drawables[2]);
        assertNull(drawables[3]);
    }

    @Test
    public void customTextInputLayoutKeepsTheEditTextSize() {
        CustomTextInputLayout layout = new CustomTextInputLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.mainHintTextSize, "20sp").build());
        // 20sp is turned into pixels with this device's metrics, and the 0.5 tolerance covers
        // rounding.
        float hint = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, activity.getResources().getDisplayMetrics());
        assertEquals(hint, layout.getMainHintTextSize(), 0.5f);
        EditText edit = new EditText(activity);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14);
        layout.addView(edit);
        // Adding the field leaves its own 14px size alone.
        assertEquals(14, edit.getTextSize(), 0.01f);
        try {
            // Once an EditText is in, changing the hint size throws IllegalStateException and the
            // earlier size stays.
            layout.setMainHintTextSize(12);
            throw new AssertionError("the hint size can't change once the EditText is in");
        } catch (IllegalStateException expected) {
            assertEquals(hint, layout.getMainHintTextSize(), 0.5f);
        }
    }

    @Test
    public void proportionalImageViewKeepsTheDrawablesRatio() {
        ShapeDrawable picture = new ShapeDrawable();
        picture.setIntrinsicWidth(400);
        picture.setIntrinsicHeight(300);
        ProportionalImageView image = new ProportionalImageView(activity);
        image.setImageDrawable(picture);
        // With an exact width of 1080 and a free height, a 400 by 300 drawable gives 1080 × 300 /
        // 400 = 810.
        image.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1080, image.getMeasuredWidth());
        assertEquals(810, image.getMeasuredHeight());
    }

    @Test
    public void picassoLoaderShowsThePlaceholderWhileItLoads() {
        AvatarView avatar = new AvatarView(activity);
        AvatarPlaceholder placeholder = new AvatarPlaceholder("Ann");
        new PicassoLoader("A").loadImage(avatar, placeholder, "https://www.app.example/ann.png");
        // Right after loadImage returns, the avatar holds that very placeholder object.
        assertSame(placeholder, avatar.getDrawable());
    }
}
