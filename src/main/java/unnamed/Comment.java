package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A comment as the server answers a posted one: its id (startTime), text (title), author and times;
 * recordId is the comment it replies to (0 for a top-level comment).
 */
public class Comment {
    @SerializedName("BhY==")
    public long startTime;
    @SerializedName("HBE4WgE==")
    public long endTime;
    @SerializedName("HBE4TQEBAwtAFw===")
    public String title;
    @SerializedName("BgE4XhwOHh1L=")
    public int type;
    @SerializedName("HBE4WgcCEg===")
    public long createTime;
    @SerializedName("HBE4Wx0GEw===")
    public long updateTime;
    @SerializedName("CQAIQzEGGQhB=")
    public UserInfo owner;
    public long recordId;
}
