package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.nown.ciefq.R;

/**
 * The emoji picker's key art (MyDepartsPickViewControllerView): a drawable for each key index, the emoji keys 0 to
 * TextDrawables.COUNT - 1 and the delete key TextDrawables.COUNT. The art is a placeholder.
 */
public final class EmojiIcons {
    private static final Map<Integer, Integer> resourceMap = new HashMap<>();

    static {
        for (int index = 0; index < TextDrawables.COUNT; index++) {
            resourceMap.put(index, R.drawable.mihaa_emoji_key);
        }
        resourceMap.put(TextDrawables.COUNT, R.drawable.mihaa_emoji_delete);
    }

    private EmojiIcons() {
    }

    public static Map<Integer, Integer> getResourceMap() {
        return resourceMap;
    }
}
