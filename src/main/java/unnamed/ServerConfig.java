package unnamed;

import java.util.List;

/**
 * The server time and addresses that AppConfig.applyServerConfig builds its endpoint URLs from.
 */
public class ServerConfig {
    public long serverTime;
    public String apiBaseUrl;
    public String webBaseUrl;
    public String serviceBaseUrl;
    public String eventBaseUrl;
    public String staticBaseUrl;
    public String logBaseUrl;
    public List<String> hosts;
    public String host;
}
