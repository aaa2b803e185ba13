/*
 * Loads the jnihelper native library when the class initializes; onDecrypt runs in native code.
 */
package com.zalvidor.main.jni;

public class JniHelper {
    static {
        System.loadLibrary("jnihelper");
    }

    public static native String onDecrypt(String text);
}
