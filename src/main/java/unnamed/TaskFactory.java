/*
 * Supplies child scopes that bind a CommandResult under a fixed key, and separately chooses which
 * URL a PlayInfo names.
 */
package unnamed;

public final class TaskFactory implements ScopeProvider {
    public final ScopeEnvironment factory;
    public final String key;

    public TaskFactory(ScopeEnvironment factory, String key) {
        this.factory = factory;
        this.key = key;
    }

    @Override
    public final ScopeEnvironment createScope(CommandResult highLayer) {
        ScopeEnvironment liquidLayer = factory.createChild();
        liquidLayer.setLocal(key, highLayer);
        return liquidLayer;
    }

    /**
     * What a celebrity card's detail plays: its SVGA when it has one, else its resource.
     */
    public static PlayInfo create(String resourceUrl, String svgaUrl) {
        PlayInfo info = new PlayInfo();
        // A null or empty svgaUrl falls back to resourceUrl, so create("a.png", "") names "a.png";
        // resourceUrl itself may still be null.
        info.name = svgaUrl != null && !svgaUrl.isEmpty() ? svgaUrl : resourceUrl;
        return info;
    }
}
