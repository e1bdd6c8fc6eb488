/*
 * Fills a detail card from a LessonInfo. bind stores the item and sets the like animation, author
 * row, room and online icons, text, picture grid, topic chip and follow button. For items of type
 * 100 it also shows the party section. bindParty fills that section, either straight from
 * item.party or, when that is null, after loadDetail reads two ints from the item's JSON content
 * and requests the party over HttpClient. The join button calls sendJoinRequest, which hides the
 * button after a successful reply. Every constructor runs initViews, which must finish before bind
 * because bind uses the views and adapters it creates.
 */
package subarea.filepath.frames.fecth.zipcode.exercise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.deadline.QOfflineMapView;
import subarea.filepath.axis.deadline.SFLayerVideoCollectionViewCellLayout;
import subarea.filepath.axis.deadline.UIBaseSetPswRichViewControllerView;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.sized.NameCardServiceImplView;

import unnamed.UserSession;
import unnamed.DynamicPicTopicAdapter;
import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoaderProxy;
import unnamed.HttpClient;
import unnamed.ResourceStrings;
import unnamed.ApiParams;
import unnamed.DialogUtils;
import unnamed.StringDecoder;
import unnamed.AppConfig;
import unnamed.Dimens2;
import unnamed.DynamicPicAdapter;
import unnamed.RoomController;
import unnamed.EventReporter;
import unnamed.LessonInfo;
import unnamed.RequestCallback;
import unnamed.ActivityRouter;
import unnamed.TextDrawables;
import unnamed.RequestParams4;
import unnamed.UserBadgeUtils;
import unnamed.TimeFormatter;
import unnamed.ApiResponse2;
import unnamed.PartyInfo;
import unnamed.RoomInfo2;
import unnamed.BlacklistManager;
import unnamed.ToastUtil2;
import unnamed.Analytics;

/**
 * 动态详情页主卡片 View。
 *
 * <p>负责承载动态详情顶部内容区域，包括作者信息、正文、图片列表、点赞区、
 * 生日会预约卡片、房间状态标识以及在线状态展示。该 View 既支持外部直接传入
 * {@link LessonInfo} 中的生日会数据，也支持在缺少该数据时按需补拉。</p>
 */
public class NewGroupEntryViewView extends DownloadModelTransferLayout {

    /** 补拉生日会数据时的回调。 */
    public interface RefreshListener {
        /** 补拉成功但未返回生日会数据。 */
        void onLoadFailed();
    }

    /**
     * View references are looked up once in initViews from the inflated layout, and bind and
     * bindParty reuse them on every call.
     */
    public ActionCardLiveRelatedConversationModel avatar;
    public QOfflineMapView avatarGrid;
    public SFLayerVideoCollectionViewCellLayout nickLayout;
    public TextView timesText;
    public TextView chatButton;
    public ImageView inRoomIcon;
    public ImageView onlineIcon;
    public TextView followButton;
    public RecyclerView topicList;
    public NameCardServiceImplView dynamicText;
    public RecyclerView picList;
    public ImageView commentIcon;
    public VSVoiceBusinessUIDataSourceView likeAnimation;

    public DynamicPicAdapter picAdapter;
    public DynamicPicTopicAdapter topicAdapter;
    /**
     * Holds the last item passed to bind and stays null until then. The like animation's
     * completion listener reads it to choose its final frame.
     */
    public LessonInfo item;
    public LinearLayout infoLayout;
    public RelativeLayout birthdayLayout;
    public TextView nickText;
    public TextView dateText;
    public TextView statusText;
    public TextView content;
    public UIBaseSetPswRichViewControllerView userAvatar1;
    public UIBaseSetPswRichViewControllerView userAvatar2;
    public UIBaseSetPswRichViewControllerView userAvatar3;
    public TextView usersNum;
    public TextView joinButton;
    /**
     * May be null. loadDetail checks it before use, so set it before bind if a type 100 item can
     * arrive without party data.
     */
    public RefreshListener listener;

    public transient int density;
    public transient float scale;


