/*
 * Holds integer attribute identifiers as public static final fields. Fourteen are set by constant
 * initializers; alpha, lStar and nestedScrollViewStyle are set in the static block.
 */
package unnamed;

public final class AttributeIds {
    public static final int alpha;
    public static final int font = 2130903670;
    public static final int fontProviderAuthority = 2130903672;
    public static final int fontProviderCerts = 2130903673;
    public static final int fontProviderFetchStrategy = 2130903674;
    public static final int fontProviderFetchTimeout = 2130903675;
    public static final int fontProviderPackage = 2130903676;
    public static final int fontProviderQuery = 2130903677;
    public static final int fontProviderSystemFontFamily = 2130903678;
    public static final int fontStyle = 2130903679;
    public static final int fontVariationSettings = 2130903680;
    public static final int fontWeight = 2130903681;
    public static final int lStar;
    public static final int nestedScrollViewStyle;
    public static final int queryPatterns = 2130904166;
    public static final int shortcutMatchRequired = 2130904256;
    public static final int ttcIndex = 2130904591;

    static {
        // These three are assigned here rather than in their declarations, so they are not
        // compile-time constants. Other classes read them at run time, which initializes this
        // class, instead of having the value inlined.
        alpha = 2130903091;
        lStar = 2130903807;
        nestedScrollViewStyle = 2130904082;
    }
}
