/* Stand-in for com.tencent.imsdk.common.SystemUtil (IM SDK, imsdk-plus, not served).
   The in-memory IM stand-in writes no log; the path is the log folder under the app's files dir once initSDK ran. */
package com.tencent.imsdk.common;

public class SystemUtil {
    public static String getSDKLogPath() {
        return com.tencent.imsdk.v2.InMemoryIm.get().logPath();
    }
}
