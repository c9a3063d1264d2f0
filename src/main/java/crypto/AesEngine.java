/*
 * Implements the AES block transform with lookup tables. A static block fills the substitution
 * boxes and four round tables for each direction once per class load. The constructor expands a
 * key into an encryption round-key schedule and a decryption round-key schedule. cipherBlock
 * transforms one four-word block in place, using whichever key words and tables the caller passes,
 * and writes only to its data array.
 */
package crypto;

import com.google.android.gms.internal.measurement.s1_2;

/**
 * Table-driven AES block transform with precomputed encryption and decryption key schedules.
 */
public final class AesEngine {

    /**
     * Round constants, powers of two in the field. Entry n serves the n-th rotation step of the
     * key schedule; entry 0 is never read, because index / keyLength is at least 1 there.
     */
    public static final int[] rcon;

    public static final int[] encTable0;

    public static final int[] encTable1;

    public static final int[] encTable2;

    public static final int[] encTable3;

    public static final int[] decTable0;

    public static final int[] decTable1;

    public static final int[] decTable2;

    public static final int[] decTable3;

    public static final int[] sBox;

    public static final int[] invSBox;

    public final int[] encKeySchedule;

    public final int[] decKeySchedule;

    public final int rounds;

    public final int keyLength;

    public final int expandedKeyLength;

    public final int[] keyWords;

    static {
        sBox = new int[256];
        invSBox = new int[256];
        encTable0 = new int[256];
        encTable1 = new int[256];
        encTable2 = new int[256];
        encTable3 = new int[256];
        decTable0 = new int[256];
        decTable1 = new int[256];
        decTable2 = new int[256];
        decTable3 = new int[256];
        rcon = new int[]{
                0,
                1,
                2,
                4,
                8,
                16,
                32,
                64,
                128,
                27,
                54
        };

        // x2[i] is i times two in the AES field: a left shift, reduced by 0x011b on overflow, so
        // 0x80 becomes 0x100 ^ 0x11b = 0x1b.
        int[] x2 = new int[256];
        for (int i = 0; i < 256; ++i) {
            x2[i] = (i < 128) ? (i << 1) : ((i << 1) ^ 0x011b);
        }

        int x = 0;
        int y = 0;
        for (int i = 0; i < 256; ++i) {
            // Affine step on y, which is kept equal to x's inverse (0 for 0): y is XORed with its
            // shifts by 1 to 4, folded back to a byte and XORed with 0x63, so sBox[0] = 0x63.
            int t = y ^ (y << 1) ^ (y << 2) ^ (y << 3) ^ (y << 4);
            t = 0x63 ^ (t >>> 8) ^ (t & 0xFF);
            sBox[x] = t;
            invSBox[t] = x;
            int x4 = x2[x];
            int x16 = x2[x4];
            int x64 = x2[x16];
            // h holds the bytes t, t, 3t, 2t from high to low; the rotations give encTable0 = 2t,
            // t, t, 3t, and each later table is shifted one byte further.
            int h = (x2[t] * 0x101) ^ (t * 0x01010100);
            encTable0[x] = (h << 24) | (h >>> 8);
            encTable1[x] = (h << 16) | (h >>> 16);
            encTable2[x] = (h << 8) | (h >>> 24);
            encTable3[x] = h;

            // x4, x16 and x64 hold x times 2, 4 and 8, so h holds 9x, 13x, 11x, 14x from high to
            // low. Storing it under t = sBox[x] makes each decTable entry combine the inverse box
            // with the inverse mix.
            h = (x64 * 0x01010101) ^ (x16 * 0x010001) ^ (x4 * 0x0101) ^ (x * 0x01010100);

            decTable0[t] = (h << 24) | (h >>> 8);
            decTable1[t] = (h << 16) | (h >>> 16);
            decTable2[t] = (h << 8) | (h >>> 24);
            decTable3[t] = h;

            if (x == 0) {
                x = y = 1;
            } else {
                // Multiplies x by one field constant and y by that constant's inverse, so y stays
                // x's inverse; from x = y = 1 the next pair is x = 0x52, y = 5.
                x = x4 ^ x2[x2[x2[x4 ^ x64]]];
                y ^= x2[x2[y]];
            }
        }
    }

