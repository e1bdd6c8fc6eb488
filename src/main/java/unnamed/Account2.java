package unnamed;

/** One server configuration the login screen can pick: the API base URL and the API and CDN hosts. */
public class Account2 {
    public String baseUrl;
    public String apiHost;
    public String cdnHost;
}
