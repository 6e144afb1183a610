/*
 * A token chain node that writes a fixed value of bitCount bits. The constructor narrows both
 * numbers to short.
 */
package codec.aztec;

import bitutil.BitArray;

/**
 * A single token.
 */
public final class SimpleToken extends TokenNode {

    // Value and bit length of the token
    public final short value;
    public final short bitCount;

    public SimpleToken(TokenNode previous, int value, int bitCount){
        super(previous);
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final void appendTo(BitArray bitArray, byte[] text) {
        bitArray.appendBits(value, bitCount);
    }


    @Override
    public final String toString() {
        int value = this.value & ((1 << bitCount) - 1);
        value |= 1 << bitCount;
        // Setting a bit just above the value and dropping the first digit pads it with zeros. For
        // example, value 5 with 5 bits gives <00101>.
        return '<' + Integer.toBinaryString(value | (1 << bitCount)).substring(1) + '>';
    }

}
