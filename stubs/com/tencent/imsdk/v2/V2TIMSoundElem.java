/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    String path;
    int duration;

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    /** Copies the recorded file of the sender to path (nothing is uploaded, so the recording is the source). */
    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        InMemoryIm.get().copyFile(this.path, path, callback);
    }
}
