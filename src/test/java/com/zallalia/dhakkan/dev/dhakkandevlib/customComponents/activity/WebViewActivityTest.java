/*
 * Robolectric tests for WebViewActivity. One checks that the URL passed as the param_1 extra is
 * loaded and that the WebChromeClient's progress drives the progress bar. The other checks that a
 * blank extra makes the activity load the intent's own link instead.
 */
package com.zallalia.dhakkan.dev.dhakkandevlib.customComponents.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zallalia.dhakkan.dev.dhakkandevlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * setClass returns the same intent, so the action, data and extras set by the caller reach the
     * activity.
     */
    private static WebViewActivity open(Intent intent) {
        return Robolectric.buildActivity(WebViewActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
    }

    @Test
    public void loadsTheUrlFromTheExtraWithProgress() {
        WebViewActivity activity = open(new Intent().putExtra("param_1", "https://www.app.example/help"));
        WebView web = activity.findViewById(R.id.webview);
        assertEquals("https://www.app.example/help", shadowOf(web).getLastLoadedUrl());

        ProgressBar progress = activity.findViewById(R.id.progress);
        // At 40 the bar stays visible and shows 40; at 100 it is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void withoutTheExtraLoadsTheLinkItWasOpenedWith() {
        // A lone space in the extra is treated like no URL, so the ACTION_VIEW data is loaded
        // instead.
        WebViewActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/help.html")).putExtra("param_1", " "));
        assertEquals("https://www.app.example/help.html", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
