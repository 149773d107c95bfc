/*
 * Plugs Picasso into the avatar view library: initials go to the loader base, and loadImage
 * fetches the URL into the AvatarView, showing the placeholder until the image arrives and fitting
 * it.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.utils;

import agency.tango.android.avatarview.AvatarPlaceholder;
import agency.tango.android.avatarview.ImageLoaderBase;
import agency.tango.android.avatarview.views.AvatarView;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

public class PicassoLoader extends ImageLoaderBase {
    public PicassoLoader(String initials) {
        super(initials);
    }
    public PicassoLoader() {  }

    @Override
    public void loadImage(@NonNull AvatarView avatarView, @NonNull AvatarPlaceholder avatarPlaceholder, String url) {
        Picasso.with(avatarView.getContext()).load(url).placeholder(avatarPlaceholder).fit().into(avatarView);
    }
}
