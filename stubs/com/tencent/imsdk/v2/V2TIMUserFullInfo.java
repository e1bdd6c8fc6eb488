/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo {
}
