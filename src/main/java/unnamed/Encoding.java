/*
 * Wraps a name that may not be null as a small value type. Two instances are equal when their
 * names are equal, and hashCode depends on the name alone, so equal instances hash alike.
 */
package unnamed;

public final class Encoding {
    public final String name;

    private Encoding(String name) {
        // Rejecting null here lets equals and hashCode call the name's methods with no null checks
        // of their own.
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return CallbackDispatcher.appendBoth(new StringBuilder("Encoding{name=\""), name, "\"}");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) obj;
        return this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // The XOR keeps the hash a function of the name alone, so equal names still give equal
        // hashes.
        return this.name.hashCode() ^ 1000003;
    }
}
