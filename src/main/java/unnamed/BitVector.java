/*
 * Growable bit sequence packed into 32-bit ints, with bit i stored at bit i mod 32 of word i / 32.
 * Bits are added only by appending. appendBits emits a value most significant bit first, and
 * writeBytes reads bits back out into bytes, also most significant first.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {
    public int[] bits;
    public int size;

    public BitVector() {
        this.size = 0;
        this.bits = new int[1];
    }

    private void ensureCapacity(int requiredBits) {
        // bits.length << 5 is the capacity in bits; the array grows only when a request exceeds
        // it.
        if (requiredBits > (this.bits.length << 5)) {
            int[] newBits = wordsForBits(requiredBits);
            int[] oldBits = this.bits;
            System.arraycopy(oldBits, 0, newBits, 0, oldBits.length);
            this.bits = newBits;
        }
    }

    private static int[] wordsForBits(int bitCount) {
        // Rounds up to whole words: 33 bits need (33 + 31) / 32 = 2 ints.
        return new int[((bitCount + 32) - 1) / 32];
    }

    public void appendBit(boolean bit) {
        ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int position = this.size;
            int word = position / 32;
            // Example: position 37 sets bit 5 of word 1. A false bit needs no write because this
            // relies on bits past size being zero.
            words[word] = (1 << (position & 31)) | words[word];
        }
        this.size++;
    }

    public void appendAll(BitVector array) {
        int sizeInBits = array.size;
        ensureCapacity(this.size + sizeInBits);
        // sizeInBits is read before the loop, so appending a vector to itself copies it once
        // instead of looping forever.
        for (int i = 0; i < sizeInBits; i++) {
            appendBit(array.getBit(i));
        }
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(this.size + numBits);
        while (numBits > 0) {
            // Example: value 5 with numBits 3 appends 1, 0, 1; bits of value above numBits are
            // ignored.
            appendBit(((value >> (numBits - 1)) & 1) == 1);
            numBits--;
        }
    }

    @Override // java.lang.Object
    public BitVector clone() {
        return new BitVector((int[]) this.bits.clone(), this.size);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (!(other instanceof BitVector)) {
            return false;
        }
        BitVector bitarray = (BitVector) other;
        return this.size == bitarray.size && Arrays.equals(this.bits, bitarray.bits);
    }

    public boolean getBit(int index) {
        return (this.bits[index / 32] & (1 << (index & 31))) != 0;
    }

    public int getSizeInBits() {
        return this.size;
    }

    public int getSizeInBytes() {
        // Rounds up: 9 bits take 2 bytes.
        return (this.size + 7) / 8;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(this.bits) + (this.size * 31);
    }

    public void writeBytes(int bitOffset, byte[] array, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int value = 0;
            for (int j = 0; j < 8; j++) {
                if (getBit(bitOffset)) {
                    // The first bit read becomes bit 7 of the byte, so the eight bits from
                    // bitOffset map to 0x80 down to 0x01.
                    value |= 1 << (7 - j);
                }
                bitOffset++;
            }
            array[offset + i] = (byte) value;
        }
    }

    public void xorWith(BitVector other) {
        if (this.size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int i = 0; i < this.bits.length; i++) {
            int[] words = this.bits;
            words[i] = words[i] ^ other.bits[i];
        }
    }

    @Override
    public String toString() {
        // The capacity allows one char per bit plus a space before every group of eight.
        StringBuilder sb = new StringBuilder((this.size / 8) + this.size + 1);
        for (int i = 0; i < this.size; i++) {
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(getBit(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }
}
