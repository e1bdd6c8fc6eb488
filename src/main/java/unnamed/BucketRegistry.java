package unnamed;

/**
 * Holds four shared Bucket instances for ids 1000, 1002, 1007 and 1008 and returns them through
 * getters typed as Dispatchers2.
 */
public final class BucketRegistry {
    public static final Bucket bucket1000 = new Bucket(1000);
    public static final Bucket bucket1007 = new Bucket(1007);
    public static final Bucket bucket1008 = new Bucket(1008);
    public static final Bucket bucket1002 = new Bucket(1002);

    /**
     * Builds a new Bucket on every call, even for the four ids above, so it never returns the
     * shared instances.
     */
    public static final Dispatchers2 bucketFor(int i) {
        return new Bucket(i);
    }

    public static final Dispatchers2 getBucket1000() {
        return bucket1000;
    }

    public static final Dispatchers2 getBucket1002() {
        return bucket1002;
    }

    public static final Dispatchers2 getBucket1007() {
        return bucket1007;
    }

    public static final Dispatchers2 getBucket1008() {
        return bucket1008;
    }
}
