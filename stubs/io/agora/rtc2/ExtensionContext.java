/* Stand-in for Agora RTC (io.agora.rtc:full-sdk; served but native, it cannot run on the JVM). Sends and plays nothing. */
package io.agora.rtc2;

public class ExtensionContext {
}
