package unnamed

import android.content.Context
import android.content.SharedPreferences
import subarea.filepath.axis.SnsCapaAlbumExport

/**
 * The app's local settings, kept in the "app_settings" preferences: effect switches, remembered
 * room passwords and notices, the ids of sent IM messages, the server's remote values and the
 * saved profile. Writes go out at once (apply); save() and commit() flush them.
 */
class AppSettings private constructor() {
    private val prefs: SharedPreferences by lazy {
        SnsCapaAlbumExport.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    private fun bool(key: String, def: Boolean) = prefs.getBoolean(key, def)
    private fun putBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    private fun str(key: String): String = prefs.getString(key, "") ?: ""
    private fun putStr(key: String, value: String?) = prefs.edit().putString(key, value ?: "").apply()

    fun reload() {
        prefs.all
    }

    fun save() {
        prefs.edit().commit()
    }

    fun commit() {
        prefs.edit().commit()
    }

    fun getBoolean(def: Boolean): Boolean = bool("flag", def)

    fun isSoundEnabled(): Boolean = bool("sound_enabled", true)
    fun setSoundEnabled(value: Boolean) = putBool("sound_enabled", value)
    fun isVibrateEnabled(): Boolean = bool("vibrate_enabled", true)
    fun setVibrateEnabled(value: Boolean) = putBool("vibrate_enabled", value)

    // Car (entry), gift and room animations; the effect players read the same switches.
    fun isHideCarAnim(): Boolean = bool("hide_car_anim", false)
    fun setHideCarAnim(value: Boolean) = putBool("hide_car_anim", value)
    fun isHideGiftAnim(): Boolean = bool("hide_gift_anim", false)
    fun setHideGiftAnim(value: Boolean) = putBool("hide_gift_anim", value)
    fun isHideRoomAnim(): Boolean = bool("hide_room_anim", false)
    fun setHideRoomAnim(value: Boolean) = putBool("hide_room_anim", value)
    fun isEntryEffectHidden(): Boolean = isHideCarAnim()
    fun isGiftEffectHidden(): Boolean = isHideGiftAnim()
    fun isRocketEffectHidden(): Boolean = isHideRoomAnim()

    fun isLevelBlinkEnabled(): Boolean = bool("level_blink", true)
    fun isFeatureEnabled(): Boolean = bool("feature_enabled", true)
    fun shouldShowPartyTips(): Boolean = bool("show_party_tips", true)
    fun setShowPartyTips(value: Boolean) = putBool("show_party_tips", value)

    fun updateLevel(level: Int) = prefs.edit().putInt("level", level).apply()

    fun isRoomFollowed(roomId: Any?): Boolean = bool("room_followed_$roomId", false)
    fun isRoomPinned(roomId: Any?): Boolean = bool("room_pinned_$roomId", false)
    fun getRoomPassword(roomId: Any?): String = str("room_password_$roomId")
    fun setRoomPassword(roomId: Any?, password: String?) = putStr("room_password_$roomId", password)

    // Each notice is shown, and each room refreshed, once.
    fun needsResetNotice(roomId: Any?): Boolean = !bool("reset_notice_$roomId", false)
    fun markResetNoticeShown(roomId: Any?) = putBool("reset_notice_$roomId", true)
    fun needsRefresh(roomId: Any?): Boolean = !bool("refreshed_$roomId", false)
    fun markRefreshed(roomId: Any?) = putBool("refreshed_$roomId", true)

    fun saveMessageId(key: Any?, msgId: String?) = putStr("msg_$key", msgId)
    fun saveCourtingMessageId(key: Any?, msgId: String?) = putStr("courting_msg_$key", msgId)
    fun getCourtingMessageId(key: Any?): String = str("courting_msg_$key")
    fun saveDisconnectMessageId(key: Any?, msgId: String?) = putStr("disconnect_msg_$key", msgId)
    fun getDisconnectMessageId(key: Any?): String = str("disconnect_msg_$key")

    // Values the server sends with the user's config.
    fun setRemoteText(value: String?) = putStr("remote_text", value)
    fun setRemoteFlag(value: Boolean) = putBool("remote_flag", value)
    fun setRemoteSwitch(value: Boolean) = putBool("remote_switch", value)
    fun setRemoteLabel(value: String?) = putStr("remote_label", value)
    fun setRemoteNumber(value: Int) = prefs.edit().putInt("remote_number", value).apply()
    fun setRemoteToggle(value: Boolean) = putBool("remote_toggle", value)
    fun setRemotePrimaryValue(value: String?) = putStr("remote_primary", value)
    fun setRemoteSecondaryValue(value: String?) = putStr("remote_secondary", value)

    fun getSavedProfileJson(): String = str("profile_json")
    fun setSavedProfileJson(json: String?) = putStr("profile_json", json)

    // The phone number bound to the account: set as "bound phone", read as "bound mobile".
    fun setBoundPhone(phone: String?) = putStr("bound_phone", phone)
    fun getBoundMobile(): String = str("bound_phone")

    fun isAccountLogin(): Boolean = bool("account_login", false)
    fun isProfileLogin(): Boolean = bool("profile_login", false)
    fun getAccountNickname(): String = str("account_nickname")
    fun getProfileNickname(): String = str("profile_nickname")
    fun getProfileAvatarUrl(): String = str("profile_avatar_url")
    fun getFacebookId(): String = str("facebook_id")

    /** Guide and reward state of the user, and the ids of the synced IM messages. */
    object RewardStatusInstance {
        private val settings get() = AppSettings.getInstance()

        @JvmStatic
        fun getInstance(): RewardStatusInstance = this

        @JvmStatic
        fun instance(): RewardStatusInstance = this

        @JvmStatic
        fun get(): RewardStatusInstance = this

        val isActiveA: Boolean get() = settings.bool("active_a", false)
        val isActiveB: Boolean get() = settings.bool("active_b", false)
        val isActiveC: Boolean get() = settings.bool("active_c", false)
        var isRewardEnabled: Boolean
            get() = settings.bool("reward_enabled", true)
            set(value) = settings.putBool("reward_enabled", value)

        fun setRewardStatus(status: Int) = settings.prefs.edit().putInt("reward_status", status).apply()
        fun updateRewardStatus(status: Int) = settings.prefs.edit().putInt("reward_page", status).apply()
        fun setStatus(status: Int) = settings.prefs.edit().putInt("guide_status", status).apply()
        fun isActive(): Boolean = settings.prefs.getInt("reward_status", 0) != 0
        fun isEnabled(): Boolean = settings.prefs.getInt("guide_status", 0) != 0
        /** The game guide's one status: 0 not asked yet, 1 to show (setRewardStatus), 2 done (setStatus). */
        fun getStatus(): Int = settings.prefs.getInt("guide_status", 0).takeIf { it != 0 }
            ?: settings.prefs.getInt("reward_status", 0)

        /** Whether the dialog for this count was shown before; the first call marks it shown. */
        fun hasShown(count: Any?): Boolean {
            val key = "shown_$count"
            val shown = settings.bool(key, false)
            if (!shown) settings.putBool(key, true)
            return shown
        }

        fun getSyncMessageId(key: Any?): String? = settings.prefs.getString("msg_$key", null)
        fun getRequestMessageId(key: Any?): String? = settings.prefs.getString("courting_msg_$key", null)
        fun getReplyMessageId(key: Any?): String? = settings.prefs.getString("disconnect_msg_$key", null)
    }

    companion object {
        private const val PREFS_NAME = "app_settings"
        private val INSTANCE by lazy { AppSettings() }

        @JvmStatic
        fun getInstance(): AppSettings = INSTANCE

        /** Writes out what the settings hold. */
        @JvmStatic
        fun applyPending(settings: AppSettings) {
            settings.save()
        }
    }
}
