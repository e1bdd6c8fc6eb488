package unnamed

private fun RoomSeatsView.onResumeCheck() {
  val companion = RoomSeatsView
  // Refresh if a reload is flagged or no profile is cached; the flag is cleared first.
  if (companion.shouldReload() || ProfileCacheManager.getInstance().getCached(UserSession.userId) == null) {
    companion.setReload(false)
    ProfileCacheManager.getInstance().refreshRecord(UserSession.userId, null, null)
  }
}
