/*
 * Robolectric tests for the utility classes. They cover form validation and field setup, image
 * conversion and resizing, shared preferences, text checks and formatting, IMEI reading,
 * CustomHandler's quit and SuperDto's toString. Each test calls the helpers directly against the
 * Robolectric application and checks their results. Native graphics are used so that bitmaps hold
 * real pixels.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.handler.CustomHandler;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.FieldValidateDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.SuperDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.ValidateDto;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.IConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Native graphics mode gives real bitmap pixels, which the colour checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Makes an EditText on the application context that holds the given text.
     */
    private EditText field(String text) {
        EditText edit = new EditText(app);
        edit.setText(text);
        return edit;
    }

    @Test
    public void validateFormReturnsTheFirstFailingMessage() {
        EditText name = field(" ");
        // The tag on a required field is the message returned when it is blank, and a lone space
        // counts as blank.
        name.setTag("Name is needed");
        // Only the first failure is reported, so the bad mail after the blank name is not.
        assertEquals("Name is needed", ValidationUtils.validateForm(Arrays.asList(
                new ValidateDto(name, "", true), new ValidateDto(field("x@"), ValidationUtils.VAL_MAIL))));
        // Without a tag, a blank required field gets the generic message.
        assertEquals("Please fill above details.", ValidationUtils.validateForm(Collections.singletonList(new ValidateDto(field(""), "", true))));
        assertEquals("Please Enter Valid Email Id.", ValidationUtils.validateForm(Collections.singletonList(new ValidateDto(field("x@"), ValidationUtils.VAL_MAIL))));
        assertEquals("Please Enter Valid Mobile Number.", ValidationUtils.validateForm(Collections.singletonList(new ValidateDto(field(""), ValidationUtils.VAL_MOB))));
        // A message given in the DTO replaces the default one for a bad mobile number.
        assertEquals("Mobile?", ValidationUtils.validateForm(Collections.singletonList(new ValidateDto(field("abc"), "Mobile?", ValidationUtils.VAL_MOB))));
        // A required item that is not a text field fails with its own message.
        assertEquals("Enter valid view", ValidationUtils.validateForm(Collections.singletonList(new ValidateDto(new View(app), "", true))));
        TextView label = new TextView(app);
        label.setText("Ann");
        // A filled TextView, a valid mail and a 10-digit number all pass, so null comes back.
        assertNull(ValidationUtils.validateForm(Arrays.asList(new ValidateDto(label, "", true),
                new ValidateDto(field("ann@mail.example"), ValidationUtils.VAL_MAIL), new ValidateDto(field("9876543210"), ValidationUtils.VAL_MOB))));

        EditText mail = field("");
        EditText mobile = field("");
        // setValidation fills each field's text and input type by its kind. The mobile field is
        // also capped at 10 characters: the 12 digits below come back as the first 10.
        ValidationUtils.setValidation(Arrays.asList(new FieldValidateDto(mail, ValidationUtils.VAL_MAIL), new FieldValidateDto(mobile, ValidationUtils.VAL_MOB)));
        assertEquals("Mail address", mail.getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, mail.getInputType());
        assertEquals("Mobile number", mobile.getText().toString());
        assertEquals(InputType.TYPE_CLASS_PHONE, mobile.getInputType());
        mobile.setText("123456789012");
        assertEquals("1234567890", mobile.getText().toString());
    }

    @Test
    public void imageUtilsRoundTripResizeAndIcons() {
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The Base64 text carries a data:image/png;base64, prefix, so only what follows the comma
        // is decoded.
        String data = ImageUtils.bitmapToBase64(red, "png");
        assertTrue(data.startsWith("data:image/png;base64,"));
        Bitmap back = ImageUtils.base64ToBitmap(data.substring(data.indexOf(',') + 1));
        assertEquals(40, back.getWidth());
        assertEquals(Color.RED, back.getPixel(5, 5));

        // The longer side becomes 10 and the other side keeps the ratio: 40 by 20 gives 10 by 5,
        // and 20 by 40 gives 5 by 10.
        Bitmap wide = ImageUtils.getResizedBitmap(red, 10);
        assertEquals(10, wide.getWidth());
        assertEquals(5, wide.getHeight());
        Bitmap tall = ImageUtils.getResizedBitmap(Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888), 10);
        assertEquals(5, tall.getWidth());
        assertEquals(10, tall.getHeight());

        // The launcher mipmap is drawn into a bitmap, whose centre pixel must be fully opaque.
        Bitmap icon = new ImageUtils().loadDrawable(app, com.zallenix.dailyroutine.dailyroutineapp.R.mipmap.ic_launcher);
        assertEquals(255, Color.alpha(icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2)));

        int size = app.getResources().getDimensionPixelSize(R.dimen._24sdp);
        // The FontAwesome icon drawable is sized to the _24sdp dimension.
        assertEquals(size, ImageUtils.getImageResource(app, FontAwesomeIcons.fa_bell, R.color.colorPrimary).getIntrinsicWidth());
    }

    @Test
    public void prefUtilReadsWhatItWrites() {
        // Missing keys read as null, 0 and false.
        assertNull(PrefUtil.readStringFromPref(app, "name"));
        assertEquals(0, PrefUtil.readIntFromPref(app, "count"));
        assertFalse(PrefUtil.readBoolFromPref(app, "flag"));
        // An empty string is stored and read back as empty, not as missing.
        PrefUtil.writeStringToPref(app, "name", "");
        PrefUtil.writeIntToPref(app, "count", 3);
        PrefUtil.writeSetToPref(app, "days", new HashSet<>(Arrays.asList("mon", "fri")));
        // Unlike the other calls, enable, disable and isEnable take no context.
        PrefUtil.enable("flag");
        assertEquals("", PrefUtil.readStringFromPref(app, "name"));
        assertEquals(3, PrefUtil.readIntFromPref(app, "count"));
        assertEquals(new HashSet<>(Arrays.asList("mon", "fri")), PrefUtil.readSetFromPref(app, "days"));
        assertTrue(PrefUtil.isEnable("flag"));
        PrefUtil.disable("flag");
        assertFalse(PrefUtil.isEnable("flag"));
        // Clearing removes the stored keys, so the name reads as missing again.
        PrefUtil.clearSharedPrefData(app);
        assertNull(PrefUtil.readStringFromPref(app, "name"));
    }

    @Test
    public void textAppUtilsChecksAndFormatsText() {
        // Null and whitespace-only text both fail isGoodText.
        assertFalse(TextAppUtils.isGoodText(null));
        assertFalse(TextAppUtils.isGoodText("  "));
        assertTrue(TextAppUtils.isGoodText("a"));
        assertTrue(TextAppUtils.isValidEmail("ann@mail.example"));
        assertFalse(TextAppUtils.isValidEmail("ann@"));
        // A country code and spaces are accepted in a mobile number.
        assertTrue(TextAppUtils.isValidMobNum("+91 98765 43210"));
        assertEquals("Abc", TextAppUtils.capsFirstLetter("abc"));
        assertEquals("A", TextAppUtils.capsFirstLetter("a"));
        // Whitespace-only text is returned unchanged.
        assertEquals("  ", TextAppUtils.capsFirstLetter("  "));
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2026, Calendar.DECEMBER, 17, 14, 30, 0);
        // The seconds are set to 0 here, so the formatted string ends in :00.
        assertEquals("2026-12-17 14:30:00", DateUtils.convertCalToString(afternoon, IConstants.ICalender.DATE_FORMAT_Y_M_D_H_M_S_S));
        TextView view = new TextView(app);
        TextAppUtils.setHtmlTextView("<b>Hi</b> there", view);
        // The bold tags are dropped from the shown text.
        assertEquals("Hi there", view.getText().toString());
    }

    @Test
    public void imeiTheSystemRefusesReadsAsEmpty() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // With the permission granted, the stored device id is returned as is.
        shadowOf(phone).setDeviceId("356938035643809");
        assertEquals("356938035643809", AppUtils.getImeiNum(app));
        // Android 10 and later refuse it to apps that are not privileged
        shadowOf(phone).setReadPhoneStatePermission(false);
        // When the permission check fails, the method returns an empty string rather than
        // throwing.
        assertEquals("", AppUtils.getImeiNum(app));
    }

    @Test
    public void customHandlerQuitRunsWhatIsQueuedFirst() throws InterruptedException {
        // CustomHandler posts to its own looper thread, which the test joins at the end.
        CustomHandler handler = new CustomHandler("work");
        CountDownLatch busy = new CountDownLatch(1);
        List<Integer> ran = Collections.synchronizedList(new ArrayList<>());
        // The first task blocks on the latch, so the second is still queued when quit is called.
        handler.post(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ran.add(1);
        });
        handler.post(() -> ran.add(2));
        handler.quit();
        busy.countDown();
        // Waits up to 5 s for the looper thread to end; both tasks ran in order, so quit let the
        // queued work finish.
        handler.getLooper().getThread().join(5000);
        assertEquals(Arrays.asList(1, 2), ran);
    }

    /**
     * Private fields declared only in the subclass, which toString must still find.
     */
    static class Profile extends SuperDto {
        private String name = "Ann";
        private int count = 2;
    }

    @Test
    public void superDtoListsItsOwnFields() {
        String nl = System.getProperty("line.separator");
        // The expected text is the class name, then each field on its own line as two spaces,
        // name, colon and value, using the platform line separator.
        assertEquals(Profile.class.getName() + " Object {" + nl + "  name: Ann" + nl + "  count: 2" + nl + "}", new Profile().toString());
    }
}
