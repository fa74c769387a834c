package com.mimetra.wvrplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.libsdl.app.SDLActivity;

/**
 * The main activity class for the applications.
 *
 * This class launches SDLActivity, hands any local WVR file passed in the
 * intent to the native player and then finishes itself.
 */
public class WVRActivity extends Activity {
    public static final String TAG = "WVRActivity";

    public static native void nativePlayWVR();

    protected boolean onLoadLibrary(ArrayList<String> libraries) {
        for (String library : libraries) {
            System.loadLibrary(library);
        }
        return true;
    }

    public static native void nativeSetLocalFiles(NativePost[] posts);

    public static native String nativeGetLocalWVRDirectory();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The native library must be loaded before any native method of this class is called.
        System.loadLibrary("wvrplayer");

        // Grab the value set for the local video
        Intent videoSourceIntent = this.getIntent();
        String wevrVideoLocalFilepath = videoSourceIntent.getStringExtra("wevrVideoLocalFilepath");
        // The boolean extra is sent on to SDLActivity as the int 1 or 0.
        boolean magicMirrorActivated = videoSourceIntent.getBooleanExtra("magicMirror", false);

        // launch SDLActivity
        Intent wvrSpawnIntent = new Intent(this, SDLActivity.class);

        int mirrorInt = 0;
        if (magicMirrorActivated){
            mirrorInt = 1;
        }
        wvrSpawnIntent.putExtra("magicMirror", mirrorInt);

        startActivity(wvrSpawnIntent);

        // Window features must be requested before any content is set on this activity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The file is handed to the native side only after SDLActivity has been started; this
        // activity then finishes at once.
        if (wevrVideoLocalFilepath != null){
            setLocalWVRFileName(wevrVideoLocalFilepath);
        }
        finish();
    }

    void setLocalWVRFileName(String singleVideoFile){
        List<NativePost> huntedWVRFiles = new ArrayList<>();

        // build a WVR object for the given file if it is a wvr file
        File videoSourceFile = new File(singleVideoFile);
        NativePost currentWVRFileData;
        // Matches any name ending in "wvr" or "WVR", with or without a dot; "Wvr" is not matched.
        if(videoSourceFile.getName().endsWith("wvr") || videoSourceFile.getName().endsWith("WVR"))
        {
            // Id -1 marks a local file with no server post.
            int videoIdStandInValue = -1;
            currentWVRFileData = new NativePost(
                videoIdStandInValue, videoSourceFile.getName(), videoSourceFile.getPath(),
                videoSourceFile.length(), "", false, "", "", "", 0, "", "", false, 0.0f, 0.0f
            );
            huntedWVRFiles.add(currentWVRFileData);
        }

        // hand the wvr files to the native side
        NativePost[] huntedWVRFileArray = new NativePost[huntedWVRFiles.size()];
        huntedWVRFileArray = huntedWVRFiles.toArray(huntedWVRFileArray);
        nativeSetLocalFiles(huntedWVRFileArray);
    }

    /**
     * Collects wvr files from the native-reported directory on external storage, plus wvr assets
     * in the apk, and sends them all to native.
     */
    void SetTestWVRFileName(){
        String wvrAbsPath = Environment.getExternalStorageDirectory().getPath();
        wvrAbsPath += nativeGetLocalWVRDirectory();

        File wvrFolder = new File(wvrAbsPath);

        List<NativePost> huntedWVRFiles = new ArrayList<>();

        if(wvrFolder.exists() == false) {
            Log.d(TAG, "WEVR Directory does not exist. Bail.");
        }
        else {
            // build WVR objects from any wvr files found in wvr directory
            File[] listOfFiles = wvrFolder.listFiles();
            int videoIdStandInValue = -1;
            NativePost currentWVRFileData;
            // listFiles returns null when the folder cannot be listed; no file of it is added then.
            for (File file: listOfFiles != null ? listOfFiles : new File[0]) {
                if (!file.isDirectory()) {
                    if (file.getName().endsWith("wvr") || file.getName().endsWith("WVR")) {
                        currentWVRFileData = new NativePost(
                            videoIdStandInValue, file.getName(), file.getPath(),
                            file.length(), "", false, "", "", "", 0, "", "", false, 0.0f, 0.0f
                        );
                        huntedWVRFiles.add(currentWVRFileData);
                    }
                }
                // The id drops for every entry, directories and other files included, so the ids
                // given to wvr files may skip values, for example -1 then -3.
                --videoIdStandInValue;
            }

            // wvr assets are read from inside the apk at their start offset
            String apkPath = this.getPackageResourcePath();
            try {
                String[] assets = getAssets().list("");
                for (String assetName: assets) {
                    if(assetName.endsWith("wvr") || assetName.endsWith("WVR")) {
                        // openFd works only for assets stored uncompressed in the apk; a compressed
                        // one is skipped.
                        try (AssetFileDescriptor afd = getAssets().openFd(assetName)) {
                            NativePost post = new NativePost(
                                videoIdStandInValue, assetName, apkPath, afd.getLength(), "",
                                false, "", "", "", (int)afd.getStartOffset(), "",
                                "", false, 0.0f, 0.0f
                            );
                            huntedWVRFiles.add(post);
                            --videoIdStandInValue;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // hand the wvr files to the native side
            NativePost[] huntedWVRFileArray = new NativePost[huntedWVRFiles.size()];
            huntedWVRFileArray = huntedWVRFiles.toArray(huntedWVRFileArray);
            nativeSetLocalFiles(huntedWVRFileArray);
        }
    }
}
