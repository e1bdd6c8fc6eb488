/*
 * Two consent categories, each carrying its lowercase string key. TYPES lists both in declaration
 * order.
 */
package unnamed;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");
    
    public static final ConsentType[] TYPES = {AD_STORAGE, ANALYTICS_STORAGE};
    
    public final String value;
    
    private ConsentType(String value) {
        this.value = value;
    }
}
