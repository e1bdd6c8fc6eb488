package unnamed;

public final class AsciiEncodation implements Encoder {
    private static char encodeDigitPair(char c1, char c2) {
        // A digit pair becomes one value of 130 plus its two-digit number. Example: "07" gives 137
        // and "99" gives 229.
        if (HighLevelUtils.isDigit(c1) && HighLevelUtils.isDigit(c2)) {
            return (char) (((c1 - '0') * 10) + (c2 - '0') + 130);
        }
        throw new IllegalArgumentException("not digits: " + c1 + c2);
    }

    public int getMode() {
        return 0;
    }

    @Override // unnamed.Encoder
    public void encode(EncoderContext encoderContext) {
        // Two or more digits at the current position are always packed in pairs before any mode
        // change is considered.
        if (HighLevelUtils.countDigits(encoderContext.getMessage(), encoderContext.pos) >= 2) {
            encoderContext.writeChar(encodeDigitPair(encoderContext.getMessage().charAt(encoderContext.pos), encoderContext.getMessage().charAt(encoderContext.pos + 1)));
            encoderContext.pos += 2;
            return;
        }
        char symbolCount = (char) encoderContext.getSymbolCount();
        int lookAheadTest = HighLevelUtils.lookAheadTest(encoderContext.getMessage(), encoderContext.pos, getMode());
        if (lookAheadTest != getMode()) {
            // On a mode change only the switch value is written. pos is not advanced, so the new
            // mode's encoder consumes the character.
            switch (lookAheadTest) {
                case 1:
                    encoderContext.writeChar((char) 230);
                    encoderContext.setMode(1);
                    return;
                case 2:
                    encoderContext.writeChar((char) 239);
                    encoderContext.setMode(2);
                    return;
                case 3:
                    encoderContext.writeChar((char) 238);
                    encoderContext.setMode(3);
                    return;
                case 4:
                    encoderContext.writeChar((char) 240);
                    encoderContext.setMode(4);
                    return;
                case 5:
                    encoderContext.writeChar((char) 231);
                    encoderContext.setMode(5);
                    return;
                default:
                    throw new IllegalStateException("Illegal mode: " + lookAheadTest);
            }
        } else if (HighLevelUtils.isExtendedAscii(symbolCount)) {
            encoderContext.writeChar((char) 235);
            encoderContext.writeChar((char) (symbolCount - 127));
            encoderContext.pos++;
        } else {
            // Plain values are written as the value plus one.
            encoderContext.writeChar((char) (symbolCount + 1));
            encoderContext.pos++;
        }
    }
}
