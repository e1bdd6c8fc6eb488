package unnamed;

public final class Murmur3 {
    // Scrambles one 32-bit block before it is mixed into the hash state.
    public static int mixK1(int k1) {
        // The products are computed as long and then cut to int, which keeps the same low 32 bits
        // as wrapping int multiplication.
        return (int) (Integer.rotateLeft((int) (k1 * -862048943L), 15) * 461845907L);
    }
}
