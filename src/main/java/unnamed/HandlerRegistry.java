package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the handlers registered under each key, in the order they were registered. */
public final class HandlerRegistry {
    public static final HandlerRegistry INSTANCE = new HandlerRegistry();
    private static final ConcurrentHashMap<String, List<ConfigHandler>> handlers = new ConcurrentHashMap<>();

    private HandlerRegistry() {
    }

    public static void register(String key, ConfigHandler handler) {
        List<ConfigHandler> list = handlers.computeIfAbsent(key, k -> new ArrayList<>());
        synchronized (list) {
            list.add(handler);
        }
    }
}
