package unnamed;

public final class IntUtils {

    public static final class PrivateConstructorTag {
        public PrivateConstructorTag(ConstructorMarker marker) {
            this();
        }

        private PrivateConstructorTag() {
        }
    }

    static {
        new PrivateConstructorTag(null);
    }

    public static int identity(int n) {
        return n;
    }
}
