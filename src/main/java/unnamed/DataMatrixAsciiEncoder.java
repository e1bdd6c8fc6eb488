/*
 * Encodes input characters as one length-prefixed block. It copies characters from the context,
 * writes a one- or two-character length header, then emits every character through a
 * position-dependent offset.
 */
package unnamed;

public final class DataMatrixAsciiEncoder implements e11 {
    public int getBlockSize() {
        return 5;
    }

    // Adds a position-dependent offset to the codeword, wrapping values above 255.
    private static char encodeChar(char c, int i) {
        int value = c + 1 + ((i * 149) % 255);
        return (char) (value <= 255 ? value : value - 256);
    }

    @Override
    public void a(i11 context) {
        StringBuilder sb = new StringBuilder();
        // Placeholder for the length header; it stays 0 when neither input nor capacity remains.
        sb.append((char) 0);
        while (context.i()) {
            sb.append(context.c());
            context.f++;
            // Copying stops once fq1.n returns something other than getBlockSize(), and 0 is then
            // passed to context.o.
            if (fq1.n(context.d(), context.f, getBlockSize()) != getBlockSize()) {
                context.o(0);
                break;
            }
        }
        int length = sb.length() - 1;
        int newCount = context.a() + length + 1;
        context.q(newCount);
        boolean hasCapacityLeft = context.g().a() - newCount > 0;
        if (context.i() || hasCapacityLeft) {
            // Example: a length of 300 gives header chars 250 and 50, since 300/250+249 = 250 and
            // 300%250 = 50. A length of 1555 gives 255 and 55.
            if (length <= 249) {
                sb.setCharAt(0, (char) length);
            } else if (length <= 1555) {
                sb.setCharAt(0, (char) ((length / 250) + 249));
                sb.insert(1, (char) (length % 250));
            } else {
                throw new IllegalStateException(String.valueOf(length).length() != 0 ? "Message length not in valid ranges: ".concat(String.valueOf(length)) : new String("Message length not in valid ranges: "));
            }
        }
        int length2 = sb.length();
        for (int i = 0; i < length2; i++) {
            context.r(encodeChar(sb.charAt(i), context.a() + 1));
        }
    }
}
