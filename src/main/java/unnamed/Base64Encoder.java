/*
 * Maps message characters from 32 to 94 to six-bit values and packs each group of four into three
 * codewords written to the EncodeState. encode reads characters from dst.pos and flushes every
 * full group. It stops early when EncoderHelper.lookAhead no longer reports groupSize(). It then
 * appends value 31 to the leftover group, and writeRun decides whether that tail is written or
 * handed back by rewinding dst.pos. Both ways out end with signalEncoderChange(0).
 */
package unnamed;

public final class Base64Encoder implements Encoder {

    @Override
    public void encode(EncodeState dst) {
        final StringBuilder groupBuffer = new StringBuilder();

        while (dst.hasMoreChars()) {
            final char ch = dst.currentChar();

            appendEncodedChar(ch, groupBuffer);
            dst.pos += 1;

            if (groupBuffer.length() >= 4) {
                dst.writeCodewords(encodeGroup(groupBuffer, 0));
                groupBuffer.delete(0, 4);

                // The check runs only after a full group, so a switch never splits a group of
                // four.
                if (EncoderHelper.lookAhead(dst.message(), dst.pos, groupSize()) != groupSize()) {
                    dst.signalEncoderChange(0);
                    break;
                }
            }
        }
        // After a break the buffer is empty, so the tail is just this value; otherwise the value
        // follows up to three leftover characters.
        groupBuffer.append((char)31);
        writeRun(dst, groupBuffer);
    }

    public int groupSize() {
        return 4;
    }

    private static void appendEncodedChar(final char ch, final StringBuilder groupBuffer) {
        // Characters outside 32..94 go to rejectChar and add nothing to the group.
        if (ch < 32 || ch > 94) {
            EncoderHelper.rejectChar(ch);
            return;
        }

        // For example ' ' (32) stays 32 and 'A' (65) becomes 1, so every stored value fits in six
        // bits.
        if (ch <= 63) groupBuffer.append((char)ch);
        else groupBuffer.append((char)(ch - 64));
    }

    /**
     Packs up to 4 six-bit characters of the group, starting at index i, into up to 3 characters.

     @param group the characters to pack
     @param i the index of the first character to pack
     @return a non-empty String of length from 1 to 3, inclusive
     */
    private static String encodeGroup(final CharSequence group, final int i) {
        final int len = group.length() - i;

        if (len == 0) throw new IllegalStateException("StringBuilder must not be empty");

        // Values 1, 2, 3, 4 give 262144 + 8192 + 192 + 4 = 270532, whose three bytes are 4, 32 and
        // 196.
        final int intValue = (group.charAt(i) << 18) +
                ((len >= 2 ? group.charAt(i+1) : 0) << 12) +
                ((len >= 3 ? group.charAt(i+2) : 0) << 6) +
                (len >= 4 ? group.charAt(i+3) : 0);

        final char char0 = (char)((intValue >> 16) & 255);
        final char char1 = (char)((intValue >> 8) & 255);
        final char char2 = (char)(intValue & 255);

        final StringBuilder result = new StringBuilder(3);
        result.append(char0);
        if (len >= 2) result.append(char1);
        if (len >= 3) result.append(char2);

        return result.toString();
    }

    private static void writeRun(final EncodeState dst, final CharSequence group) {
        try {
            final int len = group.length();

            if (len == 0) return;
            if (len == 1) {
                dst.updateSymbolInfo();
                int available = dst.symbolInfo().dataCapacity() - dst.codewordCount();
                final int remaining = dst.remainingChars();
                if (remaining > available) {
                    dst.updateSymbolInfo(dst.codewordCount() + 1);
                    available = dst.symbolInfo().dataCapacity() - dst.codewordCount();
                }
                // A lone terminator is dropped when the remaining characters fit and at most two
                // codewords are free.
                if (remaining <= available && available <= 2) return;
            }
            if (len > 4) throw new IllegalStateException("Count must not exceed 4");

            final int restChars = len - 1;
            final String text = encodeGroup(group, 0);
            // restChars leaves out the terminator that encode appended.
            boolean sizeFallback = !dst.hasMoreChars() && restChars <= 2;

            if (restChars <= 2) {
                dst.updateSymbolInfo(dst.codewordCount() + restChars);
                if (dst.symbolInfo().dataCapacity() - dst.codewordCount() >= 3) {
                    dst.updateSymbolInfo(dst.codewordCount() + text.length());
                    sizeFallback = false;
                }
            }

            // Instead of writing a short tail, the symbol size is reset and dst.pos moves back, so
            // those characters are read again after the encoder change.
            if (sizeFallback) {
                dst.resetSymbolInfo();
                // rewind over the characters left in the group
                dst.pos -= restChars;
            } else {
                dst.writeCodewords(text);
            }
        } finally {
            // Runs on every path, including the early return and the thrown exception.
            dst.signalEncoderChange(0);
        }
    }
}
