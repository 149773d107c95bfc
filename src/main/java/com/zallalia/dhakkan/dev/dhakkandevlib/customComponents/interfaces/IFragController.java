package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces;

import android.os.Bundle;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun;

public interface IFragController {
    /**
     * The overloads differ only in which of animation type, args, callback and back-stack flag the
     * caller passes. Fragments are named by int ids.
     */
    void setFrag(int oldFragId,int newFragId);
    void setFrag(int oldFragId,int newFragId, Bundle args);
    void setFrag(int oldFragId,int newFragId, Bundle args, Fun callBack);
    void setFrag(int oldFragId,int newFragId,int animType,Bundle args);
    void setFrag(int oldFragId,int newFragId,int animType,Bundle args,Fun callBack);
    void setFrag(int oldFragId,int newFragId,int animType,Bundle args,Fun callBack,boolean isToaddBackStack);
    void refreshFrag(int fragId, CommonRes value);
    void showDialog(int dialogId,Bundle args,Fun callBack);
    void popBack(int id);
}
