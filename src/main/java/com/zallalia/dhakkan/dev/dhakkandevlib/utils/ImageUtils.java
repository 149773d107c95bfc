/*
 * Converts images between drawables, bitmaps, content URIs and base64 data URIs, and loads remote
 * images into views through Picasso. A picked image's URI goes through getPath and getExtension to
 * get a format name, which bitmapToBase64 or its UTF-8 variant turns into a data URI.
 * base64ToBitmap and getBitmapFromUri decode in the other direction. The class keeps no state.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;
import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;

public class ImageUtils {
    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap; unlike the rest it
     * is neither public nor static.
     */
    Bitmap loadDrawable(Context context, @DrawableRes int id){
        Drawable logo = ContextCompat.getDrawable(context, id);
        // A drawable's bounds start empty, so without this the draw call would paint nothing.
        logo.setBounds(0, 0,logo.getIntrinsicWidth(), logo.getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(logo.getIntrinsicWidth(), logo.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        logo.draw(new Canvas(bm));

        return bm;
    }

    public static Drawable getImageResource(Context mAppContext, int id){
        return ResourcesCompat.getDrawable(mAppContext.getResources(), id, null);
    }

    public static Drawable getImageResource(Context mAppContext, Icon icon, int color){

        // The color argument is a color resource id, not an ARGB value; the size comes from the
        // _24sdp dimension resource.
        return new IconDrawable(mAppContext, icon).colorRes(color).sizeRes(R.dimen._24sdp);

    }

    public static String getPath(Uri uri, Context context) {
        try{
            String[] projection = {MediaStore.Images.Media.DATA};
            // Reads the MediaStore data column through an Activity; any other Context throws
            // ClassCastException and lands in the fallback below.
            Cursor cursor = ((Activity)context).managedQuery(uri, projection, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }catch (Exception e){
            // Any failure, such as a null cursor or missing column, falls back to the URI's own
            // path component.
            return  uri.getPath();
        }
    }

    public static String getExtension(Context context,Intent get){
        String path=null;
        if( get!=null && get.getData()!=null ) {
             path = getPath(get.getData(),context);
        }
        // Takes the text after the last dot, so "/photos/cat.png" gives "png"; a null intent, no
        // data URI or a path without a dot gives "jpg".
        return path!=null && (path.lastIndexOf('.') !=-1)? path.substring(path.lastIndexOf('.')+1):"jpg";
    }


    public static String bitmapToBase64(Bitmap bitmap, String extWithoutDot) {
        Bitmap.CompressFormat compressFormat = null;
        String extType = "";
        // The format is chosen from the lower-cased extension, but the media type keeps the
        // extension as given, so "JPG" gives JPEG bytes under "data:image/JPG;base64,".
        switch (extWithoutDot.toLowerCase()) {
            case "jpg":
            case "jpeg":
                compressFormat = Bitmap.CompressFormat.JPEG;
                extType = "image/" + extWithoutDot;
                break;
            case "png":
                compressFormat = Bitmap.CompressFormat.PNG;
                extType = "image/" + extWithoutDot;
                break;
            default:
                // Other extensions, such as "gif", still compress as JPEG but leave the media type
                // empty, giving "data:;base64,...".
                compressFormat = Bitmap.CompressFormat.JPEG;
        }
        String encodedImage = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(compressFormat, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            encodedImage = "data:" + extType + ";base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            // On any exception the trace is printed and null is returned.
            e.printStackTrace();
        }

        return encodedImage;
    }

    public static String bitmapToBase64Utf8(Bitmap bitmap, String extWithoutDot) {
        Bitmap.CompressFormat compressFormat = null;
        String extType = "";
        switch (extWithoutDot.toLowerCase()) {
            case "jpg":
            case "jpeg":
                compressFormat = Bitmap.CompressFormat.JPEG;
                extType = "image/" + extWithoutDot;
                break;
            case "png":
                compressFormat = Bitmap.CompressFormat.PNG;
                extType = "image/" + extWithoutDot;
                break;
            default:
                compressFormat = Bitmap.CompressFormat.JPEG;
        }
        String encodedImage = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(compressFormat, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // Differs from bitmapToBase64 only by the charset=utf-8 parameter in the prefix.
            encodedImage = "data:" + extType + ";charset=utf-8;base64," + Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedImage;
    }

    public static Bitmap base64ToBitmap(String encodedImage) {
        // Expects bare base64 text; BitmapFactory returns null when the bytes are not an image.
        byte[] decodeByte = Base64.decode(encodedImage, 0);
        return BitmapFactory.decodeByteArray(decodeByte, 0, decodeByte.length);
    }

    public static Bitmap getBitmapFromUri(Context context,Uri uri) throws IOException {
        // Opens the URI read-only and decodes it at full resolution; an unopenable URI throws
        // FileNotFoundException.
        ParcelFileDescriptor parcelFileDescriptor =
            context.getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Makes the longer side equal maxSize, keeping the ratio: 400x200 with maxSize 100 gives
        // ratio 2.0 and 100x50, while 200x400 gives 0.5 and 50x100.
        float bitmapRatio = (float)width / (float) height;
        // A square image takes the else branch and becomes maxSize by maxSize; sizes are
        // truncated, and smaller images are scaled up.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static void setImage(ImageView imageView,String path,Drawable drawable){
        // fit() waits for the view to be measured and scales to it; one drawable serves as both
        // placeholder and error image.
        Picasso.with(imageView.getContext()).load(path).fit().error(drawable).placeholder(drawable).into(imageView);
    }
    public static void setImage(ImageView imageView,String path){
        Picasso.with(imageView.getContext()).load(path).centerCrop().into(imageView);
    }
}
