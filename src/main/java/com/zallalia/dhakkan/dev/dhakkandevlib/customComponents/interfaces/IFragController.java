package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.interfaces;

import android.os.Bundle;

import com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.models.CommonRes;
import com.zallalia.dhakkan.dev.dhakkandevlib.interfaces.lemda.Fun;

public interface IFragController {
    /**
     * The overloads differ only in which of back-stack id, args, callback and no-animation flag the
     * caller passes. Fragments are named by int ids (tag), placed in the container view.
     */
    void setFrag(int container,int tag);
    void setFrag(int container,int tag, Bundle args);
    void setFrag(int container,int tag, Bundle args, Fun callBack);
    void setFrag(int container,int tag,int backStackId,Bundle args);
    void setFrag(int container,int tag,int backStackId,Bundle args,Fun callBack);
    void setFrag(int container,int tag,int backStackId,Bundle args,Fun callBack,boolean noAnim);
    void refreshFrag(int fragId, CommonRes value);
    void showDialog(int dialogId,Bundle args,Fun callBack);
    void popBack(int id);
}
