/*
 * Drives a room's settings screen: it shows the room's details, lets privileged users edit them,
 * and lets everyone else view them. When the host activity is created, initViews wires click
 * handlers and static labels. loadRoomData then reads the room id from the arguments and requests
 * the room details, which bindRoomInfo spreads across the rows and uses to set the permission
 * flags. Edits run in separate editor activities whose listeners call RoomApi. Results come back
 * through TaskDispatcher events registered in onCreate, and onEvent matches them by type code to
 * update the matching row. The password row is filled from the TraceFacade snapshot instead of the
 * room response.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import java.io.File
import java.security.SecureRandom
import java.util.HashMap
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.talent.E31ASTSeriesDataActivity
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.axis.dete.talent.SwiftyDropbox16NSDataSerializerActivity
import subarea.filepath.axis.dete.talent.VFeedLiveFeedPageCellActivity
import subarea.filepath.frames.launguage.bach.current.UMComCountEventActivity
import subarea.filepath.frames.launguage.bach.sheltered.MessageViewActivity
import subarea.filepath.frames.launguage.bach.sheltered.TrainPickCommonViewDelegateActivity
import subarea.filepath.frames.undirectional.ComVisualCheckerActivity
import okhttp3.Response
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

/**
 * Acts as the click handler for every settings row and as the TaskDispatcher listener for room
 * edit, upload and collect results. All view access goes through requireBinding.
 */
class RoomSettingsFragment : BaseFragment2(), View.OnClickListener, TaskDispatcher.Listener {
    /**
     * Set by pickAvatar before the upload starts, so that the -510 result can decode the same file
     * and show it locally without fetching it again.
     */
    private var avatarFile: File? = null
    /**
     * Stays 0 until loadRoomData reads it from the arguments. Every request and editor listener
     * captures the value current at its own call.
     */
    private var roomId = 0
    /**
     * True only when the room response reports an extra count of 500. It grants editing rights and
     * is the only flag that shows the label row and leaves visitor mode.
     */
    private var isHighLevel = false
    /**
     * Chooses which request toggleCollect sends. It is set from the room response's tier and
     * changes only when a matching -502 or -503 event succeeds.
     */
    private var isCollected = false
    /**
     * True only when the room response reports an extra count of 200. It grants the same edit
     * rights as isHighLevel except the label row and visitor mode.
     */
    private var isManager = false
    /**
     * Comes from the room response's path code and is handed to the theme screen.
     */
    private var themeId = 0
    /**
     * Created in initViews and cleared in onDestroy. The null-safe calls keep dismiss calls
     * harmless after teardown.
     */
    private var loadingDialog: LoadingDialog? = null
    private var roomInfo: RoomInfo2? = null
    /**
     * Holds the raw extra count from the room response and is passed unchanged to the decoration
     * picker.
     */
    private var roomType = 0
    /**
     * Built once in bindRoomInfo, the first time a privileged user sees a positive pending count.
     * Its visibility also decides what openDecorationPicker sends.
     */
    private var badgeDrawable: BadgeDrawable? = null

    /**
     * Shared by every password-row click. Only a 200 result while the fragment is active schedules
     * a password refresh. Other codes do nothing.
     */
    private val passwordCallback: HttpClient.NetworkCallback = object : HttpClient.NetworkCallback {
        override fun handleResult(code: Int, message: String?, extra: Int, tag: Any?) {
            if (code == 200 && isActive) {
                // Posting through the password row's view delays the re-read of the TraceFacade
                // snapshot by 1000 ms, and ties the task to that view's message queue.
                requireBinding().passwordRow.root.postDelayed(RefreshRoomInfoTask(this@RoomSettingsFragment), 1000)
            }
        }

        override fun onResult(code: Int, data: Any?, extra: Int, tag: Any?) {
            // Requires data to be a String or null. Any other type makes the cast throw.
            handleResult(code, data as String?, extra, tag)
        }
    }

    /**
     * Inflated on first access, which may be in onCreateView or in any earlier requireBinding
     * call. The same binding is then kept for the fragment's whole life.
     */
    private val bindingLazy: Lazy<RoomInfoBinding> = lazy { inflateBinding(this) }

