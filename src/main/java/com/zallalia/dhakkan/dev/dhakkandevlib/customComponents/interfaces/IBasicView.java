/*
 * Minimal view contract that pairs an int layout value from getLayout with an init setup hook.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces;

public interface IBasicView {
    int getLayout();
    void init();
}
