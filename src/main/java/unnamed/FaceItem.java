package unnamed;

/**
 * One face of the room's face panel (KSearchDistrictByUIDParserLayout). A picked face is sent to the
 * room with its id; a random face also sends a value in [0, randomRange). A face with a cooldown locks
 * the panel for a while after it is sent.
 */
public class FaceItem {
    public int id;

    /** Click-guard key of this face. */
    public String key;

    /** Text the panel shows for the face. */
    public String name;

    public boolean hasCooldown;

    public boolean isRandom;

    public int randomRange;

    /** The face's animation images; a random face plays the one of its result (the first one otherwise). */
    public java.util.List<String> images;

    /** Whether the seat shows the result image (resultPath, resultFormat) once the animation ends. */
    public boolean showResult;

    public String resultPath;

    public String resultFormat;
}
