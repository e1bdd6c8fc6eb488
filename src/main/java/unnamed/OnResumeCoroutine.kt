/*
 * If the companion flag is set or no profile is cached, it clears the flag and refreshes the
 * current user's profile.
 */
package unnamed

private fun RoomSeatsView.onResumeCheck() {
  val companion = RoomSeatsView
  if (companion.enabled || ProfileCacheManager.getInstance().getCached(UserSession.userId) == null) {
    companion.enabled = false
    ProfileCacheManager.getInstance().refreshRecord(UserSession.userId, null, null)
  }
}
