/*
 * Turns a batch of incoming chat messages into rows of the feed list shown by
 * FeedMessageListFragment, each row keyed by a peer id stored in sortOrder (or, for follow
 * notices, by groupId). For each message, invokeWith picks a key and a preview title from the
 * content. An ordinary message yields text, an image placeholder or a voice placeholder; a custom
 * message carries a type code in its description JSON that selects gift, follow, check-in,
 * pairing, invitation or other notice handling. It then scans the fragment's adapter for a row
 * with that key: a match has its timestamp, counter and title refreshed and is passed to
 * runItemActionOf, otherwise a new SearchResultItem is built and passed the same way after the
 * type handling. The local userId carries over from one message to the next, and after the batch
 * its last non-zero value starts a ListQueryTask on the IO queue.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.tencent.imsdk.v2.V2TIMMessage
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Holds the batch to apply and the fragment whose adapter is read and updated; every lookup and
 * update goes through the static helpers on FeedMessageListFragment with this fragment as
 * argument.
 */
internal class UploadMessagesContinuation(
    private val messages: List<V2TIMMessage>,
    private val fragment: FeedMessageListFragment
) {
    /**
     * Walks the batch in list order, so when several messages hit the same row, the last one's
     * timestamp and title remain on it and the counter grows once per message.
     */
    fun invokeWith() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Kept outside the loop, so branches that never assign it leave the previous message's
        // value in place. That covers the 200 and 500 notices, unknown types, and a message whose
        // parsing throws first. Example: a text from sender "42" followed by a follow notice
        // leaves userId at 42, so the final check queries "42".
        var userId = 0
        // Each message is handled independently inside its own try block, so one failure affects
        // only that message.
        for (item in messages) {
            // Reset for every message: it ends non-null only when a branch found no matching row,
            // and the check after the try block is what adds it.
            var newItem: SearchResultItem? = null
            try {
                // A message without a custom element is treated as ordinary chat content keyed by
                // its numeric sender; with one, the notice type in its description decides the key
                // and the text.
                val customElem = item.customElem
                var summary = ""
                if (customElem == null) {
                    // Integer.valueOf throws NumberFormatException for a non-numeric sender; the
                    // catch below swallows it, this message adds nothing, and userId keeps its
                    // earlier value.
                    userId = Integer.valueOf(item.sender)
                    // Sender 10000 gets a single shared row keyed by sortOrder 10000, the same key
                    // type 500 notices use, so both kinds land in one row.
                    if (userId == 10000) {
                        // A missing text element or null text gives an empty string; only the
                        // new-row path below swaps it for the share-moment placeholder.
                        val text = item.textElem?.text ?: ""
                        // The adapter size is read once before scanning, and the scan stops at the
                        // first match, so at most one existing row is updated per message.
                        val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                        var index = 0
                        // This loop ends only through one of its two breaks: every index checked
                        // without a match, or a match found.
                        while (true) {
                            // Reaching the end with no match means no row has this key yet, so a
                            // fresh item is prepared and left for the add step after the try
                            // block.
                            if (index >= count) {
                                // createdAt takes the message timestamp, and sortOrder holds the
                                // key that later scans compare against, here 10000.
                                newItem = SearchResultItem().apply {
                                    createdAt = item.timestamp
                                    sortOrder = userId
                                    // The counter starts from the SearchResultItem default and is
                                    // raised by one for this message, just as a matched row is
                                    // raised by one.
                                    size++
                                    title =
                                        if (TextUtils.isEmpty(text)) ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_share_moment)
                                        else text
                                }
                                break
                            }
                            // itemOrNull may yield null for an index; such slots are skipped and
                            // the scan moves on.
                            val existing =
                                FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                            // Example: with rows keyed 7 and 10000 and a text from sender 10000,
                            // index 0 fails and index 1 matches, so that row is refreshed in place
                            // rather than a second one created.
                            if (existing != null && existing.sortOrder == 10000) {
                                // On merge the raw text becomes the title, without the empty-text
                                // fallback used for new rows.
                                existing.createdAt = item.timestamp
                                existing.size++
                                existing.title = text
                                // The refreshed row goes to runItemActionOf with 0 as the second
                                // argument, the same call used for new rows at the end of the loop
                                // body.
                                FeedMessageListFragment.runItemActionOf(
                                    fragment,
                                    0,
                                    existing
                                )
                                // Clearing newItem keeps the add step below from inserting a
                                // second row for the one just updated.
                                newItem = null
                                break
                            }
                            index++
                        }
                    } else {
                        // Preview text: the message text itself, or a localized placeholder for an
                        // image or a voice message; any other element kind leaves the summary
                        // empty.
                        if (item.textElem != null) {
                            summary = item.textElem.text
                        } else if (item.imageElem != null) {
                            summary = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_msg_pic)
                        } else if (item.soundElem != null) {
                            summary = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_msg_voice)
                        }
                        // Same scan as the 10000 case, but keyed by the sender's id, so each
                        // sender id maps to its own row.
                        val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                        var index = 0
                        while (true) {
                            // No row for this sender yet, so a new one is built with the sender as
                            // key and the summary as title.
                            if (index >= count) {
                                newItem = SearchResultItem().apply {
                                    sortOrder = userId
                                    createdAt = item.timestamp
                                    size++
                                    title = summary
                                }
                                break
                            }
                            val existing =
                                FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                            // A row matches on sortOrder alone, so any message whose key equals a
                            // row's sortOrder updates that row, whatever type produced the row; a
                            // chat message and a gift notice from the same peer therefore share
                            // one row.
                            if (existing != null && existing.sortOrder == userId) {
                                existing?.createdAt =
                                    item.timestamp
                                existing?.size = existing.size + 1
                                existing?.title = summary
                                // Same hand-off as for new rows, with the refreshed row and 0.
                                FeedMessageListFragment.runItemActionOf(
                                    fragment,
                                    0,
                                    existing
                                )
                                newItem = null
                                break
                            }
                            index++
                        }
                    }
                } else {
                    // Custom messages carry their type in the description JSON. A description that
                    // is not a JSON object, or that lacks the type key, throws JSONException,
                    // which is caught below, so the message adds nothing.
                    val descriptionJson = JSONObject(customElem.description)
                    // A type code with no branch falls through this when, leaving newItem null and
                    // userId unchanged, so that message has no effect on the list.
                    when (descriptionJson.getInt(StringDecoder.decode("GwsXSw==="))) {
                        // Follow notice.
                        200 -> {
                            // The notice body is the custom element's data bytes read as UTF-8 and
                            // parsed as a JSON object.
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // Only sub-kind 3 of a 200 notice produces a row; any other value does
                            // nothing. userId is never assigned in this branch.
                            if (payload.getInt(StringDecoder.decode("AgEAehcfEg===")) == 3) {
                                // A name read from the payload followed by a follow phrase;
                                // pendingCodeOf above 1 picks the plural wording, otherwise the
                                // singular.
                                val followText = payload.getString(StringDecoder.decode("ARsERQ===")) + ResourceUtils.getString(if (FeedMessageListFragment.pendingCodeOf(fragment) > 1) org.nown.ciefq.R.string.mihaa_chat_follows_you else org.nown.ciefq.R.string.mihaa_chat_follow_you)
                                val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                                var index = 0
                                while (true) {
                                    if (index >= count) {
                                        newItem = SearchResultItem().apply {
                                            createdAt = item.timestamp
                                            // Follow notices are grouped by groupId 2456 instead
                                            // of sortOrder, so every follower shares one row
                                            // whatever their id.
                                            groupId = 2456
                                            size++
                                            title = followText
                                        }
                                        break
                                    }
                                    val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                    // Matching uses groupId 2456 only; the row's sortOrder is left
                                    // as it was.
                                    if (existing != null && existing.groupId == 2456) {
                                        existing.createdAt = item.timestamp
                                        existing.size++
                                        existing.title = followText
                                        FeedMessageListFragment.runItemActionOf(fragment, 0, existing)
                                        newItem = null
                                        break
                                    }
                                    index++
                                }
                            }
                        }
                        // Gift notice: the row is keyed by the other party, found by comparing the
                        // gift's sender with the signed-in user.
                        201 -> {
                            // The data is parsed to a JSONObject and turned back into a string
                            // before Gson reads it, so malformed data throws here and the catch
                            // below skips the message.
                            val giftMessage = GsonUtils.fromJson(JSONObject(String(item.customElem.data, StandardCharsets.UTF_8)).toString(), GiftMessage::class.java)
                            giftMessage?.let {
                                val giftText: String
                                // When the current user sent the gift, the row belongs to the
                                // receiver and the text uses a gendered format: gender 0 picks the
                                // boy variant, any other value the girl variant.
                                if (it.senderId() == UserSession.getUserId()) {
                                    userId = it.receiverId()
                                    val format =
                                        if (it.gender() == 0) org.nown.ciefq.R.string.mihaa_session_body_gift_boy
                                        else org.nown.ciefq.R.string.mihaa_session_body_gift_girl
                                    // formatSafe fills the format with the formatted gift count
                                    // and then the gift name.
                                    giftText = UserBadgeUtils.formatSafe(ResourceUtils.getString(format), UserBadgeUtils.formatCount(it.giftCount().toLong()), it.giftName())
                                } else {
                                    // For a received gift the row is keyed by the sender, with a
                                    // neutral format that takes the same two arguments.
                                    userId = it.senderId()
                                    giftText = UserBadgeUtils.formatSafe(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_session_body_gift), UserBadgeUtils.formatCount(it.giftCount().toLong()), it.giftName())
                                }
                                // Same per-peer scan, now keyed by the counterpart id chosen
                                // above.
                                val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                                var index = 0
                                while (true) {
                                    if (index >= count) {
                                        newItem = SearchResultItem().apply {
                                            createdAt = item.timestamp
                                            sortOrder = userId
                                            size++
                                            title = giftText
                                        }
                                        break
                                    }
                                    val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                    // Here newItem is cleared before the fields change rather than
                                    // after, with the same result; re-setting sortOrder to userId
                                    // leaves the key unchanged.
                                    if (existing != null && existing.sortOrder == userId) {
                                        newItem = null
                                        existing.createdAt = item.timestamp
                                        existing.sortOrder = userId
                                        existing.size++
                                        existing.title = giftText
                                        FeedMessageListFragment.runItemActionOf(fragment, 0, existing)
                                        break
                                    }
                                    index++
                                }
                            }
                        }
                        // Type 500 takes its text from the description JSON rather than from data,
                        // always targets the shared 10000 row, and never touches userId.
                        500 -> {
                            // getString throws JSONException when the content key is absent,
                            // dropping the message.
                            val content = descriptionJson.getString(StringDecoder.decode("GxcfWg==="))
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        // A new row here is keyed 10000, the same as plain
                                        // messages from sender 10000.
                                        sortOrder = 10000
                                        size++
                                        title = content
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == 10000) {
                                    existing.createdAt = item.timestamp
                                    existing.size++
                                    existing.title = content
                                    FeedMessageListFragment.runItemActionOf(fragment, 0, existing)
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Check-in notice.
                        600 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // period 1 selects the morning strings; any other value selects the
                            // night strings.
                            val period = payload.getInt(StringDecoder.decode("GxsKSzEcGwFa="))
                            val checkInState = payload.getInt(StringDecoder.decode("DBMVWjEcAw9aFho=="))
                            val value = payload.getLong(StringDecoder.decode("HBEIXAs=="))
                            // checkInState 0 selects the self tip and any other value the
                            // two-person tip; both take the formatted value as their single
                            // argument. Example: period 1 and state 0 give the morning self tip
                            // filled with the value.
                            val checkInText = if (checkInState == 0) {
                                UserBadgeUtils.formatSafe(ResourceUtils.getString(if (period == 1) org.nown.ciefq.R.string.mihaa_morn_one_check_in_tip_for_self else org.nown.ciefq.R.string.mihaa_night_one_check_in_tip_for_self), UserBadgeUtils.formatCount(value))
                            } else {
                                UserBadgeUtils.formatSafe(ResourceUtils.getString(if (period == 1) org.nown.ciefq.R.string.mihaa_morn_two_check_in_tips else org.nown.ciefq.R.string.mihaa_night_two_check_in_tips), UserBadgeUtils.formatCount(value))
                            }
                            // Check-in and the ring, disconnect and courting notices below are
                            // keyed by the message sender, parsed as for ordinary messages, so a
                            // non-numeric sender throws and skips the message.
                            userId = Integer.valueOf(item.sender)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = checkInText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    // Re-parsing the sender gives the same value as userId, so the
                                    // row keeps its key.
                                    existing?.sortOrder = Integer.valueOf(item.sender)
                                    existing?.size = existing.size + 1
                                    existing?.title = checkInText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Ring notice.
                        601 -> {
                            // getString throws JSONException when the ring-name key is absent, so
                            // such a notice adds no row.
                            val ringName = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8)).getString(StringDecoder.decode("HRsJSTEBFgNL="))
                            // The ring name is the single argument of the localized ring text.
                            val ringText = UserBadgeUtils.formatSafe(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_send_ring_text), ringName)
                            userId = Integer.valueOf(item.sender)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = ringText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.sortOrder = Integer.valueOf(item.sender)
                                    existing?.size = existing.size + 1
                                    existing?.title = ringText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Disconnect notice.
                        602 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // has() guards the getInt, so a missing key means the normal
                            // disconnect text instead of an exception; forced only when the value
                            // is exactly 2.
                            val forced = payload.has(StringDecoder.decode("HRcT=")) && payload.getInt(StringDecoder.decode("HRcT=")) == 2
                            val disconnectText = ResourceUtils.getString(if (forced) org.nown.ciefq.R.string.mihaa_forced_disconnect_cp_for_receiveer else org.nown.ciefq.R.string.mihaa_disconnect_cp_tip)
                            userId = Integer.valueOf(item.sender)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = disconnectText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.sortOrder = Integer.valueOf(item.sender)
                                    existing?.size = existing.size + 1
                                    existing?.title = disconnectText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Courting notice.
                        603 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // Both fields use throwing getters, so a payload missing either one
                            // skips the message before any row changes.
                            val courtingType = payload.getInt(StringDecoder.decode("HRsJSScL="))
                            val courtingNote = payload.getString(StringDecoder.decode("HRsJSTsdGw==="))
                            val courtingText = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_courting_tip)
                            userId = Integer.valueOf(item.sender)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        level = courtingType
                                        // The courting type and note go into level and
                                        // description, and active is set to 1, on new and matched
                                        // rows alike.
                                        description = courtingNote
                                        active = 1
                                        title = courtingText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                // On a match the same three courting fields are overwritten along
                                // with timestamp, counter and title.
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.sortOrder = userId
                                    existing?.size = existing.size + 1
                                    existing?.level = courtingType
                                    existing?.description = courtingNote
                                    existing?.active = 1
                                    existing?.title = courtingText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                            // Runs after the scan whether the row was merged or created, and
                            // before the add step. If it throws, the catch skips only what follows
                            // it, and a prepared newItem is still added below.
                            RecordDao.getInstance(fragment.activity).updateStatus(userId, 1, courtingType, courtingNote)
                        }
                        // Courting result notice.
                        606 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            val status = payload.getInt(StringDecoder.decode("HRcT="))
                            // Unlike the sender-keyed types, the peer id comes from the payload,
                            // and getInt throws if it is missing.
                            userId = payload.getInt(StringDecoder.decode("Gx04WwcL="))
                            // status 1 picks the congratulations text; any other value picks the
                            // refusal text.
                            val resultText = ResourceUtils.getString(if (status == 1) org.nown.ciefq.R.string.mihaa_congratulations_for_cp else org.nown.ciefq.R.string.mihaa_courting_status_refuse_tip_for_sender)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = resultText
                                        // level, description and active are reset to 0, empty and
                                        // 0, clearing the courting details a 603 notice stored on
                                        // the row.
                                        level = 0
                                        description = ""
                                        active = 0
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.sortOrder = userId
                                    existing?.size = existing.size + 1
                                    existing?.title = resultText
                                    // The same reset applies to a matched row, so a row that
                                    // showed a pending courting loses those details here.
                                    existing?.level = 0
                                    existing?.description = ""
                                    existing?.active = 0
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Disconnect result notice, keyed by the peer id from the payload as in
                        // 606.
                        607 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            val status = payload.getInt(StringDecoder.decode("HRcT="))
                            userId = payload.getInt(StringDecoder.decode("Gx04WwcL="))
                            val resultText = ResourceUtils.getString(
                                when (status) {
                                    // status 1 picks the agree text and 3 the refuse text.
                                    1 -> org.nown.ciefq.R.string.mihaa_agree_disconnect_cp_for_sender
                                    3 -> org.nown.ciefq.R.string.mihaa_refuse_disconnect_cp_for_sender
                                    else -> 0
                                }
                            )
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = resultText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.sortOrder = userId
                                    existing?.size = existing.size + 1
                                    existing?.title = resultText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Pair level upgrade notice.
                        608 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // optInt returns 0 when the key is absent or not numeric, so a missing
                            // level shows as 0 instead of throwing.
                            val upgradeLevel = payload.optInt(StringDecoder.decode("AxcRSwI=="))
                            val upgradeText = UserBadgeUtils.formatSafe(ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_cp_level_upgrade_text), UserBadgeUtils.formatCount(upgradeLevel.toLong()))
                            // A missing id also becomes 0 here; the row is then keyed 0, and if
                            // this is the last id seen, the final check makes no query.
                            userId = payload.optInt(StringDecoder.decode("Gx0SRwo=="))
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = upgradeText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                // sortOrder is not re-set on merge since it already equals userId.
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.size = existing.size + 1
                                    existing?.title = upgradeText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Memorial-day invitation.
                        609 -> {
                            // The inviter id is read with optInt, so a missing key keys the row by
                            // 0 rather than throwing.
                            userId = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8)).optInt(StringDecoder.decode("CQAIQw==="))
                            val inviteText = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_cp_memorial_day_invite)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = inviteText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.size = existing.size + 1
                                    existing?.title = inviteText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Moment share notice, keyed by the message sender.
                        700 -> {
                            // getString throws when the moment-text key is absent; a present but
                            // empty value is allowed and handled below.
                            val momentText = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8)).getString(StringDecoder.decode("HBoGXAs7EhZa="))
                            userId = Integer.valueOf(item.sender)
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title =
                                            if (TextUtils.isEmpty(momentText)) ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_share_moment)
                                            else momentText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                // Unlike plain messages from 10000, both the new and the merged
                                // path swap empty text for the share-moment placeholder.
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.sortOrder = userId
                                    existing?.size = existing.size + 1
                                    existing?.title =
                                        if (TextUtils.isEmpty(momentText)) ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_share_moment) else momentText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Notice keyed by an id from the payload, with its text taken verbatim.
                        1200 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // A missing id yields 0, and the guard below then skips the message
                            // entirely, while userId stays 0 for the final check.
                            userId = payload.optInt(StringDecoder.decode("CQAIQzsGEw==="))
                            // optString returns an empty string when the key is absent, and that
                            // empty string then becomes the title.
                            val optString = payload.optString(StringDecoder.decode("AgEA="))
                            // Only a non-zero id reaches the scan; otherwise newItem stays null
                            // and nothing is added.
                            if (userId != 0) {
                                val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                                var index = 0
                                while (true) {
                                    if (index >= count) {
                                        newItem = SearchResultItem().apply {
                                            createdAt = item.timestamp
                                            sortOrder = userId
                                            size++
                                            title = optString
                                        }
                                        break
                                    }
                                    val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                    if (existing != null && existing.sortOrder == userId) {
                                        existing?.createdAt =
                                            item.timestamp
                                        existing?.size = existing.size + 1
                                        existing?.title = optString
                                        FeedMessageListFragment.runItemActionOf(
                                            fragment,
                                            0,
                                            existing
                                        )
                                        newItem = null
                                        break
                                    }
                                    index++
                                }
                            }
                        }
                        // Action notice parsed as a typed payload.
                        1500 -> {
                            // Gson reads the data into ActionPayload through a TypeToken; a null
                            // result makes the non-null cast throw, which the catch below absorbs.
                            val actionPayload = GsonUtils.fromJsonType(String(item.customElem.data, StandardCharsets.UTF_8), object : TypeToken<ActionPayload>() {}.type) as ActionPayload
                            // Keyed by the message's userID through toIntSafe, instead of by the
                            // sender as most notices are.
                            userId = UserBadgeUtils.toIntSafe(item.userID)
                            // The payload text becomes the title unchanged on both paths.
                            val payloadText = actionPayload.text
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = payloadText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing.createdAt = item.timestamp
                                    existing.size++
                                    existing.title = payloadText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Notice keyed by an id from the payload.
                        1600 -> {
                            val payload = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8))
                            // The peer id and the content both use throwing getters, so a payload
                            // missing either one is skipped.
                            userId = payload.getInt(StringDecoder.decode("Gx0SRwo=="))
                            val content = payload.getString(StringDecoder.decode("GxcfWg==="))
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = content
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing?.createdAt =
                                        item.timestamp
                                    existing?.size = existing.size + 1
                                    existing?.title = content
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                        // Birthday-party invitation.
                        1700 -> {
                            // Read with the same key and optInt as type 609, so a missing inviter
                            // also yields 0, and invitations of both kinds from one inviter update
                            // the same row.
                            val inviterId = JSONObject(String(item.customElem.data, StandardCharsets.UTF_8)).optInt(StringDecoder.decode("CQAIQw==="))
                            val inviteText = ResourceUtils.getString(org.nown.ciefq.R.string.mihaa_birthday_party_invite)
                            userId = inviterId
                            val count = FeedMessageListFragment.feedAdapterOf(fragment).dataSize()
                            var index = 0
                            while (true) {
                                if (index >= count) {
                                    newItem = SearchResultItem().apply {
                                        createdAt = item.timestamp
                                        sortOrder = userId
                                        size++
                                        title = inviteText
                                    }
                                    break
                                }
                                val existing = FeedMessageListFragment.feedAdapterOf(fragment).itemOrNull(index)
                                if (existing != null && existing.sortOrder == userId) {
                                    existing.createdAt = item.timestamp
                                    existing.size++
                                    existing.title = inviteText
                                    FeedMessageListFragment.runItemActionOf(
                                        fragment,
                                        0,
                                        existing
                                    )
                                    newItem = null
                                    break
                                }
                                index++
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure inside one message is printed and the loop moves on to the next
                // message, so it does not stop the batch.
                e.printStackTrace()
            }
            // Reached after the try block, including after a caught exception. isSpecialItemOf can
            // reject the new row, and a rejected or null item is not added.
            if (newItem != null && !FeedMessageListFragment.isSpecialItemOf(fragment, newItem)) {
                // New rows go through the same call with 0 as merged rows do.
                FeedMessageListFragment.runItemActionOf(fragment, 0, newItem)
            }
        }
        // Runs once after the whole batch with the last non-zero userId; 0 means no key was set
        // and no query is made.
        if (userId != 0) {
            // ListQueryTask gets the id as a decimal string and runs on the IO queue rather than
            // the calling thread.
            ThreadUtils.executeOnIoQueue(ListQueryTask("$userId"))
        }
    }
}
