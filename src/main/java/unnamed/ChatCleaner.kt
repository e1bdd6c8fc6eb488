package unnamed

/**
 * Drops the chat list DAO at logout. RecordDao is bound to the logged-out user's secondary
 * database, which the logout closes; the next RecordDao.getInstance builds a new one.
 */
object ChatCleaner {

    @JvmStatic
    fun clear() {
        RecordDao.instance?.reset()
    }
}
