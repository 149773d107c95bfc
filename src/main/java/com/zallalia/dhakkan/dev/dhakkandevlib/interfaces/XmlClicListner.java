/*
 * Callback interface whose single method receives an android View.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.interfaces;

import android.view.View;

public interface XmlClicListner {
    void onXmlClick(View view);
}
