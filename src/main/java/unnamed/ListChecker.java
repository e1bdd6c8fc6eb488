package unnamed;

import java.util.List;

public final class ListChecker {
    private ListChecker() {
    }

    /**
     * Whether the list holds the value; a null list holds nothing.
     */
    public static boolean contains(String value, List<String> values) {
        return values != null && values.contains(value);
    }
}
