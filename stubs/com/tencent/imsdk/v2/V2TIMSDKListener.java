/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
