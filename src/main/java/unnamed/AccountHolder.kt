package unnamed

/**
 * The signed-in account for the web pages: the session token and the signed-in user's record
 * (ProfileCacheManager's current record); null while no one is signed in.
 */
object AccountHolder {
    @JvmStatic
    fun current(): Account? {
        if (UserSession.getUserId() <= 0) return null
        val record = ProfileCacheManager.getInstance().getCurrentRecord()
        return Account(UserSession.getToken() ?: "", record?.getNickname() ?: "", record?.avatarUrl ?: "", record?.gender ?: "", record?.status ?: 0)
    }

    class Account(
        @JvmField val token: String,
        @JvmField val nickname: String,
        @JvmField val avatar: String,
        @JvmField val gender: String,
        @JvmField val status: Int
    ) {
        @JvmField val loginTime: Long = 0L
        @JvmField val level: Int = 0
        @JvmField val age: Int = 0
        @JvmField val vip: AccountPayload.Vip = AccountPayload.Vip()
    }
}
