package unnamed;

public final class HashUtils {
    // Mixes the bits of an int: multiply, rotate left by 15, multiply again
    public static int scramble(int value) {
        // Both multiplications wrap on overflow, so every int input has a defined result.
        value = value * -862048943;
        value = Integer.rotateLeft(value, 15);
        return value * 461845907;
    }

    // Folds a string into a running hash the way the hashCode methods do: (hash + hashCode) * multiplier
    public static int addHash(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
