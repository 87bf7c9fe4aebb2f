/*
 * Loads the lpcore native library when the class initializes and exposes one native method that
 * returns a String.
 */
package app.lp.decode;

import android.content.res.AssetManager;

public class Decoder {

    public static boolean loaded = false;

    static {
        // Catching Throwable lets class initialization finish even if loading fails, leaving
        // loaded false.
        try {
            System.loadLibrary("lpcore");
            loaded = true;
        } catch (Throwable e) {
            e.printStackTrace();
            loaded = false;
        }
    }

    public static native String getAllJsonNative(AssetManager assetManager, String s);
}
