/*
 * Maps one character to one or two small code values, appends them to a StringBuilder, and returns
 * how many it appended, so callers can count output length. Space, digits and lowercase letters
 * take one value each. Other ASCII characters take a shift value of 0, 1 or 2, followed by an
 * offset within that shift's set.
 */
package unnamed;

public final class CharacterEncoder extends EncoderBase {
    @Override
    public int getMaxSize() {
        return 2;
    }

    @Override
    public int encodeChar(char ch, StringBuilder builder) {
        if (ch == ' ') {
            builder.append((char) 3);
            return 1;
        }
        if (ch >= '0' && ch <= '9') {
            builder.append((char) ((ch - '0') + 4));
            return 1;
        }
        if (ch >= 'a' && ch <= 'z') {
            // Example: 'b' gives 1 + 14 = 15.
            builder.append((char) ((ch - 'a') + 14));
            return 1;
        }
        if (ch < ' ') {
            builder.append((char) 0);
            builder.append((char) ch);
            return 2;
        }
        if (ch >= '!' && ch <= '/') {
            builder.append((char) 1);
            builder.append((char) (ch - '!'));
            return 2;
        }
        if (ch >= ':' && ch <= '@') {
            builder.append((char) 1);
            builder.append((char) ((ch - ':') + 15));
            return 2;
        }
        if (ch >= '[' && ch <= '_') {
            builder.append((char) 1);
            builder.append((char) ((ch - '[') + 22));
            return 2;
        }
        if (ch == '`') {
            builder.append((char) 2);
            builder.append((char) (ch - '`'));
            return 2;
        }
        if (ch >= 'A' && ch <= 'Z') {
            builder.append((char) 2);
            // Example: 'A' appends 2, then 0 + 1 = 1.
            builder.append((char) ((ch - 'A') + 1));
            return 2;
        }
        if (ch >= '{' && ch <= 127) {
            builder.append((char) 2);
            builder.append((char) ((ch - '{') + 27));
            return 2;
        }
        builder.append("");
        // Above 127 the count is the count for ch minus 128, plus 2. The reduction repeats until
        // ch falls into the ASCII range.
        return encodeChar((char) (ch - 128), builder) + 2;
    }
}
