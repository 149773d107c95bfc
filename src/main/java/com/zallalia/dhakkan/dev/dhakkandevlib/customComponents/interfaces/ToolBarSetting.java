/*
 * Toolbar control contract covering navigation lock and unlock, show and hide, title and back
 * button, plus access to the toolbar binding and a MaterialSearchView.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.zallalia.dhakkan.dev.dhakkandevlib.databinding.CustomToolbarBinding;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun1Param;

public interface ToolBarSetting {
    void unLockNavigation();

    void lockNavigation();

    CustomToolbarBinding getTollBarLay();

    void hideToolbar();

    void showToolbar();

    MaterialSearchView getSearchView();

    /**
     * Search listeners are Fun1Param<String> values, added here and removed by passing one to
     * removeSearchListener.
     */
    void addSearchListener(Fun1Param<String> mOnQueryTextListener);

    void removeSearchListener(Fun1Param<String> mOnQueryTextListener);

    void setTitle(String menuEntry);

    void hideBack();
}
