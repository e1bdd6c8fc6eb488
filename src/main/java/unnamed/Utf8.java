/*
 * Encodes Java strings to UTF-8 into a byte array, computes a string's encoded byte length, and
 * checks whether a byte range is well-formed UTF-8. encodedLength lets callers size the array
 * before encodeUtf8 writes into it, and both throw MalformedUtf8Exception on an unpaired
 * surrogate. isValidUtf8 walks the range lead byte by lead byte. It calls decodeTrailingBytes only
 * when a multi-byte sequence is cut off at the end of the range.
 */
package unnamed;

import okhttp3.internal.platform.Platform;

public final class Utf8 {

    /**
     * Set to 0 in the static block and not changed there.
     */
    public static final int STATE;

    static {
        STATE = 0;
        if (Platform.hasArrayOperations() && Platform.hasBufferOperations()) {
            int level = NativeConfig.LEVEL;
        }
    }

    /**
     * Expects a lead byte at index - 1 followed by limit - index trailing bytes, from 0 to 2. It
     * returns -1 when the lead or a trailing byte is out of range, and otherwise a non-zero value
     * packing the bytes; isValidUtf8 only checks whether the result is zero. More than two
     * trailing bytes throws AssertionError.
     */
    public static int decodeTrailingBytes(byte[] bytes, int index, int limit) {
        int remaining = limit - index;
        byte byte1 = bytes[index - 1];
        switch (remaining) {
            case 0:
                return byte1 <= -12 ? (byte1) : -1;
            case 1:
                byte1 = bytes[index - 1];
                byte byte2 = bytes[index];
                if (byte1 <= -12 && byte2 <= -65) {
                    return (byte1) ^ (byte2 << 8);
                }
                return -1;
            case 2:
                byte1 = bytes[index - 1];
                byte2 = bytes[index];
                byte byte3 = bytes[index + 1];
                if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
                    return (byte1) ^ (byte2 << 8) ^ (byte3 << 16);
                }
                return -1;
            default:
                throw new AssertionError();
        }
    }

    /**
     * 编码
     *
     * @param sequence sequence
     * @param bytes bytes
     * @param index 下标
     * @param limit 长度
     * @return cursor
     */
    public static int encodeUtf8(String sequence, byte[] bytes, int index, int limit) {
        // Writes sequence into bytes starting at index, using at most limit bytes, and returns the
        // position just past the last byte written.
        int c;
        int sLen = sequence.length();
        int i = 0;
        // cursor is the exclusive end of the writable region.
        int cursor = index + limit;
        // Fast path: copies leading ASCII chars one byte each while room remains; if the whole
        // string is ASCII, the result is index + length.
        while (i < sLen && (i + index) < cursor && (c = sequence.charAt(i)) < 128) {
            bytes[index + i] = (byte) c;
            ++i;
        }
        if (i == sLen) {
            return index + sLen;
        }
        int itemIndex = index + i;
        while (i < sLen) {
            c = sequence.charAt(i);
            if (c < 128 && itemIndex < cursor) {
                bytes[itemIndex++] = (byte) c;
            } else if (c < 2048 && itemIndex <= cursor - 2) {
                // Two-byte form for code points below 2048: é (233) is written as 0xC3 then 0xA9,
                // because the byte cast keeps only the low 8 bits of 0x3C0 | 3.
                bytes[itemIndex++] = (byte) (0x3C0 | c >>> 6);
                bytes[itemIndex++] = (byte) (0x80 | c & 0x3F);
            } else if ((c < '\ud800' || c > '\udfff') && itemIndex <= cursor - 3) {
                // Three-byte form for other non-surrogate chars: the euro sign (0x20AC) becomes
                // 0xE2, 0x82, 0xAC.
                bytes[itemIndex++] = (byte) (0x1E0 | c >>> 12);
                bytes[itemIndex++] = (byte) (0x80 | c >>> 6 & 0x3F);
                bytes[itemIndex++] = (byte) (0x80 | c & 0x3F);
            } else if (itemIndex <= cursor - 4) {
                if (i + 1 == sLen) {
                    throw new MalformedUtf8Exception(i - 1, sLen);
                }
                if (!Character.isSurrogatePair((char) c, sequence.charAt(i + 1))) {
                    throw new MalformedUtf8Exception(i, sLen);
                }
                int codePoint = Character.toCodePoint((char) c, sequence.charAt(i+1)); ++i;
                bytes[itemIndex++] = (byte) (0xF0 | codePoint >>> 18);
                bytes[itemIndex++] = (byte) (0x80 | codePoint >>> 12 & 0x3F);
                bytes[itemIndex++] = (byte) (0x80 | codePoint >>> 6 & 0x3F);
                bytes[itemIndex++] = (byte) (0x80 | codePoint & 0x3F);
            } else {
                // Out of room: an unpaired surrogate is still reported as malformed before the
                // bounds error, so bad input gives the same exception whatever the buffer size.
                if (c >= '\ud800' && c <= '\udfff'
                        && (i + 1 == sLen || !Character.isSurrogatePair((char) c, sequence.charAt(i + 1)))) {
                    throw new MalformedUtf8Exception(i, sLen);
                }
                throw new ArrayIndexOutOfBoundsException("Failed writing " + (char) c + " at index " + itemIndex);
            }
            ++i;
        }
        return itemIndex;
    }

    /**
     * Returns the encoded lengths of the given sequence
     *
     * @param sequence sequence
     * @return length of sequence
     */
    public static int encodedLength(String sequence) {
        // Starts at one byte per UTF-16 char, then adds 1 for each char from 128 to 2047, 2 for
        // each char from 2048 up, and 2 for each surrogate pair. So "aé€" gives 3 + 1 + 2 = 6.
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        int i = 0;
        while (i < utf16Length && sequence.charAt(i) < 128) {
            ++i;
        }
        while (i < utf16Length) {
            int charCount;
            char c = sequence.charAt(i);
            if (c < 2048) { // Lowest three-byte code point
                // (127 - c) >>> 31 is 1 exactly when c is above 127.
                utf8Length += 127 - c >>> 31; // branch free!
                ++i;
                continue;
            }
            int n = sequence.length();
            charCount = 0;
            // Once a char of 2048 or more is seen, the rest of the string is counted in this inner
            // loop and the outer loop ends.
            while (i < n) {
                char d;
                if ((d = sequence.charAt(i)) < 2048) {
                    charCount += 127 - d >>> 31; // branch free!
                } else {
                    charCount += 2;
                    if ('\ud800' <= d && d <= '\udfff') {
                        // A surrogate whose code point comes out below 0x10000 was not part of a
                        // valid pair and is rejected; a valid pair skips its low surrogate.
                        if (Character.codePointAt((CharSequence) sequence, (int) i) < 0x10000) {
                            throw new MalformedUtf8Exception(i, n);
                        }
                        ++i;
                    }
                }
                ++i;
            }
            utf8Length += charCount;
            break;
        }
        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 0x100000000L));
        }
        return utf8Length;
    }

    /**
     * Returns true when bytes from index up to limit form well-formed UTF-8; leading ASCII bytes
     * are skipped first.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        int i = index;
        while (i < limit && bytes[i] >= 0) {
            ++i;
        }
        if (i >= limit) {
            return true;
        }
        int state = 0;
        while (i < limit) {
            int byteValue = bytes[i];
            if (byteValue >= 0) {
                ++i;
                continue;
            }
            // Values below -32 are two-byte leads; leads below -62 are rejected, and the next byte
            // must be a continuation byte, at most -65.
            if (byteValue < -32) {
                if (i + 1 >= limit) {
                    state = decodeTrailingBytes(bytes, i + 1, limit);
                    break;
                }
                if (byteValue < -62 || bytes[(i + 1)] > -65) {
                    return false;
                }
                i += 2;
                continue;
            }
            // Three-byte leads: after lead -32 the second byte must be at least -96, and after
            // lead -19 it must be below -96.
            if (byteValue < -16) {
                if (i + 2 >= limit) {
                    state = decodeTrailingBytes(bytes, i + 1, limit);
                    break;
                }
                int b2 = bytes[(i + 1)];
                if (b2 > -65 ||
                        (byteValue == -32 && b2 < -96) ||
                        (byteValue == -19 && b2 >= -96) || bytes[(i + 2)] > -65) {
                    return false;
                }
                i += 3;
                continue;
            }
            if (i + 3 >= limit) {
                state = decodeTrailingBytes(bytes, i + 1, limit);
                break;
            }
            int b2 = bytes[(i + 1)];
            // Four-byte leads: the shifted sum folds the lead and second byte into one test that
            // is zero only for allowed combinations, and both later bytes must be continuation
            // bytes.
            if (b2 > -65 || (b2 + 112 + (byteValue << 28) >> 30) != 0 || bytes[(i + 2)] > -65 || bytes[(i + 3)] > -65) {
                return false;
            }
            i += 4;
        }
        // A sequence cut off by limit leaves a non-zero state, so the method returns false; a
        // range that ends cleanly leaves 0.
        return state == 0;
    }
}
