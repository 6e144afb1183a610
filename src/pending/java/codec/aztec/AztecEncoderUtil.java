/*
 * Building blocks of an Aztec barcode encoder. drawBullseye draws the finder rings and orientation
 * marks, and stuffBits cuts a bit stream into codewords. addErrorCorrection has rsEncoder add
 * check words over the Galois field for the word size, then writes the words back as bits padded
 * to the exact bit count.
 */
package codec.aztec;

import helpers.AnrWatchdogHost;

import bitutil.BitArray;
import bitutil.BitMatrix;

import galois.GaloisField;

public abstract class AztecEncoderUtil {


    public static final int[] EMPTY_ARRAY = {};


    public static void drawBullseye(BitMatrix matrix, int center, int size){

        // Draws square rings at each even radius below size. For example, size 5 gives rings at
        // radius 0, 2 and 4, and radius 0 is the center bit.
        for (int i = 0; i < size; i += 2) {
            for (int j = center - i; j <= center + i; j++) {
                matrix.set(j, center - i);
                matrix.set(j, center + i);
                matrix.set(center - i, j);
                matrix.set(center + i, j);
            }
        }

        // The orientation marks set three bits around (center-size, center-size), two at
        // (center+size, center-size) and (center+size, center-size+1), and one at (center+size,
        // center+size-1).
        int positionOffset = center - size;
        matrix.set(positionOffset, positionOffset);
        matrix.set(positionOffset + 1, positionOffset);
        matrix.set(positionOffset, positionOffset + 1);
        positionOffset = center + size;
        matrix.set(positionOffset, center - size);
        matrix.set(positionOffset, center - size + 1);
        matrix.set(positionOffset, positionOffset - 1);
    }

    public static BitArray addErrorCorrection(BitArray stuffedBits, int totalSizeBits, int wordSize) {
        int messageSizeInWords = stuffedBits.size / wordSize;
        GaloisField field;

        switch (wordSize) {

            case 4:
                field = GaloisField.FIELD_4;
                break;
            case 6:
                field = GaloisField.FIELD_6;
                break;
            case 8:
                field = GaloisField.FIELD_8;
                break;
            case 10:
                field = GaloisField.FIELD_10;
                break;
            case 12:
                field = GaloisField.FIELD_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        AnrWatchdogHost rsEncoder = new AnrWatchdogHost(field);
        int totalSizeInFullWords = totalSizeBits / wordSize;

        int[] messageWords = new int[totalSizeInFullWords];

        int messageWordCount = stuffedBits.size / wordSize;
        // Packs each word with the most significant bit first. With word size 6, the bits 101100
        // become 44.
        for (int word = 0; word < messageWordCount; word++) {
            int values = 0;
            for (int i = 0; i < wordSize; i++) {
                int position = word * wordSize + i;
                values |= (stuffedBits.get(position)) ? 1 << wordSize - i - 1 : 0;
            }
            messageWords[word] = values;
        }

        // encode must fill the trailing check words of messageWords in place, because this array
        // is what gets written out. The message may not have more words than totalSizeInFullWords.
        rsEncoder.encode(totalSizeInFullWords - messageSizeInWords, messageWords);

        // Leading zeros make the output exactly totalSizeBits long. For example, 100 bits at word
        // size 6 gives 4 zeros and 16 words.
        int startPad = totalSizeBits % wordSize;
        BitArray messageBits = new BitArray();
        messageBits.appendBits(0, startPad);
        for(int messageWord : messageWords){
            messageBits.appendBits(messageWord, wordSize);
        }

        return messageBits;
    }

    // Splits the bits into words, padding missing bits with ones; a word whose bits apart from
    // the lowest are all equal gets a stuffed bit and the next word starts one bit earlier
    public static BitArray stuffBits(BitArray bits, int wordSize) {
        BitArray out = new BitArray();

        int bitsSize = bits.size;
        // The mask covers every bit but the lowest. Word size 6 gives 62.
        int mask = (1 << wordSize) - 2;
        for (int i = 0; i < bitsSize; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                if (i + j >= bitsSize || bits.get(i + j)) {
                    word |= 1 << (wordSize - 1 - j);
                }
            }
            if ((word & mask) == mask) {
                out.appendBits(word & mask, wordSize);
                // The last bit read was not consumed, so the next word starts with it. For
                // example, word size 4 and input 1111 give 1110, and then the fourth bit is read
                // again.
                i--;
            } else if ((word & mask) == 0) {
                out.appendBits(word | 1, wordSize);
                i--;
            } else {
                out.appendBits(word, wordSize);
            }
        }
        return out;
    }



}
