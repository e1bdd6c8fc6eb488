package unnamed;

import java.io.Serializable;

/**
 * An action item as the server and IM custom messages send it (parsed by Gson, passed in intents):
 * what it shows (title, subtitle, image, avatar, icon, hint, label) and where a tap leads (a web
 * page by url or target, a game by gameId, a list by id, a shared link).
 */
public class ActionPayload implements Serializable {
    public String id;
    public String type;
    public String tag;
    public String title;
    public String text;
    public String subtitle;
    public String label;
    public String hint;
    public String icon;
    public String imageUrl;
    public String avatarUrl;
    public String url;
    public String link;
    public String target;
    public float scale;
    public String flag;
    public String gameId;
    public String sourceTag;
}
