/*
 * Dagger module that tells the object graph how to build the player's collaborators: a RoboSpice
 * SpiceManager, the native redirector, the file-writer factory, an MD5 digest wrapper, Utils and a
 * network-connection builder. Only the network builder is marked Singleton; each other provider
 * builds a new instance per injection.
 */
package com.mimetra.wvrplayer;

import android.util.Log;

import com.octo.android.robospice.Jackson2GoogleHttpClientSpiceService;
import com.octo.android.robospice.SpiceManager;

import dagger.Module;
import dagger.Provides;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Singleton;

/**
 * library = true lets Dagger accept providers in this module that no injection site uses.
 */
@Module (library = true)
public class WemoModule {
    @Provides
    public SpiceManager provideSpiceManager() {
        return new SpiceManager(Jackson2GoogleHttpClientSpiceService.class);
    }

    @Provides
    public NativeRedirector provideNativeRedirector(){
        return new NativeRedirectorImpl();
    }

    @Provides
    public WvrFileWriter.Factory provideWvrFileWriterFactory() {
        return new WvrFileWriter.Factory();
    }

    @Provides
    public MD5Computer provideMD5Computer() {
        try {
           // getInstance returns a new MessageDigest on each call, so separate MD5Computer
           // instances never share digest state.
           return new MD5Computer(MessageDigest.getInstance("MD5"));
        } catch (NoSuchAlgorithmException e) {
            Log.wtf("WemoModule", "MD5 not available");
            // When the platform has no MD5 algorithm, this provider yields null instead of
            // throwing.
            return null;
        }
    }

    @Provides
    public Utils provideUtils() {
        return new Utils();
    }

    @Provides @Singleton
    public NetworkConnectionBuilder provideNetworkConnectionBuilder() {
        return new NetworkConnectionBuilder();
    }
}
