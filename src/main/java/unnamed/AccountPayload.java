package unnamed;

/** The signed-in account as the web pages receive it (JsBridge.reportAnalytics). */
public class AccountPayload {
    public String token = "";
    public long loginTime;
    public String nickname = "";
    public String avatar = "";
    public String level = "";
    public String gender = "";
    public String age = "";
    public Vip vip = new Vip();
    public int status;

    public static class Vip {
        public int level;
        public String title = "";
    }
}
