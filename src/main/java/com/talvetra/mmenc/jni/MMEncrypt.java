/*
 * Wraps native string encryption and decryption in a lazily created singleton whose constructor
 * loads five native libraries; both methods return null when loading failed.
 */
package com.talvetra.mmenc.jni;

import android.util.Log;

public class MMEncrypt {

    private boolean init;

    private MMEncrypt() {
        try {
            System.loadLibrary("c++_shared");
            System.loadLibrary("mmcrypto");
            System.loadLibrary("mmssl");
            System.loadLibrary("protobuf");
            System.loadLibrary("mmenc");
            init = true;
        }catch (Throwable e){
            e.printStackTrace();
            Log.v("MMEncrypt","load so failed");
            init = false;
        }

    }

    /**
     * The holder defers construction, and library loading, to the first getInstance call, and
     * class initialization runs it once.
     */
    private static class MMEncryptHolder{
        public static MMEncrypt mmEncrypt = new MMEncrypt();
    }

    public static MMEncrypt getInstance(){
        return MMEncryptHolder.mmEncrypt;
    }

    public String encrypt(String appId, String input){

        if (!init) {
            return null;
        }

        return mmEncrypt(appId, input);
    }

    public String decrypt(String appId, String input) {

        if (!init) {
            return null;
        }

        return mmDecrypt(appId, input);
    }

    private native String mmEncrypt(String appId, String input);
    private native String mmDecrypt(String appId, String input);
}
