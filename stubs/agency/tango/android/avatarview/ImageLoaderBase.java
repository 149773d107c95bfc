package agency.tango.android.avatarview;

import androidx.annotation.NonNull;

import agency.tango.android.avatarview.views.AvatarView;

/**
 * Stand-in for ImageLoaderBase (agency.tango.android avatarview, not served by the registry): a
 * loader puts the image at a URL into an AvatarView, showing the placeholder meanwhile.
 */
public abstract class ImageLoaderBase {
    protected final String defaultPlaceholderString;

    public ImageLoaderBase() {
        this("-");
    }

    public ImageLoaderBase(String defaultPlaceholderString) {
        this.defaultPlaceholderString = defaultPlaceholderString;
    }

    public abstract void loadImage(@NonNull AvatarView avatarView, @NonNull AvatarPlaceholder avatarPlaceholder, String avatarUrl);
}
