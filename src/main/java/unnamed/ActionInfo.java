package unnamed;

import java.io.Serializable;

/** The action block of a LessonInfo, filled by Gson. No caller reads a field of it yet. */
public class ActionInfo implements Serializable {
}
