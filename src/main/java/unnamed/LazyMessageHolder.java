/*
 * Holds a value that can exist as a message, as serialized bytes, or both, and serializes the
 * message only when bytes are first asked for. getCachedBytes fills the byte cache under the
 * object lock, while replaceValue and setIfAbsent change the message and drop the cache so the
 * next read serializes again. equals compares by message when either side has one, filling an
 * empty side from a snapshot, and by bytes otherwise.
 */
package unnamed;

public class LazyMessageHolder {

    // Message form of the value.
    public volatile MessageOrBuilder primaryValue;

    // Serialized representation.
    public volatile ByteBlob cachedBytes;

    /**
     * Prefers the cached byte length, which needs no serialization; with neither form present the
     * size is 0.
     */
    public final int size() {
        if (cachedBytes != null) {
            return ((ArrayByteBlob) cachedBytes).bytes.length;
        } else if (primaryValue != null) {
            return primaryValue.getSerializedSize();
        } else {
            return 0;
        }
    }

    public final ByteBlob getCachedBytes() {
        if (cachedBytes != null) {
            return cachedBytes;
        }

        // Double-checked: the volatile read above is the lock-free path, and the second check
        // under the lock lets only the first thread in serialize while later ones reuse its
        // result.
        synchronized (this) {
            if (cachedBytes != null) {
                return cachedBytes;
            }

            if (primaryValue == null) {
                // No message at all, so the serialized form is empty
                cachedBytes = ByteBlob.EMPTY;
            } else {
                cachedBytes = primaryValue.toByteString();
            }
            return cachedBytes;
        }
    }


    public final MessageOrBuilder replaceValue(MessageOrBuilder value) {
        MessageOrBuilder oldValue = primaryValue;
        // Dropping the cache makes the next getCachedBytes serialize the new value; the returned
        // old value may be null.
        cachedBytes = null;
        primaryValue = value;

        return oldValue;
    }

    public final void setIfAbsent(MessageOrBuilder valueIfAbsent) {
        if (primaryValue != null) {
            return;
        }

        // Checked again under the lock so two racing callers cannot both install a value; the
        // first one wins and later values are ignored.
        synchronized (this) {
            if (primaryValue == null) {
                MessageOrBuilder newValue = valueIfAbsent;
                primaryValue = newValue;
                cachedBytes = null;
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyMessageHolder)) {
            return false;
        }

        LazyMessageHolder other = (LazyMessageHolder) obj;

        StateSource one = this.primaryValue;
        StateSource two = other.primaryValue;

        // Neither side has a message, so both compare by bytes; a holder with no bytes cached
        // reports ByteBlob.EMPTY.
        if (one == null && two == null) {
            return getCachedBytes().equals(other.getCachedBytes());
        }

        if (one != null && two != null) {
            return one.equals(two);
        }

        // Only one side has a message: the empty side takes a snapshot of it through setIfAbsent,
        // which also clears that side's cached bytes, so equals can change the holder it is
        // compared with.
        if (one != null) {
            other.setIfAbsent(one.getSnapshot());
            return one.equals(other.primaryValue);
        } else {
            setIfAbsent(two.getSnapshot());
            return primaryValue.equals(two);
        }
    }

    @Override
    public int hashCode() {
        // same hash for every instance
        return 1;
    }


}
