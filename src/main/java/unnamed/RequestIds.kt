package unnamed

import java.util.UUID

/**
 * Ids of login attempts: SessionManager3 makes one per launchLoginVerify (from the login type or the
 * stored user id) and sends it with the failure event when that login fails.
 */
object RequestIds {

    @JvmStatic
    fun generateId(id: Int): String = "$id-${UUID.randomUUID()}"
}
