package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * Stand-in for android-iconify-typicons (not served at any version): it offers no icons, since no code
 * names one, so its font is never loaded.
 */
public class TypiconsModule implements IconFontDescriptor {
    @Override
    public String ttfFileName() {
        return "iconify/android-iconify-typicons.ttf";
    }

    @Override
    public Icon[] characters() {
        return new Icon[0];
    }
}
