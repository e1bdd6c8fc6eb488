package unnamed;

/** A handler that AppConfig registers with HandlerRegistry; id tells the handlers apart. */
public final class ConfigHandler {
    public final int id;

    public ConfigHandler(int id) {
        this.id = id;
    }
}
