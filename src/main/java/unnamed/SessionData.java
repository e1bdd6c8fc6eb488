package unnamed;

/** The data of an app session that the crash reporter opens; its users read no field of it. */
public final class SessionData {
}