    /**
     * Builds the topic editor request. level 30 is the character limit shown in the label, and
     * rank -532 equals the event type that onEvent uses to update the topic row.
     */
    private fun launchTopicEditor(anchor: View) {
        val topicTextView = anchor.findViewById<TextView>(R.id.mihaa_setting_content_tv)
        val navIntent = Intent(requireActivity(), E31ASTSeriesDataActivity::class.java)
        val config = FeedEntry()
        config.subtitle = requireBinding().typeRow.contentText.text.toString()
        config.level = 30
        config.label = UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_can_input_word), config.level)
        config.ratio = 0.0
        config.title = ResourceUtils.getString(R.string.mihaa_talk_topic)
        config.pageType = TopicInputListener(roomId)
        config.rank = -532
        // Overwrites the subtitle set a few steps above with the clicked row's own text. The
        // predicate trims every char up to a space, so "  chat\n" becomes "chat".
        config.subtitle = topicTextView.text.toString().trim { it <= ' ' }
        navIntent.putExtra(E31ASTSeriesDataActivity.EXTRA_ENTRY, config)
        navIntent.putExtra(E31ASTSeriesDataActivity.EXTRA_IS_ROOM_TOPIC, true)
        navIntent.putExtra(E31ASTSeriesDataActivity.EXTRA_SINGLE_LINE, true)
        // Room id digits and tags are added only once the room response has arrived. An editor
        // opened before that gets neither extra.
        if (null != roomInfo) {
            navIntent.putExtra(E31ASTSeriesDataActivity.EXTRA_ROOM_ID, roomInfo!!.digits)
            navIntent.putExtra(E31ASTSeriesDataActivity.EXTRA_TAGS, roomInfo!!.tags)
        }
        ActivityRouter.startActivitySafely(requireActivity(), navIntent)
    }

    /**
     * Passed to the editor as pageType. It screens the typed text with PromptHelper and then asks
     * RoomApi for requestRoomName on the captured room id.
     */
    class TopicInputListener(val roomId: Int) : VFeedLiveFeedPageCellActivity.WordLimit() {
        override fun onInput(content: String) {
            // The lambda hands onChecked both the original content and the checked input, and only
            // the original content is sent on.
            PromptHelper.check(content, { input: String?, rejected: Boolean -> onChecked(this, content, input, rejected) })
        }

        companion object {
            @JvmStatic
            private fun onChecked(
                listener: TopicInputListener,
                content: String,
                input: String?,
                rejected: Boolean
            ) {
                // A passing check sends the original content. A rejected check only dismisses the
                // global dialog, so nothing is sent.
                if (!rejected) {
                    RoomApi.getInstance().requestRoomName(listener.roomId, content)
                } else {
                    DialogUtils.dismiss()
                }
            }
        }
    }

    /**
     * Room name counterpart of TopicInputListener. After the PromptHelper check passes, it calls
     * setRoomField with the captured room id.
     */
    class RoomNameInputListener(val roomId: Int) : VFeedLiveFeedPageCellActivity.WordLimit() {
        override fun onInput(content: String) {
            PromptHelper.check(content, { input: String?, rejected: Boolean -> onChecked(this, content, input, rejected) })
        }

        companion object {
            @JvmStatic
            private fun onChecked(
                listener: RoomNameInputListener,
                content: String,
                input: String?,
                rejected: Boolean
            ) {
                // Only non-rejected text reaches setRoomField. A rejected check just closes the
                // dialog.
                if (!rejected) {
                    RoomApi.getInstance().setRoomField(listener.roomId, content)
                } else {
                    DialogUtils.dismiss()
                }
            }
        }
    }

    /**
     * Announcement counterpart of the other listeners. After the check passes, it sends the text
     * through submitLockPassword for the captured room id.
     */
    class AnnouncementInputListener(val roomId: Int) : VFeedLiveFeedPageCellActivity.WordLimit() {
        override fun onInput(content: String) {
            PromptHelper.check(content, { input: String?, rejected: Boolean -> onChecked(this, content, input, rejected) })
        }

        companion object {
            @JvmStatic
            private fun onChecked(
                listener: AnnouncementInputListener,
                content: String,
                input: String?,
                rejected: Boolean
            ) {
                // A rejected announcement is never sent. Only DialogUtils.dismiss runs.
                if (!rejected) {
                    RoomApi.getInstance().submitLockPassword(listener.roomId, content)
                } else {
                    DialogUtils.dismiss()
                }
            }
        }
    }

    /**
     * Every view access goes through here, so calling it before onCreateView still inflates the
     * layout.
     */
    private fun requireBinding(): RoomInfoBinding = bindingLazy.value

    /**
     * Requests the room details and binds them. On success the result is stored in roomInfo and
     * shown. On failure a toast is shown instead.
     */
    private fun fetchRoomInfo(targetRoomId: Int) {
        val params: HashMap<String, Any> = HashMap()
        // ParamChain and ConcatHelper assemble the request path and the room id parameter into one
        // map key, and the session token is stored as that key's value.
        params[ConcatHelper.chainIntParam(targetRoomId, params, ParamChain.withText("HR0IQ0AIEhp8DAYILx8JHQ===", params, StringDecoder.decode("DhETRwEB="), "HRsD="), "Gx0MSwA==")] = RequestContext.token()
        val callback: NetworkClient.ResponseCallback<Any> = object : NetworkClient.ResponseCallback<Any> {
            override fun parse(response: Response): ResponseWrapper<RoomInfo2>? {
                return try {
                    // Any exception while reading or mapping the body is swallowed and turned into
                    // null. onRoomInfo then only dismisses the loading dialog.
                    GsonUtils.fromJson(JsonReader(response.body!!.charStream()), RoomInfoTypeToken().type) as ResponseWrapper<RoomInfo2>?
                } catch (e: Exception) {
                    null
                }
            }

            fun onRoomInfo(code: Int, response: ResponseWrapper<RoomInfo2>?, extra: Int, tag: Any?) {
                // If the fragment is detached or has no activity, the result is dropped before the
                // loading dialog is dismissed.
                if (!isAdded || activity == null) {return }
                loadingDialog?.dismiss()
                // A null response or null data leaves roomInfo and all rows as they were.
                if (response != null && null != response.data) {
                    this@RoomSettingsFragment.roomInfo = response.data
                    bindRoomInfo(response.data)
                }
            }

            override fun onResult(code: Int, data: Any?, extra: Int, tag: Any?) {
                onRoomInfo(code, data as ResponseWrapper<RoomInfo2>?, extra, tag)
            }

            override fun parseResponse(response: Response): Any? {
                return parse(response)
            }

            // When the device is offline, a fixed network tip is shown. Otherwise the server
            // message is shown, and an empty message shows nothing.
            override fun onFailure(code: Int, message: String?, extra: Int, tag: Any?) {
                loadingDialog?.dismiss()
                if (!NetworkUtils.isConnected()) {
                    ToastUtil2.showRes(SnsCapaAlbumExport.Companion.appContext(), R.string.mihaa_net_is_invalid_tip)
                } else if (!TextUtils.isEmpty(message)) {
                    ToastUtil2.showText(SnsCapaAlbumExport.Companion.appContext(), message)
                }
            }
        }
        NetworkClient.request(params, callback)
    }

    private fun openDecorationPicker() {
        // Sends the manage value only while a badge exists and is visible, that is, while a
        // privileged user has a pending count above zero. In every other case it sends an empty
        // string.
        TrainPickCommonViewDelegateActivity.launch(roomId, roomType, if (badgeDrawable != null) if (badgeDrawable!!.isVisible()) TrainPickCommonViewDelegateActivity.getManageValue() else "" else "")
    }

    private fun openBlackList() {
        val intent = Intent(requireActivity(), UMComCountEventActivity::class.java)
        intent.putExtra(MusicRoomFragment.KEY_ROOM_ID, roomId)
        // Passes the high-level flag to the blacklist screen under a separate key, so that screen
        // sees managers as not high-level.
        intent.putExtra(StringDecoder.decode("CgoTXA8wHh1xDB4LAwM=="), isHighLevel)
        startActivity(intent)
    }

    /**
     * Opens the announcement editor. The limit is 200 chars, it is multi-line, and rank -509
     * equals the event that updates the announcement row.
     */
    private fun editAnnouncement(anchor: View) {
        val textView = anchor.findViewById<TextView>(R.id.mihaa_setting_content_tv)
        val intent = Intent(requireActivity(), VFeedLiveFeedPageCellActivity::class.java)
        val config = FeedEntry()
        config.subtitle = requireBinding().announcementRow.contentText.text.toString()
        config.label = UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_can_input_word), 200)
        config.level = 200
        config.ratio = 0.0
        config.title = ResourceUtils.getString(R.string.mihaa_room_announcement_edit)
        config.pageType = AnnouncementInputListener(roomId)
        config.rank = -509
        // The trimmed text of the clicked row replaces the subtitle copied from the announcement
        // row just above.
        config.subtitle = textView.text.toString().trim { it <= ' ' }
        intent.putExtra(VFeedLiveFeedPageCellActivity.EXTRA_ENTRY, config)
        intent.putExtra(VFeedLiveFeedPageCellActivity.EXTRA_MULTI_LINE, true)
        intent.putExtra(VFeedLiveFeedPageCellActivity.EXTRA_ALT_LAYOUT, true)
        ActivityRouter.startActivitySafely(requireActivity(), intent)
    }

    /**
     * Opens the room name editor with a 20-char limit. Rank -507 equals the event that onEvent
     * uses to refresh the name row.
     */
    private fun editRoomName(anchor: View) {
        val textView = anchor.findViewById<TextView>(R.id.mihaa_setting_content_tv)
        val intent = Intent(requireActivity(), VFeedLiveFeedPageCellActivity::class.java)
        val config = FeedEntry()
        config.subtitle = requireBinding().nameRow.contentText.text.toString()
        config.label = UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_can_input_word), 20)
        config.level = 20
        config.ratio = 0.0
        config.title = ResourceUtils.getString(R.string.mihaa_room_name)
        config.pageType = RoomNameInputListener(roomId)
        config.rank = -507
        config.subtitle = textView.text.toString().trim { it <= ' ' }
        intent.putExtra(VFeedLiveFeedPageCellActivity.EXTRA_ENTRY, config)
        intent.putExtra(VFeedLiveFeedPageCellActivity.EXTRA_MULTI_LINE, true)
        intent.putExtra(VFeedLiveFeedPageCellActivity.EXTRA_ALT_LAYOUT, true)
        ActivityRouter.startActivitySafely(requireActivity(), intent)
    }

    /**
     * Sets up the parts of the screen that do not depend on the room response: labels, layout
     * tweaks and click listeners. It also creates loadingDialog, which loadRoomData needs right
     * after.
     */
    private fun initViews() {
        loadingDialog = LoadingDialog(requireActivity())
        requireBinding().privateSwitch.setOnClickListener(this)
        requireBinding().roomExperienceLayout.setOnClickListener(this)
        requireBinding().fullImageLayout.setOnClickListener(this)
        requireBinding().avatarLayout.setOnClickListener(this)
        requireBinding().idRow.root.setOnClickListener(this)
        requireBinding().privateRoomTitle.text = ResourceUtils.getString(R.string.mihaa_private_room)
        requireBinding().levelTitle.text = ResourceUtils.getString(R.string.mihaa_room_level)
        // Makes the full image preview as tall as the screen is wide, in pixels.
        requireBinding().fullImageLayout.layoutParams.height = DimensionUtils.screenWidth()
        requireBinding().avatarTitle.text = ResourceUtils.getString(R.string.mihaa_room_avater)
        requireBinding().idRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_id_number)
        requireBinding().idRow.arrowIcon.alpha = 1f
        requireBinding().idRow.arrowIcon.setBackgroundResource(R.drawable.mihaa_roomid_copy)
        requireBinding().nameRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_name)
        // The announcement row wraps its content, with a 44dp minimum height. Its text is kept to
        // a single ellipsized line that starts after 100dp of padding, so long announcements are
        // cut off.
        requireBinding().announcementRow.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requireBinding().announcementRow.root.minimumHeight = DimensionUtils.dp2px(44f)
        requireBinding().announcementRow.contentText.setPaddingRelative(DimensionUtils.dp2px(100f), 0, 0, 0)
        requireBinding().announcementRow.contentText.setSingleLine()
        requireBinding().announcementRow.contentText.ellipsize = TextUtils.TruncateAt.END
        requireBinding().announcementRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_announcement)
        // The arrow starts hidden, and bindRoomInfo shows it later based on the user's rights and
        // the memo.
        requireBinding().announcementRow.arrowIcon.visibility = View.INVISIBLE
        requireBinding().typeRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_topic)
        requireBinding().themeRow.root.setOnClickListener(this)
        requireBinding().themeRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_decoration)
        requireBinding().adminRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_vip_member_list)
        requireBinding().adminRow.root.setOnClickListener(this)
        requireBinding().labelRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_member_label)
        requireBinding().labelRow.root.setOnClickListener(this)
        requireBinding().countryRow.arrowIcon.visibility = View.GONE
        // The country row has no arrow. Its text is stretched to full width with an end margin,
        // but only if its layout params support margins.
        val param = requireBinding().countryRow.contentText.layoutParams
        if (param is ViewGroup.MarginLayoutParams) {
            param.marginEnd = DimensionUtils.spacing
            param.width = ViewGroup.LayoutParams.MATCH_PARENT
            requireBinding().countryRow.contentText.layoutParams = param
        }
        requireBinding().countryRow.titleText.text = ResourceUtils.getString(R.string.mihaa_room_country)
        requireBinding().countryRow.root.setOnClickListener(this)
        requireBinding().blackListRow.root.setOnClickListener(this)
        requireBinding().blackListRow.titleText.text = ResourceUtils.getString(R.string.mihaa_kickout_record_list)
        requireBinding().passwordRow.arrowIcon.visibility = View.INVISIBLE
        requireBinding().passwordRow.root.setOnClickListener(this)
        // Fills or hides the password row right away from the current snapshot, without waiting
        // for the room request.
        updatePasswordView()
    }

    private fun loadRoomData() {
        loadingDialog?.show()
        // With no arguments, or no room id in them, roomId stays 0 and the request is still sent
        // with 0.
        roomId = if (arguments != null) arguments!!.getInt(SwiftyDropbox16NSDataSerializerActivity.EXTRA_ROOM_ID, 0) else 0
        fetchRoomInfo(roomId)
    }

    /**
     * Spreads one room response over the rows and derives roomType, isHighLevel, isManager,
     * themeId and isCollected. It is called again on every successful fetch.
     */
    private fun bindRoomInfo(info: RoomInfo2) {
        if (!TextUtils.isEmpty(info.name)) {
            // A non-empty name is treated as an image URL and loaded at flag size. The image is
            // then placed after the country text with 6.67dp of padding.
            ImageLoader.getInstance().fetchWithOptions(info.name, DisplayOptions.Builder().size(DimensionUtils.flagWidth, DimensionUtils.flagHeight).build(), object : ImageTarget<Any>() {
                override fun onResourceReady(bitmap: Any?) {
                    applyFlag(bitmap as BitmapDrawable)
                }

                fun applyFlag(bitmap: BitmapDrawable) {
                    requireBinding().countryRow.contentText.compoundDrawablePadding =
                        DimensionUtils.dp2px(6.67f)
                    requireBinding().countryRow.contentText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        bitmap,
                        null
                    )
                }
            })
        }
        requireBinding().countryRow.contentText.text = info.description
        // The private switch shows as selected only when getAge() is exactly 1.
        requireBinding().privateSwitch.isSelected = info.getAge() == 1
        val radio2: RoomInfo2.Detail? = info.getDetail()
        if (null != radio2) {
            // Level text and icon are set only when the detail block exists. Otherwise they keep
            // whatever they showed before.
            requireBinding().levelText.text = UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_lv_num), Integer.valueOf(radio2.getLevel()))
            ImageLoader.getInstance().load(radio2.label, requireBinding().levelIcon)
        }
        roomType = info.getExtraCount()
        // For example, an extra count of 500 gives high-level, 200 gives manager, and any other
        // value, such as 100, leaves both flags false, which makes the user a plain viewer.
        isHighLevel = info.getExtraCount() == 500
        isManager = info.getExtraCount() == 200
        // Privileged users always see the arrow. Everyone else sees it only when there is a
        // non-blank memo to open in the popup.
        requireBinding().announcementRow.arrowIcon.visibility =
            if (isHighLevel || isManager) View.VISIBLE else if (UserBadgeUtils.isBlank(info.getMemo())) View.INVISIBLE else View.VISIBLE
        requireBinding().labelRow.root.visibility =
            if (isHighLevel) View.VISIBLE else View.GONE
        // In the lite build the theme row is hidden even for privileged users.
        if (SnsCapaAlbumExport.Companion.isLiteVersion()) {
            requireBinding().themeRow.root.visibility =
                View.GONE
        } else {
            requireBinding().themeRow.root.visibility =
                if (isHighLevel || isManager) View.VISIBLE else View.GONE
        }
        requireBinding().adminRow.contentText.text = UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_num_people), Integer.valueOf(info.vipCount))
        val marginParams = requireBinding().adminRow.contentText.layoutParams as ViewGroup.MarginLayoutParams
        // A badge is shown only to privileged users when the room's end count is positive. For
        // example, end = 3 shows "3" on the VIP member count.
        if ((isHighLevel || isManager) && info.end > 0) {
            // The badge is created and attached to the member count text only once. Later binds
            // only update its visibility and number.
            if (null == badgeDrawable) {
                val drawable = BadgeDrawable.create(
                    requireBinding().adminRow.root
                        .context
                )
                UserBadgeUtils.applyBadgeStyle(
                    drawable,
                    R.style.mihaa_MihaaTheme_MyBadge
                )
                drawable.setBadgeGravity(Gravity.END or Gravity.TOP)
                drawable.setBackgroundColor(
                    ResourceUtils.getColor(
                        SnsCapaAlbumExport.Companion.appContext(),
                        R.color.mihaa_red
                    )
                )
                drawable.setBadgeTextColor(
                    ResourceUtils.getColor(
                        SnsCapaAlbumExport.Companion.appContext(),
                        R.color.mihaa_white
                    )
                )
                drawable.setVerticalOffset(DimensionUtils.badgeOffset)
                BadgeUtils.attachBadgeDrawable(drawable, requireBinding().adminRow.contentText)
                badgeDrawable = drawable
            }
            if (null != badgeDrawable) {
                badgeDrawable!!.setVisible(true)
                badgeDrawable!!.setNumber(info.end)
            }
            marginParams.marginEnd = DimensionUtils.spacing
        } else {
            // When no badge was ever created, the margin is left unchanged. It is still written
            // back below.
            if (null != badgeDrawable) {
                badgeDrawable!!.setVisible(false)
                marginParams.marginEnd = DimensionUtils.edgeSpacing
            }
        }
        requireBinding().adminRow.contentText.layoutParams = marginParams
        themeId = info.getPathCode()
        requireBinding().nameRow.contentText.text = info.getZone()
        requireBinding().idRow.contentText.text = roomId.toString()
        requireBinding().announcementRow.contentText.text = info.getMemo()
        requireBinding().typeRow.contentText.text = info.getLabel()
        ImageLoader.getInstance().load(info.getEmail(), requireBinding().roomAvatar)
        ImageLoader.getInstance().load(info.getEmail(), requireBinding().fullImage)
        // A tier of 1 means collected. The state is pushed to the host activity, and the cast
        // requires that activity to be SwiftyDropbox16NSDataSerializerActivity.
        isCollected = info.getTier() == 1
        (requireActivity() as SwiftyDropbox16NSDataSerializerActivity).setCollected(isCollected)
        // Every user can click the announcement row, and onClick decides between editing it and
        // showing the read-only popup.
        requireBinding().announcementRow.root.setOnClickListener(this)
        // Only privileged users get click listeners on the name and topic rows and see the
        // kick-out list. onClick checks the flags again on each tap.
        if (isHighLevel || isManager) {
            requireBinding().nameRow.root.setOnClickListener(this)
            requireBinding().typeRow.root.setOnClickListener(this)
            requireBinding().blackListRow.root.visibility =
                View.VISIBLE
            requireBinding().kickoutDivider.visibility = View.VISIBLE
        } else {
            requireBinding().nameRow.arrowIcon.visibility = View.INVISIBLE
            requireBinding().typeRow.arrowIcon.visibility = View.INVISIBLE
            requireBinding().blackListRow.root.visibility =
                View.GONE
            requireBinding().kickoutDivider.visibility = View.GONE
        }
        (requireActivity() as SwiftyDropbox16NSDataSerializerActivity).setVisitorMode(!isHighLevel)
    }

    /**
     * Shows the announcement in a read-only popup just below the clicked row. It does nothing when
     * the fragment is inactive, and shows a toast instead when the announcement is blank.
     */
    private fun showAnnouncementPopup(anchor: View) {
        if (!isActive) {
            return
        }
        if (UserBadgeUtils.isBlank(
                requireBinding().announcementRow.contentText.text
                    .toString()
            )
        ) {
            showMessage(ResourceUtils.getString(R.string.mihaa_no_bulletin))
            return
        }
        val parent = LinearLayout(getContext())
        parent.setPaddingRelative(
            DimensionUtils.popupPadding,
            0,
            DimensionUtils.popupPadding,
            0
        )
        val textView = TextView(getContext())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        // The popup copies the row's full text, which the row itself shows as a single ellipsized
        // line.
        textView.text = requireBinding().announcementRow.contentText.text.toString()
        textView.setTextColor(
            ResourceUtils.getColor(
                SnsCapaAlbumExport.Companion.appContext(),
                R.color.mihaa_pure_white
            )
        )
        textView.setBackgroundResource(R.drawable.mihaa_shape_bg_yellow30_r10)
        textView.setPaddingRelative(
            DimensionUtils.spacing, DimensionUtils.spacing,
            DimensionUtils.spacing, DimensionUtils.spacing
        )
        parent.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        GradientBuilder.Companion.of(textView)
            .solid(
                ResourceUtils.getColor(
                    SnsCapaAlbumExport.Companion.appContext(),
                    R.color.mihaa_primary
                ), DimensionUtils.borderSize
            )
        val popupWindow = BasePopupWindow(requireActivity())
        popupWindow.setContentView(parent)
        popupWindow.setAnimationStyle(R.style.mihaa_MihaaAnimation_Message)
        // With outside dismissal turned off, a tap outside does not close the popup.
        popupWindow.setDismissOnOutside(false)
        // getLocationOnScreen fills x then y. For example, a row whose top is at 600px and whose
        // measured height is 132px gets a popup at y = 732, at the top-gravity origin with x
        // offset 0.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val y = location[1]
        popupWindow.showAtLocation(
            anchor, Gravity.TOP, 0,
            y + anchor.measuredHeight
        )
    }

    /**
     * Asks the server to set the private flag, where target 1 means private and 0 means public.
     * The switch changes only after the server confirms.
     */
    private fun updatePrivateSwitch(target: Int) {
        DialogUtils.show(requireActivity())
        val params: HashMap<String, Any> = HashMap()
        // The path is built in steps: base path first, then the room id, then the target value.
        // The finished path is the key, and the token is its value.
        var path = ParamChain.withText("HR0IQ0AaBwpPFww3CR4COwlIAQ===", params, StringDecoder.decode("DhETRwEB="), "HRsD=")
        path = ConcatHelper.chainIntParam(roomId, params, path, "HAYGWhsc=")
        path = ConcatHelper.chainIntParam(target, params, path, "Gx0MSwA==")
        params[path] = RequestContext.token()
        val callback: NetworkClient.ResponseCallback<Any> = object : NetworkClient.ResponseCallback<Any> {
            fun onSwitchUpdated(code: Int, response: ResponseWrapper<Any>?, extra: Int, tag: Any?) {
                DialogUtils.dismiss()
                // The switch takes the requested state only when the server confirms the change.
                // On failure or an empty answer it keeps its old state.
                if (response != null && response.isSuccess()) requireBinding().privateSwitch.isSelected = target == 1
            }

            override fun parse(response: Response): ResponseWrapper<Any>? {
                // Unlike the room info parser, this one does not catch exceptions, so a parse
                // error is left to NetworkClient.
                return GsonUtils.fromJson(JsonReader(response.body!!.charStream()), GenericResponseType().type) as ResponseWrapper<Any>?
            }

            override fun onFailure(code: Int, message: String?, extra: Int, tag: Any?) {
                DialogUtils.dismiss()
                // When offline, the fixed network tip is shown. Otherwise any non-empty server
                // message is shown.
                if (!NetworkUtils.isConnected()) {
                    ToastUtil2.showRes(SnsCapaAlbumExport.Companion.appContext(), R.string.mihaa_net_is_invalid_tip)
                } else if (!TextUtils.isEmpty(message)) {
                    ToastUtil2.showText(SnsCapaAlbumExport.Companion.appContext(), message)
                }
            }

            override fun onResult(code: Int, data: Any?, extra: Int, tag: Any?) {
                onSwitchUpdated(code, data as ResponseWrapper<Any>?, extra, tag)
            }

            override fun parseResponse(response: Response): Any? {
                return parse(response)
            }
        }
        NetworkClient.request(params, callback)
    }

    /**
     * Handles the results of uploads, edits and collect changes. The loading dialog is dismissed
     * for every event type before any branch runs.
     */
    override fun onEvent(event: TaskDispatcher.Event) {
        loadingDialog?.dismiss()
        when (event.type) {
            -510 -> {
                DialogUtils.dismiss()
                // A successful upload shows the compressed file that was kept locally. A failure
                // while online shows nothing, and a failure while offline shows the network tip.
                if (event.success && avatarFile != null) {
                    requireBinding().roomAvatar.setImageBitmap(BitmapFactory.decodeFile(avatarFile!!.absolutePath))
                } else if (!NetworkUtils.isConnected()) {
                    ToastUtil2.showRes(SnsCapaAlbumExport.Companion.appContext(), R.string.mihaa_net_is_invalid_tip)
                }
            }
            -509 -> if (event.success) {
                requireBinding().announcementRow.contentText.text = event.data as String?
            }
            -507 -> if (event.success) {
                // toString() turns null data into the text "null", while the other rows cast data
                // to a nullable String.
                requireBinding().nameRow.contentText.text = event.data.toString()
            }
            -506 -> if (event.success) {
                requireBinding().typeRow.contentText.text = event.data as String?
            }
            -532 -> if (event.success) {
                requireBinding().typeRow.contentText.text = event.data as String?
            }
            6107 -> requireActivity().finish()
            -503 -> if (event.data as Int == roomId) {
                if (event.success) {
                    isCollected = false
                    ToastUtil2.showText(
                        SnsCapaAlbumExport.Companion.appContext(), ResourceUtils
                            .getString(R.string.mihaa_cancel_collect_success)
                    )
                    (requireActivity() as SwiftyDropbox16NSDataSerializerActivity).setCollected(false)
                }
            }
            -502 -> if (event.data as Int == roomId) {
                if (event.success) {
                    isCollected = true
                    ToastUtil2.showText(
                        SnsCapaAlbumExport.Companion.appContext(), ResourceUtils
                            .getString(R.string.mihaa_collect_success)
                    )
                    (requireActivity() as SwiftyDropbox16NSDataSerializerActivity).setCollected(true)
                }
            }
        }
    }

    /**
     * Sends requestRoomStatus when the room is collected and requestRoomInfo when it is not.
     * isCollected itself changes only when the matching -502 or -503 event arrives.
     */
    fun toggleCollect() {
        loadingDialog?.showDimmed()
        if (isCollected) {
            RoomApi.getInstance().requestRoomStatus(roomId)
        } else {
            RoomApi.getInstance().requestRoomInfo(roomId)
        }
    }

    /**
     * The row is visible only when a snapshot with room settings exists, and is hidden in every
     * other case. For example, a password "4821" shows the tip title and "4821", while an empty
     * one shows the public title and the not-set text.
     */
    fun updatePasswordView() {
        val snapshot = TraceFacade.getSnapshot()
        if (snapshot != null) {
            val current = snapshot.getRoomSettings()
            if (current != null) {
                requireBinding().passwordRow.root.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(current.getPassword())) {
                    requireBinding().passwordRow.titleText
                        .text = ResourceUtils.getString(R.string.mihaa_room_pawd_tip1)
                    requireBinding().passwordRow.contentText.text = current.getPassword()
                } else {
                    requireBinding().passwordRow.contentText.text = ResourceUtils.getString(R.string.mihaa_room_pawd_not)
                    requireBinding().passwordRow.titleText.text = ResourceUtils.getString(R.string.mihaa_public_room)
                }
                return
            }
        }
        requireBinding().passwordRow.root.visibility = View.GONE
    }

    /**
     * Only the first picked photo is used. It is compressed first, and a null result stops the
     * flow with no upload and no toast.
     */
    fun pickAvatar() {
        PickerDialog.show(requireActivity(), ResourceUtils.getString(R.string.mihaa_upload_room_avatar), 1f, object : MediaPickerHelper.Callback {
            override fun onSelected(photoList: List<DetailPackageInfo>) {
                if (!photoList.isEmpty()) {
                    avatarFile = MediaPickerHelper.compressImageFile(photoList[0].getLastResultPath())
                    if (null == avatarFile) {return }
                    // When offline, the file is kept but nothing is uploaded, and the next -510
                    // result would still show whatever file is current.
                    if (NetworkUtils.isConnected()) {
                        DialogUtils.showWithMessage(requireActivity(), R.string.mihaa_loading)
                        RoomApi.getInstance().uploadRoomFile(roomId, avatarFile)
                    } else {
                        ToastUtil2.showRes(SnsCapaAlbumExport.Companion.appContext(), R.string.mihaa_net_is_invalid_tip)
                    }
                }
            }
        })
    }

    /**
     * initViews must run first, because loadRoomData calls show on the loadingDialog that
     * initViews creates.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        loadRoomData()
    }

    /**
     * Routes each row tap by view id. Edit actions re-check isHighLevel and isManager, so stale
     * listeners from an earlier bind cannot start edits.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            // A selected switch means the room is private, so a tap asks for 0. Otherwise it asks
            // for 1.
            R.id.mihaa_iv_private_switch -> updatePrivateSwitch(if (v.isSelected) 0 else 1)
            R.id.mihaa_rl_room_experience -> LinkAttrArrayEntityActivity.Companion.open(
                SnsCapaAlbumExport.Companion.appContext(),
                UserBadgeUtils.format(ApiEndpoints.ROOM_LEVEL_PAGE, 3)
            )
            R.id.mihaa_room_room_avater_layout -> if (isHighLevel || isManager) {
                pickAvatar()
            } else {
                // Users without edit rights get a full-size preview instead of the picker. It
                // grows from 0 to full scale around 50% of its width and 25% of its height over
                // 300 ms.
                val anim = ScaleAnimation(
                    0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.25f
                )
                anim.duration = 300
                requireBinding().fullImageLayout.startAnimation(anim)
                requireBinding().fullImageLayout.visibility = View.VISIBLE
            }
            R.id.mihaa_full_image_layout -> {
                // Tapping the preview plays the reverse 300 ms shrink and marks the preview as
                // invisible.
                val animation = ScaleAnimation(
                    1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.25f
                )
                animation.duration = 300
                requireBinding().fullImageLayout.startAnimation(animation)
                requireBinding().fullImageLayout.visibility = View.INVISIBLE
            }
            R.id.mihaa_room_room_id_layout -> {
                val clipboard: ClipboardManager = SnsCapaAlbumExport.Companion.appContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the room id as plain text with no label. For example, room 1024 copies
                // "1024".
                clipboard.setPrimaryClip(ClipData.newPlainText(null, roomId.toString()))
                ToastUtil2.showRes(SnsCapaAlbumExport.Companion.appContext(), R.string.mihaa_copied)
            }
            R.id.mihaa_room_rname_layout -> if (isHighLevel || isManager) {
                editRoomName(v)
            }
            R.id.mihaa_room_type_layout -> if (isHighLevel || isManager) {
                launchTopicEditor(v)
            }
            R.id.mihaa_room_andim_layout -> openDecorationPicker()
            R.id.mihaa_room_announcement_layout -> if (isHighLevel || isManager) {
                editAnnouncement(v)
            } else {
                showAnnouncementPopup(v)
            }
            R.id.mihaa_room_black_list_layout -> openBlackList()
            R.id.mihaa_room_password_layout -> {
                // Users without edit rights, and cases with no snapshot, return without any
                // request.
                if (!isHighLevel && !isManager) {return }
                val info = TraceFacade.getSnapshot() ?: return
                val param = info.getRoomSettings()
                val callback =
                    passwordCallback
                var pwd = ""
                // A room without a password gets a random four-digit one
                if (null != param && TextUtils.isEmpty(
                        info.getRoomSettings()
                            .getPassword()
                    )
                ) {
                    // nextInt(9000) returns 0 to 8999, so the result is 1000 to 9999. For example,
                    // 4321 becomes "5321". When the settings already hold a password, or the
                    // settings are null, an empty string is sent.
                    pwd = "" + (1000 + SecureRandom().nextInt(9000))
                }
                // Uses the snapshot's room id, not roomId. The shared passwordCallback refreshes
                // the row after a 200 result.
                RoomApi.getInstance().lockRoomWithCallback(info.getRoomId(), pwd, callback)
            }
            R.id.mihaa_room_theme_layout -> if (isHighLevel || isManager) {
                val intent = Intent(requireActivity(), MessageViewActivity::class.java)
                intent.putExtra(
                    MessageViewActivity.EXTRA_ROOM_ID,
                    roomId
                )
                intent.putExtra(MessageViewActivity.EXTRA_THEME_ID, themeId)
                ActivityRouter.startActivitySafely(requireActivity(), intent)
            }
            // Opens the label screen from whatever activity is on top. The row is visible only to
            // high-level users.
            R.id.mihaa_room_label_layout -> {
                val context = ActivityRouter.getTopActivity()
                ComVisualCheckerActivity.Companion.start(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for every event type that onEvent handles except 6107. This must be paired
        // with the unregister call in onDestroy.
        TaskDispatcher.getInstance().register(
            this,
            -510,
            -509,
            -507,
            -506,
            -502,
            -503,
            -532
        )
    }

    /**
     * Ignores the inflater and container and returns the root of the lazily built binding.
     */
    override fun onCreateView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): View {
        return requireBinding().root
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops results from reaching this fragment after
        // teardown. Clearing the dialog makes later null-safe dismiss calls do nothing.
        TaskDispatcher.getInstance().unregister(this)
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    /**
     * These subclasses keep the full generic response type at runtime, so Gson can map the body
     * into ResponseWrapper.
     */
    class RoomInfoTypeToken : TypeToken<ResponseWrapper<RoomInfo2>>()
    class GenericResponseType : TypeToken<ResponseWrapper<Any>>()
    /**
     * Holds the fragment directly and re-runs updatePasswordView when the posted delay ends.
     */
    class RefreshRoomInfoTask (
        private val fragment: RoomSettingsFragment
    ) : Runnable {
        override fun run() {
            fragment.updatePasswordView()
        }
    }

    companion object {
        /**
         * Inflates with the fragment's own layoutInflater and no parent, so the root is attached
         * only when it is returned from onCreateView.
         */
        private fun inflateBinding(fragment: RoomSettingsFragment): RoomInfoBinding {
            return RoomInfoBinding.inflate(fragment.layoutInflater)
        }
    }
}
