package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models;

/**
 * A runtime permission a screen asks for; a compulsory one must be granted for the screen to go on.
 */
public class PermissionDto {
    private String permission;
    private boolean isCompalsary;
    private boolean isGranted;

    public PermissionDto(String permission, boolean isCompalsary) {
        this.permission = permission;
        this.isCompalsary = isCompalsary;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isCompalsary() {
        return isCompalsary;
    }

    public void setGranted(boolean granted) {
        isGranted = granted;
    }
}
