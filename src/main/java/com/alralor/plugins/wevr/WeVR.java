/*
 * Starts a VR video player activity from a Cordova plugin call. execute normalises the action name
 * and reads a path string and an optional mirror flag from the arguments. It then remaps the path
 * through Cordova's resource API to a filesystem path and checks that a file exists there. Only
 * then does playWevrVideo start WVRActivity and execute return true; every other outcome shows a
 * long toast and returns false. The callback never receives a success result.
 */
package com.alralor.plugins.wevr;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.mimetra.wvrplayer.WVRActivity;

import java.io.File;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaResourceApi;
import org.json.JSONArray;
import org.json.JSONException;

public class WeVR extends CordovaPlugin {

    private static final String CDV_FILESYSTEM_PROTOCOL = "cdvfile://";

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // These defaults stand when the arguments array is shorter than expected.
        String wevrVideoLocalfilepath = "";
        boolean magicMirror = false;

        // A null or blank action falls back to "wevr"; anything else is lowercased, so "WEVR" also
        // matches.
        if(action ==null||action.trim().equals(""))
            action = "wevr";
        else
            action = action.toLowerCase();

        if ("wevr".equals(action)) {
            if (args != null) {
                if (args.length() > 0) {
                    wevrVideoLocalfilepath = args.getString(0);
                }

                // The second argument is optional, but if present and not a boolean, getBoolean
                // throws JSONException out of execute.
                if (args.length() > 1) {
                    magicMirror = args.getBoolean(1);
                }

                String localfilepath =  getFilePath(wevrVideoLocalfilepath);
                if (fileExistsAtPath(localfilepath)) {
                    playWevrVideo(localfilepath,magicMirror,callbackContext);
                    return true;
                } else {
                    // WeVR file not found
                    Toast.makeText(cordova.getActivity(), "WeVR file not found: "+localfilepath, Toast.LENGTH_LONG).show();
                }
            } else {

                // parameter not provided
                Toast.makeText(cordova.getActivity(), "Cannot play VR video. parameters not provided" + args, Toast.LENGTH_LONG).show();
            }
        } else {

            // action not supported
            Toast.makeText(cordova.getActivity(), "WeVR action="+action+" not supported", Toast.LENGTH_LONG).show();
        }

        return false;
    }

    private void playWevrVideo(String wevrVideoLocalfilepath, boolean magicMirror, CallbackContext callbackContext) {
        if (wevrVideoLocalfilepath != null && wevrVideoLocalfilepath.trim().length() > 0) {
            // The activity receives the trimmed path and the mirror flag as intent extras under
            // these keys.
            Intent playWevrIntent = new Intent(cordova.getActivity(), WVRActivity.class);
            playWevrIntent.putExtra("wevrVideoLocalFilepath", wevrVideoLocalfilepath.trim());
            playWevrIntent.putExtra("magicMirror", magicMirror);

            cordova.getActivity().startActivity(playWevrIntent);
        } else {
            Toast.makeText(cordova.getActivity(), "WeVR: localPath not provided", Toast.LENGTH_LONG).show();
            if (callbackContext != null) {
                callbackContext.error("WeVR video local filepath needed");
            }
        }
    }

    /**
     * Checks to see if the file exists at the filepath specified
     *
     * @param filePath  Full file path
     * @return true if file exists
     */
    private boolean fileExistsAtPath(String filePath) {

        // A null path counts as a missing file.
        if(filePath!=null) {
            File file = new File(filePath);

            return file.exists();
        }

        return false;
    }

    /**
     * getFilePath Returns the filesystem path to the file represented by this Uri.
     *
     * @param cdvFile the cordova file URL
     * @return the path to the file
     */
    private String getFilePath(String cdvFile) {
        CordovaResourceApi resourceApi = webView.getResourceApi();

        // remapUri lets plugin-handled schemes resolve to a real location before the path is
        // taken.
        Uri fileURL = resourceApi.remapUri(Uri.parse(cdvFile));
        return fileURL.getPath();
    }

}
