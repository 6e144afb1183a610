package codec.aztec;

import bitutil.BitArray;

/**
 * A token that copies a run of input bytes in binary shift mode.
 */
public final class ByteRunSegment extends TokenNode {

    public final short startIndex;
    public final short length;

    /**
     * Returns a run of input bytes following the token sequence previous.
     *
     * @param previous    The previous token sequence.
     * @param startIndex  The starting index of this run in the input byte array.
     * @param length      The number of bytes in this run.
     */
    public ByteRunSegment(TokenNode previous, int startIndex, int length) {
        super(previous);
        this.startIndex = (short) startIndex;
        this.length = (short) length;
    }

    @Override
    public final void appendTo(BitArray bitArray, byte[] text) {
        for (int i = 0; i < length; i++) {
            if (i == 0 || (i == 31 && length <= 62)) {
                // A header is written before the first byte, and again before byte 31
                // when the run is at most 62 bytes long
                bitArray.appendBits(31, 5);
                if (length > 62) {
                    bitArray.appendBits(length - 31, 16);
                } else if (i == 0) {
                    bitArray.appendBits(Math.min(length, 31), 5);
                } else {
                    bitArray.appendBits(length - 31, 5);
                }
            }
            bitArray.appendBits(text[startIndex + i], 8);
        }
    }


    @Override
    public final String toString() {
        return "<" + startIndex + "::" + (startIndex + length - 1) + ">";
    }

}
