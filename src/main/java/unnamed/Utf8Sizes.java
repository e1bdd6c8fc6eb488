/*
 * Computes how many bytes a string range takes in UTF-8 by classifying each char, without encoding
 * it. A second entry point fills in default bounds chosen by a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Utf8Sizes {
    // Number of bytes the UTF-8 encoding of str[startIndex, endIndex) takes.
    public static final long utf8Length(String str, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Bounds are checked in order: start < 0, then end < start, then end > length. Each throws
        // IllegalArgumentException naming the offending values.
        if (startIndex >= 0) {
            if (endIndex >= startIndex) {
                if (endIndex <= str.length()) {
                    long encodedLength = 0;
                    int index = startIndex;
                    while (index < endIndex) {
                        char character = str.charAt(index);
                        // Below 0x80 takes one byte, below 0x800 two, and other non-surrogates
                        // three.
                        if (character < 0x80) {
                            encodedLength++;
                        } else {
                            if (character < 0x800) {
                                encodedLength += 2;
                            } else if (character >= 0xD800 && character <= 0xDFFF) {
                                // A high surrogate followed by a low one inside the range is one
                                // code point of 4 bytes and consumes both chars; any other
                                // surrogate counts 1 byte and consumes one. Example: a, é, €,
                                // U+1F600 total 1 + 2 + 3 + 4 = 10.
                                int next = index + 1;
                                // At the range end the next char is taken as 0, which fails the
                                // low-surrogate test, so a pair cut by endIndex counts 1.
                                char nextChar = next < endIndex ? str.charAt(next) : 0;
                                if (character > 0xDBFF || 0xDC00 > nextChar || nextChar > 0xDFFF) {
                                    encodedLength++;
                                    index = next;
                                } else {
                                    encodedLength += 4;
                                    index += 2;
                                }
                                // Skips the shared increment, since index has already moved.
                                continue;
                            } else {
                                encodedLength += 3;
                            }
                        }
                        index++;
                    }
                    return encodedLength;
                } else {
                    StringBuilder builder = CallbackDispatcher.builderWithInt(endIndex, "endIndex > string.length: ", " > ");
                    builder.append(str.length());
                    throw new IllegalArgumentException(builder.toString().toString());
                }
            } else {
                throw new IllegalArgumentException(CallbackDispatcher.concatWithTwoInts(endIndex, startIndex, "endIndex < beginIndex: ", " < ").toString());
            }
        } else {
            throw new IllegalArgumentException(CallbackDispatcher.concatWithInt(startIndex, "beginIndex < 0: ").toString());
        }
    }

    // Bit 1 of mask selects the default start, bit 2 the default end.
    public static long utf8LengthDefault(String str, int startIndex, int endIndex, int mask, Object marker) {
        // Example: mask 3 measures the whole string whatever bounds were passed; mask 0 uses them
        // as given.
        if ((mask & 1) != 0) {
            startIndex = 0;
        }
        if ((mask & 2) != 0) {
            endIndex = str.length();
        }
        return Utf8Sizes.utf8Length(str, startIndex, endIndex);
    }
}
