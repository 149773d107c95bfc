/*
 * Holds one content provider authority string as a shared constant.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.views;

public class MsvAuthority {
    public static final String CONTENT_AUTHORITY = "br.com.mauker.materialsearchview.searchhistorydatabase";
}
