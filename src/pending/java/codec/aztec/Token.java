package codec.aztec;

/**
 * Encoder state: the tip of a token chain together with the current mode, the length of the
 * current binary shift and the cumulative bit count.
 */
public final class Token {
    public static final Token INITIAL = new Token(TokenNode.EMPTY, 0, 0, 0);

    // The token sequence so far.
    public final TokenNode previous;

    public final int mode;
    // Number of bytes in the current binary shift, zero if none is open
    public final int binaryShiftLength;

    // The cumulative bit count of the token chain
    public final int bitCount;


    public Token(TokenNode previous, int mode, int binaryShiftLength, int bitCount){
        this.previous = previous;
        this.mode = mode;
        this.binaryShiftLength = binaryShiftLength;
        this.bitCount = bitCount;
    }

    /**
     * Adds one more byte to the current binary shift.
     *
     * @param position The index of the new character.
     */
    public final Token latchTo(int position) {
        TokenNode previous = this.previous;
        int mode = this.mode;
        int bitCount = this.bitCount;
        if (mode == 4 || mode == 2) {
            // Modes 2 and 4 latch back to mode 0 first
            int modeBits = AztecTables.LATCH_TABLE[mode][0];
            mode = 0;
            int modeBitCount = modeBits >> 16;
            previous = new SimpleToken(previous, modeBits & 0xFFFF, modeBitCount);
            bitCount += modeBitCount;
        }
        int binaryShiftLength = this.binaryShiftLength;
        // Extra header bits are needed at lengths 0, 31 and 62
        int deltaBitCount = binaryShiftLength == 0 || binaryShiftLength == 31 ? 18
                : binaryShiftLength == 62 ? 9 : 8;
        Token result = new Token(previous, mode, binaryShiftLength + 1, bitCount + deltaBitCount);
        if (result.binaryShiftLength == 2078) {
            // Close the binary shift at 2078 bytes
            return result.endBinaryShift(position + 1);
        }
        return result;
    }

    /**
     * Closes the current binary shift, if any, as a byte run ending before position.
     *
     * @param position The index of the new character.
     */
    public final Token endBinaryShift(int position) {
        final int length = binaryShiftLength;
        if (length == 0) {
            // Nothing to do here
            return this;
        }
        final TokenNode lastToken = previous;

        final TokenNode newToken = new ByteRunSegment(lastToken, position - length, length);

        return new Token(newToken, mode, 0, bitCount);
    }

    /**
     * {@code true} if "this" needs no more bits than "that", counting the latch to the mode of
     * "that" and the cost of a longer open binary shift.
     *
     * @param that other token
     * @return true, if "this" is as good or better than "that"
     */
    public final boolean isBetterThan(Token that) {
        int newModeBitCount = this.bitCount + (AztecTables.LATCH_TABLE[mode][that.mode] >> 16);
        if (that.binaryShiftLength > 0 &&
                (this.binaryShiftLength == 0 || this.binaryShiftLength > that.binaryShiftLength)) {
            newModeBitCount += 10;
        }
        return newModeBitCount <= that.bitCount;
    }

    public final Token addShift(int newMode, int value) {
        // Do any latches first
        TokenNode previous = this.previous;
        int bitCount = this.bitCount;
        if (newMode != mode) {
            int modeBits = AztecTables.LATCH_TABLE[mode][newMode];
            int modeBitCount = modeBits >> 16;
            previous = new SimpleToken(previous, modeBits & 0xFFFF, modeBitCount);
            bitCount += modeBitCount;
        }
        // Mode 2 uses 4-bit values, the others 5-bit values
        final int shiftBit = newMode == 2 ? 4 : 5;
        previous = new SimpleToken(previous, value, shiftBit);
        return new Token(previous, newMode, 0, bitCount + shiftBit);
    }


    public final Token addBinaryShift(int shiftMode, int value) {
        final int largeBitCount = mode == 2 ? 4 : 5;

        int shiftBits = AztecTables.SHIFT_TABLE[mode][shiftMode];
        TokenNode newToken = new SimpleToken(previous, shiftBits, largeBitCount);
        newToken = new SimpleToken(newToken, value, 5);

        return new Token(newToken, mode, 0, bitCount + 5 + largeBitCount);
    }


    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", AztecTables.MODE_NAMES[mode], bitCount, binaryShiftLength);
    }
}
