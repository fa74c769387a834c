/*
 * Stand-in for SDL's Java activity (org.libsdl.app.SDLActivity), which no registry serves.
 * It holds only what the project calls: the activity itself and getContext(), the last
 * created instance. It starts no native code.
 */
package org.libsdl.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class SDLActivity extends Activity {
    private static SDLActivity mSingleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleton = this;
    }

    public static Context getContext() {
        return mSingleton;
    }
}