    public AesEngine(byte[] key) {
        this.keyWords = s1_2.z(key);
        this.keyLength = keyWords.length;
        // Four key words give 10 rounds and 4 * 11 = 44 schedule words: four for the initial
        // whitening plus four per round.
        this.rounds = this.keyLength + 6;

        this.expandedKeyLength = 4 * (this.rounds + 1);
        this.encKeySchedule = new int[expandedKeyLength];

        int index = 0, previousWord, tempWord;
        // The first keyLength words are the key itself. Each later word XORs the word keyLength
        // back with the previous word; at every multiple of keyLength that previous word is first
        // rotated left a byte, substituted and XORed with a round constant.
        while (index < expandedKeyLength) {
            boolean prevSub = false, rotate = (index % this.keyLength) == 0;
            if (index < this.keyLength) {
                tempWord = keyWords[index];
            } else {
                previousWord = encKeySchedule[index - 1];
                if (rotate) {
                    previousWord = (previousWord >>> 24) | (previousWord << 8);
                    prevSub = true;
                } else {
                    // With more than six key words, the word four past each multiple is
                    // substituted without rotation, e.g. index 12 with 8 words.
                    prevSub = (this.keyLength > 6) && (index % this.keyLength == 4);
                }
                tempWord = prevSub ?
                        (
                                (sBox[previousWord >>> 24] << 24)
                                        | (sBox[(previousWord >>> 16) & 0xff] << 16)
                                        | (sBox[(previousWord >>> 8) & 0xff] << 8)
                                        | (sBox[previousWord & 0xff])
                        ) ^ (rotate ? (rcon[index / this.keyLength] << 24) : 0)
                        : previousWord;
                tempWord ^= encKeySchedule[index - this.keyLength];
            }
            encKeySchedule[index++] = tempWord;
        }

        this.decKeySchedule = new int[expandedKeyLength];

        index = 0;
        while (index < expandedKeyLength) {
            int i = (expandedKeyLength - index);
            // Takes the encryption words in reverse round order, with the first word of each group
            // from i - 4; with 44 words, group 0 is enc[40], enc[43], enc[42], enc[41].
            tempWord = index % 4 != 0 ? encKeySchedule[i] : encKeySchedule[i - 4];
            // The first and last groups are copied as they are; middle words go through sBox and
            // then the decryption tables, which leaves the inverse mix of each word.
            if (index < 4 || i <= 4) {
                decKeySchedule[index++] = tempWord;
            } else {
                decKeySchedule[index++] =
                        decTable0[sBox[tempWord >>> 24]]
                                ^ decTable1[sBox[(tempWord >>> 16) & 0xff]]
                                ^ decTable2[sBox[(tempWord >>> 8) & 0xff]]
                                ^ decTable3[sBox[tempWord & 0xff]];

            }
        }
    }

    /**
     * Reads key words from cipherText: four before the rounds, then four for each of rounds - 1
     * table rounds and a final plain-substitution round, 4 * (rounds + 1) words in all. With
     * encKeySchedule, encTable0..3 and sBox, this is the forward transform.
     */
    public final void cipherBlock(int[] plainText, int offset, int[] cipherText, int[] t0, int[] t1, int[] t2, int[] t3, int[] sBox) {
        int round = 1;
        // The four-word block is transformed in place at its starting offset
        int blockStart = offset;
        int x0 = plainText[offset++] ^ cipherText[0];
        int x1 = plainText[offset++] ^ cipherText[1];
        int x2 = plainText[offset++] ^ cipherText[2];
        int x3 = plainText[offset] ^ cipherText[3];
        int t00, t10, t20, t30;
        // The data index is kept in blockStart, so offset becomes the key-word index from here,
        // starting after the four whitening words.
        offset = 4;
        for (; round < rounds; round++) {
            t00 = t0[x0 >>> 24]
                    ^ t1[(x1 >>> 16) & 0xff]
                    ^ t2[(x2 >>> 8) & 0xff]
                    ^ t3[x3 & 0xff]
                    ^ cipherText[offset++];
            t10 = t0[x1 >>> 24]
                    ^ t1[(x2 >>> 16) & 0xff]
                    ^ t2[(x3 >>> 8) & 0xff]
                    ^ t3[x0 & 0xff]
                    ^ cipherText[offset++];
            t20 = t0[x2 >>> 24]
                    ^ t1[(x3 >>> 16) & 0xff]
                    ^ t2[(x0 >>> 8) & 0xff]
                    ^ t3[x1 & 0xff]
                    ^ cipherText[offset++];
            t30 = t0[x3 >>> 24]
                    ^ t1[(x0 >>> 16) & 0xff]
                    ^ t2[(x1 >>> 8) & 0xff]
                    ^ t3[x2 & 0xff]
                    ^ cipherText[offset++];
            x0 = t00;
            x1 = t10;
            x2 = t20;
            x3 = t30;
        }
        // The last round places sBox bytes directly without the round tables, because it has no
        // column mixing.
        t00 = ((sBox[x0 >>> 24] << 24)
                | (sBox[(x1 >>> 16) & 0xff] << 16)
                | (sBox[(x2 >>> 8) & 0xff] << 8)
                | sBox[x3 & 0xff])
                ^ cipherText[offset++];
        t10 = ((sBox[x1 >>> 24] << 24)
                | (sBox[(x2 >>> 16) & 0xff] << 16)
                | (sBox[(x3 >>> 8) & 0xff] << 8)
                | sBox[x0 & 0xff])
                ^ cipherText[offset++];
        t20 = ((sBox[x2 >>> 24] << 24)
                | (sBox[(x3 >>> 16) & 0xff] << 16)
                | (sBox[(x0 >>> 8) & 0xff] << 8)
                | sBox[x1 & 0xff])
                ^ cipherText[offset++];
        t30 = ((sBox[x3 >>> 24] << 24)
                | (sBox[(x0 >>> 16) & 0xff] << 16)
                | (sBox[(x1 >>> 8) & 0xff] << 8)
                | sBox[x2 & 0xff])
                ^ cipherText[offset];
        // Written only after all four words are computed, since each output word reads every input
        // word.
        plainText[blockStart] = t00;
        plainText[blockStart + 1] = t10;
        plainText[blockStart + 2] = t20;
        plainText[blockStart + 3] = t30;
    }

}
