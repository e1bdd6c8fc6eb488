package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the signed-in user's noble status (RoomInfoRepository.refreshNobleStatus): the answer, an
 * ActionPayload, goes into the repository's per-user cache file (RoomInfoRepository.saveCacheFor).
 */
object RefreshNobleStatusCoroutine {

    /** The refresh as a block to launch (RoomInfoRepository.launchRequest). */
    operator fun invoke(repository: RoomInfoRepository): suspend CoroutineScope.() -> Unit =
        { refresh(repository) }

    private fun refresh(repository: RoomInfoRepository) {
        HttpClient.request(
            MapFactory.buildParams("refreshNobleStatus"),
            object : RequestCallback<ApiResponse2<ActionPayload>> {
                override fun onSuccess(code: Int, data: ApiResponse2<ActionPayload>?, requestId: Int, extra: Any?) {
                    val payload = data?.data ?: return
                    RoomInfoRepository.saveCacheFor(repository, payload)
                }
            })
    }
}
