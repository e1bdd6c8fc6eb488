package unnamed;

import java.io.Serializable;

/** The extra block of a RoomMemberInfo, filled by Gson. No caller reads a field of it yet. */
public class MemberExtraInfo implements Serializable {
}