    /**
     * Each constructor calls initViews, so the views and adapters exist before any bind call.
     */
    public NewGroupEntryViewView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Parses the item's content as JSON once for each value. optInt yields 0 for a missing or
     * non-numeric key. If the content is not valid JSON, the JSONException is caught and no
     * request is sent, leaving the party section as it was.
     */
    private void loadDetail(LessonInfo item) {
        try {
            // This value is sent as the query parameter. The second value is kept only to pass on
            // to bindParty, where the join request uses it.
            int queryValue = new JSONObject(item.getContent()).optInt(StringDecoder.decode("DhETZwo=="));
            int position = new JSONObject(item.getContent()).optInt(StringDecoder.decode("HRsD="));
            HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkBQVBFQJaLwwDJ0AFBicfOAs=="));
            params.put(StringDecoder.decode("DhETZwo=="), queryValue);
            HttpClient.request(params, new RequestCallback<ApiResponse2<PartyInfo>>() {
                @Override
                public void onResponse(int type, ApiResponse2<PartyInfo> response, int code, Object extra) {
                    // Only a successful reply with data fills the section. A successful reply
                    // without data notifies the listener. A failed reply, or any call of onError,
                    // changes nothing on screen.
                    if (response.isSuccess()) {
                        if (response.data != null) {
                            bindParty(response.data, position);
                        } else {
                            if (listener != null) listener.onLoadFailed();
                        }
                    }
                }

                @Override
                public void onError(int type, String message, int code, Object extra) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the layout's children directly to this view, so
        // the findViewById calls below search that inflated tree.
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_dynamic_layout_dynamic_detalis, this, true);
        setBackgroundColor(getResources().getColor(R.color.mihaa_pure_white, null));
        // With child clipping off, children such as the like animation may draw outside their own
        // bounds.
        setClipChildren(false);
        setOrientation(VERTICAL);

        birthdayLayout = (RelativeLayout) findViewById(R.id.mihaa_rl_birthday);
        ConstraintLayout topLayout = findViewById(R.id.mihaa_cl_top);
        ((TextView) findViewById(R.id.mihaa_tv_tag)).setText(ResourceStrings.getString(R.string.mihaa_exclusive_birthday_party));
        avatar = findViewById(R.id.mihaa_riv_avatar);
        nickText = findViewById(R.id.mihaa_tv_nick);
        dateText = findViewById(R.id.mihaa_tv_date);
        statusText = findViewById(R.id.mihaa_tv_statu);
        content = (TextView) findViewById(R.id.mihaa_tv_content);
        userAvatar1 = (UIBaseSetPswRichViewControllerView) findViewById(R.id.mihaa_riv_user_avatar_1);
        userAvatar2 = (UIBaseSetPswRichViewControllerView) findViewById(R.id.mihaa_riv_user_avatar_2);
        userAvatar3 = (UIBaseSetPswRichViewControllerView) findViewById(R.id.mihaa_riv_user_avatar_3);
        usersNum = (TextView) findViewById(R.id.mihaa_tv_users_num);
        joinButton = (TextView) findViewById(R.id.mihaa_tv_join);
        joinButton.setText(ResourceStrings.getString(R.string.mihaa_reservation));

        infoLayout = findViewById(R.id.mihaa_ll_dynamic_info);
        likeAnimation = findViewById(R.id.mihaa_svga_like);
        // The like animation plays once and keeps its last frame after stopping or detaching. This
        // keeps the frame chosen by stepToPercentage on screen.
        likeAnimation.setLoops(1);
        likeAnimation.setClearsAfterStop(false);
        likeAnimation.setClearsAfterDetached(false);
        likeAnimation.loadAsset(StringDecoder.decode("HAQAT0ECHgZPAjYBHx8OHw5NQQIeBk8CNggJHAocE3ECBhwLABAfAgc=="));
        // Runs once. After the first playback completes, it snaps to the liked frame (1.0) or the
        // unliked frame (0.0) based on the current item, then removes itself so later completions
        // leave the frame alone.
        likeAnimation.setAnimationListener(new VSVoiceBusinessUIDataSourceView.AnimationListener() {
            @Override
            public void onComplete() {
                if (item != null) {
                    likeAnimation.stepToPercentage(item.getLikeStatus() == 1 ? 1.0 : 0.0, false);
                }
                likeAnimation.setAnimationListener(null);
            }
        });
        commentIcon = findViewById(R.id.mihaa_iv_dynamic_info_comment);
        chatButton = findViewById(R.id.mihaa_tvChat);
        chatButton.setText(ResourceStrings.getString(R.string.mihaa_private_message));
        inRoomIcon = (ImageView) findViewById(R.id.mihaa_iv_in_the_room);
        onlineIcon = findViewById(R.id.mihaa_tv_on_line);
        followButton = findViewById(R.id.mihaa_tvFollow);
        followButton.setText(ResourceStrings.getString(R.string.mihaa_focus));
        topicList = findViewById(R.id.mihaa_rv_dynamic_topic);
        topicList.setLayoutManager(new PanDownloadSettingHeaderManager(getContext(), 0, false));
        topicAdapter = new DynamicPicTopicAdapter();
        topicList.setAdapter(topicAdapter);
        avatarGrid = (QOfflineMapView) findViewById(R.id.mihaa_gsv_user_avatar);
        nickLayout = findViewById(R.id.mihaa_nl_user_nick);
        // The nickname inside the nick layout is fixed at 15dp with no extra font padding.
        nickLayout.getNickView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nickLayout.getNickView().setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRA===")));
        nickLayout.getNickView().setIncludeFontPadding(false);
        timesText = findViewById(R.id.mihaa_tvTimes);
        picList = findViewById(R.id.mihaa_rv_pic);
        // The picture grid starts with three columns. bind later casts this manager to
        // GridLayoutManager to change the span count, so the manager must stay a GridLayoutManager
        // or bind will throw ClassCastException.
        picList.setLayoutManager(new MCATRouteDetailWalkControllerManager(getContext(), 3));
        picAdapter = new DynamicPicAdapter();
        picList.setAdapter(picAdapter);
        picList.addItemDecoration(new SpacingDecoration());
        dynamicText = (NameCardServiceImplView) findViewById(R.id.mihaa_ftv_dynamic_text);
        dynamicText.setFoldVisible(false);
        dynamicText.setLineSpacingDp(8);
    }

    /** 固定返回 1。 */
    public int levelOf(float value) {
        return 1;
    }

    /**
     * Fills the party section and rewires the join button, capturing this party and position. Each
     * call replaces the previous click listener, so a tap always uses the last bound party.
     */
    public void bindParty(PartyInfo party, int position) {
        ImageLoaderProxy.getInstance().displayInImageView(party.getAvatar(), avatar);
        nickText.setText(party.getNickname());
        // The date text is the start date and end date joined by a separator string.
        dateText.setText(party.getStartDate() + StringDecoder.decode("T19H=") + party.getEndDate());
        statusText.setText(party.getStatusText());
        content.setText(party.getContent());

        // Avatar slot n shows only when joinCount is at least n and joinUsers has more than n-1
        // entries. For example, joinCount 5 with two users shows slots 1 and 2 and hides slot 3.
        // Zero joins or a null list hides all three.
        if (party.getJoinCount() >= 1 && party.getJoinUsers() != null && party.getJoinUsers().size() > 0) {
            userAvatar1.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(
                    party.getJoinUsers().get(0).getAvatar(), userAvatar1);
        } else {
            userAvatar1.setVisibility(GONE);
        }
        if (party.getJoinCount() >= 2 && party.getJoinUsers() != null && party.getJoinUsers().size() > 1) {
            userAvatar2.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(
                    party.getJoinUsers().get(1).getAvatar(), userAvatar2);
        } else {
            userAvatar2.setVisibility(GONE);
        }
        if (party.getJoinCount() >= 3 && party.getJoinUsers() != null && party.getJoinUsers().size() > 2) {
            userAvatar3.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(
                    party.getJoinUsers().get(2).getAvatar(), userAvatar3);
        } else {
            userAvatar3.setVisibility(GONE);
        }
        // The join count, not the size of the user list, is formatted into the resource string, so
        // the number can exceed the avatars shown.
        usersNum.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_party_join_users), party.getJoinCount()));
        // The join button shows only when the user has not joined and the state is 0 or 1. Any
        // other state hides it.
        joinButton.setVisibility(!party.isJoined() && (party.getState() == 0 || party.getState() == 1) ? View.VISIBLE : View.GONE);
        joinButton.setVisibility(!party.isJoined() && (party.getState() == 0 || party.getState() == 1) ? View.VISIBLE : View.GONE);
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendJoinRequest(v, position, party);
            }
        });
    }

    /**
     * Reports an analytics event carrying the party's report id before the request, so it is sent
     * whether or not joining succeeds.
     */
    private void sendJoinRequest(View v, int position, PartyInfo partyInfo) {
        new Analytics.Builder(StringDecoder.decode("DgIXcR0aFR1NEQAHAy4OERNHGAYDFw==="))
                .put(StringDecoder.decode("Hx0URxoGGAA=="), StringDecoder.decode("ivrhytTEkuSGhenk="))
                .put(StringDecoder.decode("GwsXSw==="), String.valueOf(partyInfo.getReportId())).build().send();
        // The loading dialog over the top activity is dismissed in both onResponse and onError, so
        // it never stays up after a reply.
        DialogUtils.showLoading(ActivityRouter.getTopActivity());
        // The request parameters are built from the position read out of the content JSON and the
        // party id converted to a string.
        HashMap<String, Object> params = RequestParams4.buildJoinParams(
                position,
                partyInfo.getPartyId() + ""
        );
        HttpClient.post(AppConfig.cacheDirPath, params, new RequestCallback<ApiResponse2<JSONObject>>() {
            @Override
            public void onResponse(int type, ApiResponse2<JSONObject> response, int code, Object extra) {
                DialogUtils.dismissLoading();
                // On success, the tapped view (the join button) is hidden and a toast is shown. An
                // unsuccessful reply only dismisses the loading dialog.
                if (response.isSuccess()) {
                    v.setVisibility(GONE);
                    ToastUtil2.show(v.getContext(), ResourceStrings.getString(R.string.mihaa_join_activity_success));
                }
            }

            @Override
            public void onError(int type, String message, int code, Object extra) {
                DialogUtils.dismissLoading();
            }
        });
    }

    public NewGroupEntryViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewGroupEntryViewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setRefreshListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定一条动态详情数据到头像、正文、图片和交互区。
     */
    public void bind(LessonInfo item) {
        // The item is stored first so the like animation's completion listener sees the current
        // item.
        this.item = item;
        // The like animation jumps to its end frame when likeStatus is 1 and to its start frame
        // otherwise. Selection state follows the same test.
        likeAnimation.stepToPercentage(item.getLikeStatus() == 1 ? 1.0 : 0.0, false);
        likeAnimation.setSelected(item.getLikeStatus() == 1);
        chatButton.setVisibility(VISIBLE);
        chatButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                ValkyrieGeometricalChordSegmentActivity.start(getContext(), item.getUserId());
            }
        });
        // The info row (chat and follow) is hidden when the item belongs to the signed-in user.
        infoLayout.setVisibility(item.getUserId() == UserSession.getUserId()
                ? View.GONE : View.VISIBLE);

        // Both icons are reset because the view may be bound again. A non-zero roomId wins and
        // shows only the room icon. Otherwise the online icon shows when the first flag is 0:
        // flags {0} show it, while {1}, null or an empty array leave it hidden.
        inRoomIcon.setVisibility(View.GONE);
        onlineIcon.setVisibility(View.GONE);
        if (item.getRoomId() != 0) {
            inRoomIcon.setVisibility(View.VISIBLE);
        } else if (item.getOnlineFlags() != null && item.getOnlineFlags().length > 0) {
            onlineIcon.setVisibility(item.getOnlineFlags()[0] == 0 ? View.VISIBLE : View.GONE);
        }

        avatarGrid.loadImage(item.getAvatar());
        avatarGrid.loadMap(item.getMapSource(), item.getMapStyle());
        final LessonInfo clickInfo = item;
        // Tapping the avatar joins the item's room, using the room id as the path, and reports an
        // event when roomId is non-zero. Otherwise it opens the user's page with mode 1.
        avatarGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickInfo != null && clickInfo.getRoomId() != 0) {
                    RoomInfo2 room = new RoomInfo2();
                    room.setPath("" + clickInfo.getRoomId());
                    RoomController.getInstance().joinRoomWithPassword(room, clickInfo.getUserId(),
                            StringDecoder.decode("KAERex0KBS9YAh0EFDIDGwRF="));
                    EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                            new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI==")).put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh=")), "");
                } else if (clickInfo != null) {
                    AudioKit6AKDripActivity.start(getContext(), clickInfo.getUserId(), 1);
                }
            }
        });
        nickLayout.setNickText(item.getNickname());
        // createTime is multiplied by 1000L to get milliseconds. The long literal keeps the
        // product out of int range: 1,700,000,000 * 1000 would overflow an int.
        timesText.setText(TimeFormatter.formatDateWithWeekday(item.getCreateTime() * 1000L));
        followButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                BlacklistManager.getInstance().submitRequest(item.getUserId(), 3103);
            }
        });
        dynamicText.setFoldText(TextDrawables.build(getContext(), item.getContent(), 15));
        // TextUtils.isEmpty treats null and "" alike, so content that is absent or blank hides the
        // text view.
        dynamicText.setVisibility(!TextUtils.isEmpty(item.getContent()) ? VISIBLE : GONE);

        if (item.getPictures() != null && item.getPictures().size() > 0) {
            picAdapter.setNewData(item.getPictures());
            ((GridLayoutManager) picList.getLayoutManager()).setSpanCount(item.getPictures().size() == 1 ? 1 : 3);
            final LessonInfo listInfo = item;
            picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                    TLSModalHostViewInteractorActivity.start(getContext(), listInfo, position);
                }
            });
            picList.setVisibility(View.VISIBLE);
        } else {
            picList.setVisibility(View.GONE);
        }
        // The topic list holds zero or one entry. Passing an empty list clears any topic left from
        // a previous bind.
        List<LessonInfo.Choice> topics = new ArrayList<>();
        LessonInfo.Choice topic = item.getTopic();
        if (topic != null) {
            topics.add(topic);
        }
        topicAdapter.setNewData(topics);
        // Follow visibility comes from the status first and is then forced hidden for the user's
        // own items, so the self check must run after setFollowVisible.
        setFollowVisible(item.getFollowStatus());
        if (UserSession.getUserId() == item.getUserId()) {
            followButton.setVisibility(GONE);
        }

        // Type 100 shows the party section and hides the main text, overriding the earlier content
        // check. Party data already on the item is bound directly, and only when it is missing is
        // it fetched.
        if (item.getType() == 100) {
            birthdayLayout.setVisibility(View.VISIBLE);
            dynamicText.setVisibility(GONE);
            if (item.party != null) {
                bindParty(item.party, item.partyPosition);
            } else {
                loadDetail(item);
            }
        } else {
            birthdayLayout.setVisibility(GONE);
        }
    }

    /**
     * 按关注状态显示或隐藏关注按钮。
     */
    public void setFollowVisible(int status) {
        // Status 1 hides the button, and any other value, including 0 or unexpected codes, shows
        // it.
        followButton.setVisibility(status == 1 ? GONE : VISIBLE);
    }

    public void reset() {

    }

    /**
     * 图片网格的间距装饰：左右留白，第四张起增加顶部间距。
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        /**
         * Every picture gets 3dp of left and right spacing. Adapter positions 3 and up, meaning
         * everything after the first row of three, also get 6dp at the top. A view without an
         * adapter position returns -1 and gets no top spacing.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            outRect.left = Dimens2.dp2px(3);
            outRect.right = Dimens2.dp2px(3);
            if (position > 2) {
                outRect.top = Dimens2.dp2px(6);
            }
        }
    }

}
