/*
 * Launches MainActivity under Robolectric and checks that its Cordova web view loads the bundled
 * start page and has the WeVR and File plugins; WeVRTest reuses launch.
 */
package timeinc.si.swimsuit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts MainActivity the way Android launches it and returns its Cordova web view. */
    public static CordovaWebView launch() {
        // setup runs the activity through create, start and resume, as Android would.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper, so the page load has happened before the view
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        // appView is private and is read by reflection.
        return ReflectionHelpers.getField(activity, "appView");
    }

    @Test
    public void launchLoadsThePageWithThePlugins() {
        CordovaWebView appView = launch();

        WebView webView = (WebView) appView.getView();
        assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
        PluginManager pluginManager = appView.getPluginManager();
        assertNotNull(pluginManager.getPlugin("WeVR"));
        assertNotNull(pluginManager.getPlugin("File"));
    }
}
