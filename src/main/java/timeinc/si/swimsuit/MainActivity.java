/*
 * Boots the Cordova web container and shows its configured start page.
 */
package timeinc.si.swimsuit;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, which loads the launchUrl setting from the app config.
        loadUrl(launchUrl);
    }
}
