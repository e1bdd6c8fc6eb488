package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The config flags' key list. The flag providers read KEYS first, so that this class is loaded
 * before a flag's value is asked for.
 */
public final class ConfigKeys {
    public static final List KEYS = Collections.synchronizedList(new ArrayList());

    private ConfigKeys() {
    }
}
