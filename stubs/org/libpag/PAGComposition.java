/* Stand-in for libpag (com.tencent.tav:libpag, org.libpag; served but native, it cannot run on the JVM). Decodes and plays nothing: it calls back as a player would. */
package org.libpag;

public class PAGComposition {
}
