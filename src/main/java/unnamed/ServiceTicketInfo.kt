package unnamed

/** The reward answer (read by Gson): groups of reward cards; JPhotoMarkFaceInPhotoReqViewModel shows the first group's cards. */
class ServiceTicketInfo {
    var items: List<RewardGroup>? = null

    class RewardGroup {
        var cards: List<RewardItem>? = null

        class RewardItem
    }
}
