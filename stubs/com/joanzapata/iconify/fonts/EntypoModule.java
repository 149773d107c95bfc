package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * Stand-in for android-iconify-entypo (not served at any version): it offers no icons, since no code
 * names one, so its font is never loaded.
 */
public class EntypoModule implements IconFontDescriptor {
    @Override
    public String ttfFileName() {
        return "iconify/android-iconify-entypo.ttf";
    }

    @Override
    public Icon[] characters() {
        return new Icon[0];
    }
}
