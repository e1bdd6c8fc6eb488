package unnamed

/** What the room's join button offers: join, apply, an application pending, the room is full, or the user is blocked. */
enum class JoinStatus {
    JOIN,
    APPLY,
    APPLYING,
    FULL,
    BLOCK
}
