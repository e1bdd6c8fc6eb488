/*
 * A feed item view that inflates one layout and shows a user's post: avatar and presence icons,
 * nickname, age, area, folding text, a picture grid, a topic chip, gifts with charm, comment and
 * like counts. It also has a birthday party card. Callers first pick what is shown through
 * setDisplayMode, showPublishTime, hideUserInfo or hideGiftInfo, then call bind, which reads
 * several views' visibility to decide what to fill. bind stores the item in the shared model
 * field; click handlers and network callbacks read it later. Party data comes either from the item
 * or from a request in loadRoomDetail, which feeds bindVerifyInfo. The join button there goes
 * through sendJoinRequest.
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
import subarea.filepath.axis.dete.talent.TLSModalHostViewInteractorActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.UStickerStatActivity;
import subarea.filepath.frames.recoginition.fitsize.DownloadModelTransferLayout;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.sized.NameCardServiceImplView;

import unnamed.BlacklistManager;
import unnamed.ActivityRouter;
import unnamed.ApiParams;
import unnamed.ApiResponse2;
import unnamed.AppConfig;
import unnamed.BaseRecyclerAdapter;
import unnamed.DialogUtils;
import unnamed.Dimens2;
import unnamed.DynamicPicAdapter;
import unnamed.Analytics;
import unnamed.GiftAdapter;
import unnamed.HttpClient;
import unnamed.ImageLoaderProxy;
import unnamed.LessonInfo;
import unnamed.ViewStateListener;
import unnamed.PartyInfo;
import unnamed.RecordActionDispatcher;
import unnamed.RequestCallback;
import unnamed.RequestParams4;
import unnamed.ResourceStrings;
import unnamed.SoundListAdapter;
import unnamed.StringDecoder;
import unnamed.SvgaPlayCallback;
import unnamed.DynamicPicTopicAdapter;
import unnamed.TextDrawables;
import unnamed.TimeFormatter;
import unnamed.ToastUtil2;
import unnamed.UserBadgeUtils;
import unnamed.UserSession;

/**
 * Row view whose child views are all looked up once in initViews; every constructor runs it, so
 * the public view fields are set before any bind call.
 */
public class FaceRecordVerifyHandlerModelView extends DownloadModelTransferLayout {

    /**
     * Item last passed to bind, null included; async responses and click handlers compare against
     * or read this field, not the captured argument.
     */
    public LessonInfo model;
    public ImageView inRoomIcon;
    public RecyclerView picList;
    public ImageView moreButton;

    public DynamicPicAdapter picAdapter;
    public View userInfoView;

    public NameCardServiceImplView dynamicTextView;
    public QOfflineMapView userAvatar;

    public TextView sexText;

    public DynamicPicTopicAdapter topicAdapter;
    public RecyclerView topicList;
    public TextView followText;

    public SFLayerVideoCollectionViewCellLayout nickLayout;

    public TextView areaText;
    public TextView publishTimeText;
    public TextView publishTimeShort;

    public LinearLayout giftInfoLayout;
    public RecyclerView giftList;
    public GiftAdapter giftAdapter;
    public TextView charmText;
    public TextView commentText;
    public TextView likeText;
    public LinearLayout dynamicInfoLayout;

    public VSVoiceBusinessUIDataSourceView likeAnimView;

    /**
     * Flag value passed to every detail-screen launch from this view.
     */
    public final static int DEFAULT_FLAG = 0;
    public ImageView onlineIcon;

    /**
     * Mode set through setDisplayMode; 1 is also checked when the gift area is tapped to choose
     * which screen opens.
     */
    public int displayMode = 0;
    public RelativeLayout birthdayLayout;
    public ActionCardLiveRelatedConversationModel avatarView;
    public TextView nickText;
    public TextView dateText;
    public TextView statusText;
    public TextView contentText;
    public UIBaseSetPswRichViewControllerView userAvatar1;
    public UIBaseSetPswRichViewControllerView userAvatar2;
    public UIBaseSetPswRichViewControllerView userAvatar3;
    public TextView usersNumText;
    public TextView joinText;
    public View userLayout;
    public ImageView rankIcon;

    /**
     * Returns a fixed 1.0; nothing in this view scales by it.
     */
    public float getScale() {
        return 1.0F;
    }

    /**
     * Fills the party card from partyData; position is forwarded to the join click and used there
     * as the room id, so callers pass a room id, not an adapter index.
     */
    public void bindVerifyInfo(final PartyInfo partyData, final int position) {
        ImageLoaderProxy.getInstance().displayInImageView(partyData.getAvatar(), avatarView);
        nickText.setText(partyData.getNickname());
        // Date and time are joined with a decoded separator string into one line.
        dateText.setText(partyData.getDate() + StringDecoder.decode("T19H=") + partyData.getTime());
        statusText.setText(partyData.getStatusText());
        contentText.setText(partyData.getContent());
        // Avatar N shows only when the join count is at least N and the user list has more than
        // N-1 entries; e.g. count 5 with a list of 2 shows two avatars and hides the third.
        if (partyData.getJoinCount() >= 1 && partyData.getJoinUsers() != null && partyData.getJoinUsers().size() > 0) {
            userAvatar1.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(((PartyInfo.User) partyData.getJoinUsers().get(0)).getAvatar(), userAvatar1);
        } else {
            userAvatar1.setVisibility(View.GONE);
        }

        if (partyData.getJoinCount() >= 2 && partyData.getJoinUsers() != null && partyData.getJoinUsers().size() > 1) {
            userAvatar2.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(((PartyInfo.User) partyData.getJoinUsers().get(1)).getAvatar(), userAvatar2);
        } else {
            userAvatar2.setVisibility(View.GONE);
        }

        if (partyData.getJoinCount() >= 3 && partyData.getJoinUsers() != null && partyData.getJoinUsers().size() > 2) {
            userAvatar3.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(((PartyInfo.User) partyData.getJoinUsers().get(2)).getAvatar(), userAvatar3);
        } else {
            userAvatar3.setVisibility(View.GONE);
        }

        usersNumText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_party_join_users), partyData.getJoinCount()));

        // Join is offered only to users who have not joined and only while the party state is 0 or
        // 1; any other state hides it.
        joinText.setVisibility((!partyData.isJoined() && (partyData.getState() == 0 || partyData.getState() == 1)) ? View.VISIBLE : View.GONE);
        joinText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchJoin(FaceRecordVerifyHandlerModelView.this, v, position, partyData);
            }
        });
    }

    /**
     * Static entry point that forwards to the private sendJoinRequest, so the anonymous click
     * listener can reach it.
     */
    public static void dispatchJoin(FaceRecordVerifyHandlerModelView view, View v, int position, PartyInfo item) {
        view.sendJoinRequest(v, position, item);
    }

    /**
     * Fetches party details for a birthday item whose party info is not cached; the item content
     * must be JSON, and optInt yields 0 for any key that is missing.
     */
    private void loadRoomDetail(LessonInfo item) {
        try {
            // The content is parsed twice, once per value; a parse failure drops to the catch
            // block and no request is sent.
            int partyUserId = new JSONObject(item.getContent()).optInt(StringDecoder.decode("DhETZwo=="));
            final int roomId = new JSONObject(item.getContent()).optInt(StringDecoder.decode("HRsD="));
            HashMap<String, Object> param = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkBQVBFQJaLwwDJ0AFBicfOAs=="));
            param.put(StringDecoder.decode("DhETZwo=="), partyUserId);
            HttpClient.send(param, new RequestCallback() {
                @Override
                public void onFailure(int code, String msg, int arg1, Object arg2) {
                }

                @Override
                public void onSuccess(int requestCode, Object response, int arg1, Object arg2) {
                    handleResponse(requestCode, (ApiResponse2) response, arg1, arg2);
                }

                public void handleResponse(int requestCode, ApiResponse2<PartyInfo> response, int arg1, Object arg2) {
                    if (response.isSuccess()) {
                        // Binds only if this view still shows the same item; a recycled view that
                        // was rebound or cleared (model null) drops the late response.
                        if (response.data != null && model == item) {
                            bindVerifyInfo(response.data, roomId);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs an analytics event, shows a loading dialog on the top activity, then posts the join; v
     * is the tapped join button.
     */
    private void sendJoinRequest(final View v, int roomId, PartyInfo item) {
        new Analytics.Builder(StringDecoder.decode("DgIXcR0aFR1NEQAHAy4OERNHGAYDFw==="))
                .put(StringDecoder.decode("Hx0URxoGGAA=="), StringDecoder.decode("ivrhytTEkuSGhenk="))
                .put(StringDecoder.decode("GwsXSw==="), String.valueOf(item.getReportId()))
                .build().send();

        DialogUtils.showLoading(ActivityRouter.getTopActivity());
        // The join id is turned into a String by concatenating it with an empty string.
        HashMap<String, Object> params = RequestParams4.buildJoinParams(roomId, "" + item.getJoinId());
        HttpClient.post(AppConfig.cacheDirPath, params, new RequestCallback() {
            @Override
            public void onFailure(int code, String msg, int arg1, Object arg2) {
                // Failure only closes the dialog; the button stays visible so the user can retry.
                DialogUtils.dismissLoading();
            }

            @Override
            public void onSuccess(int requestCode, Object response, int arg1, Object arg2) {
                handleResponse(requestCode, (ApiResponse2) response, arg1, arg2);
            }

            // The dialog is closed for every response; the button is hidden and the toast shown
            // only when the response reports success.
            public void handleResponse(int requestCode, ApiResponse2<JSONObject> dataResponse, int arg1, Object arg2) {
                DialogUtils.dismissLoading();

                if (dataResponse.isSuccess()) {
                    v.setVisibility(GONE);
                    ToastUtil2.show(v.getContext(), ResourceStrings.getString(R.string.mihaa_join_activity_success));

                }
            }
        });
    }

    public FaceRecordVerifyHandlerModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FaceRecordVerifyHandlerModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public FaceRecordVerifyHandlerModelView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Hides the avatar, presence icons and user row; call before bind, because bind skips presence
     * icons and the avatar click when these are hidden.
     */
    public void hideUserInfo() {
        userAvatar.setVisibility(GONE);
        inRoomIcon.setVisibility(GONE);
        onlineIcon.setVisibility(GONE);
        userLayout.setVisibility(GONE);
    }

    /**
     * Hides the whole like/comment/gift info row.
     */
    public void hideGiftInfo() {
        dynamicInfoLayout.setVisibility(GONE);
    }

    /**
     * Inflates the layout into this view (attach true) and caches every child; bind and the
     * display setters depend on these fields being set.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_dynamic_recy_item_dynamic, this, true);
        // Children are not clipped, so content such as the like animation may draw outside its
        // bounds.
        setClipChildren(false);
        setOrientation(VERTICAL);
        likeAnimView = findViewById(R.id.mihaa_svga_like);
        // One loop, and frames are kept after stop or detach, so the last drawn frame stays
        // visible.
        likeAnimView.setLoops(1);
        likeAnimView.setClearsAfterStop(false);
        likeAnimView.setClearsAfterDetached(false);
        //播放动画
        likeAnimView.setCallback(new SvgaPlayCallback() {
            @Override
            public void onFinished() {
                // After playing, the frame snaps to the end (100%) when liked, or to the start
                // when not.
                if (likeAnimView.isSelected()) {
                    likeAnimView.stepToPercentage(1.0, false);
                } else {
                    likeAnimView.stepToPercentage(0, false);
                }
            }

            @Override
            public void onStep(int current, double percentage) {

            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onPause() {
            }
        });
        birthdayLayout = findViewById(R.id.mihaa_rl_birthday);
        ((TextView)findViewById(R.id.mihaa_tv_tag)).setText(ResourceStrings.getString(R.string.mihaa_exclusive_birthday_party));
        avatarView = findViewById(R.id.mihaa_riv_avatar);
        nickText = findViewById(R.id.mihaa_tv_nick);
        dateText = findViewById(R.id.mihaa_tv_date);
        statusText = findViewById(R.id.mihaa_tv_statu);
        contentText = findViewById(R.id.mihaa_tv_content);
        userAvatar1 = findViewById(R.id.mihaa_riv_user_avatar_1);
        userAvatar2 = findViewById(R.id.mihaa_riv_user_avatar_2);
        userAvatar3 = findViewById(R.id.mihaa_riv_user_avatar_3);
        usersNumText = findViewById(R.id.mihaa_tv_users_num);
        joinText = findViewById(R.id.mihaa_tv_join);
        joinText.setText(ResourceStrings.getString(R.string.mihaa_reservation));
        inRoomIcon = findViewById(R.id.mihaa_iv_in_the_room);
        onlineIcon = findViewById(R.id.mihaa_tv_on_line);
        // Looked up but not kept in a field.
        TextView onlineText = findViewById(R.id.mihaa_tvStatus);
        rankIcon = findViewById(R.id.mihaa_ivRank);

        followText = findViewById(R.id.mihaa_tvFollow);
        followText.setText(ResourceStrings.getString(R.string.mihaa_focus));
        topicList = findViewById(R.id.mihaa_rv_dynamic_topic);
        // Removing before adding keeps scrollListener registered only once on this list.
        topicList.removeOnItemTouchListener(scrollListener);
        topicList.addOnItemTouchListener(scrollListener);
        topicList.setLayoutManager(new PanDownloadSettingHeaderManager(getContext(), RecyclerView.HORIZONTAL, false));
        topicAdapter = new DynamicPicTopicAdapter();
        topicList.setAdapter(topicAdapter);
        userAvatar = findViewById(R.id.mihaa_gsv_user_avatar);
        nickLayout = findViewById(R.id.mihaa_nl_user_nick);
        // Nickname text is 15dp, has a colour parsed from a decoded string, and no extra font
        // padding.
        nickLayout.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        nickLayout.getTextView().setTextColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRA===")));
        nickLayout.getTextView().setIncludeFontPadding(false);
        sexText = findViewById(R.id.mihaa_tvUserSex);

        areaText = findViewById(R.id.mihaa_tv_user_area);
        picList = findViewById(R.id.mihaa_rv_pic);
        picList.removeOnItemTouchListener(scrollListener);
        picList.addOnItemTouchListener(scrollListener);
        // Grid layout starting with 3 columns; bind resets the span count per item.
        picList.setLayoutManager(new MCATRouteDetailWalkControllerManager(getContext(), 3));
        // Nested scrolling off, so the grid does not scroll inside the scrolling feed.
        picList.setNestedScrollingEnabled(false);
        picList.setAdapter(picAdapter = new DynamicPicAdapter());
        picList.addItemDecoration(new SpacingItemDecoration());
        moreButton = findViewById(R.id.mihaa_iv_more);
        userInfoView = findViewById(R.id.mihaa_rl_user_info);

        dynamicTextView = findViewById(R.id.mihaa_ftv_dynamic_text);

        giftInfoLayout = findViewById(R.id.mihaa_ll_dynamic_info_gift);
        giftList = findViewById(R.id.mihaa_rv_dynamic_gift);
        // Horizontal gift list with the reverse-layout flag set to true.
        giftList.setLayoutManager(new PanDownloadSettingHeaderManager(getContext(), RecyclerView.HORIZONTAL, true));
        giftList.setAdapter(giftAdapter = new GiftAdapter());

        charmText = findViewById(R.id.mihaa_tv_charm_for_gift);
        commentText = findViewById(R.id.mihaa_tv_dynamic_info_comment);
        likeText = findViewById(R.id.mihaa_tv_dynamic_info_like);
        dynamicInfoLayout = findViewById(R.id.mihaa_ll_dynamic_info);
        publishTimeText = findViewById(R.id.mihaa_tvPublishTime);
        publishTimeShort = findViewById(R.id.mihaa_tvPublishTime2);
        userLayout = findViewById(R.id.mihaa_userLyaout);

        dynamicTextView.setLineSpacingDp(8);

    }

    /**
     * Mode 0 hides the rank icon and mode 5 shows the short publish time; other values only store
     * the mode. Neither branch reverses the other, so visibility set by an earlier call persists.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        if (displayMode == 0) {
            rankIcon.setVisibility(View.GONE);
        }else if(displayMode ==5){
            publishTimeShort.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the full publish time and hides user info; bind fills the time only if this ran first.
     */
    public void showPublishTime() {
        publishTimeText.setVisibility(View.VISIBLE);
        hideUserInfo();
    }

    /**
     * Stores the listener that the more button uses; bind casts it to SoundListAdapter, so only
     * that type works here.
     */
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * A count of zero or less shows empty text, and the selected state marks a like only when
     * likeState is 1.
     */
    public void setLikeCount(int likeState, int count) {
        likeText.setText(count > 0 ? String.valueOf(count) : "");
        likeText.setSelected(likeState == 1);
    }

    public ActionListener listener;
    public interface ActionListener {
    }

    /**
     * Binds one item; null clears model and returns without touching the views, which also stops
     * pending party responses and blank-tap navigation.
     */
    public void bind(LessonInfo item) {

        model = item;
        if (item == null) {
            return;
        }

        // Presence icons are computed only while the avatar is shown: a nonzero room state shows
        // the in-room icon, else the online icon shows when the first online state is 0.
        if (userAvatar.getVisibility() == View.VISIBLE) {
            inRoomIcon.setVisibility(View.GONE);
            onlineIcon.setVisibility(View.GONE);
            if (item.getRoomState() != 0) {
                inRoomIcon.setVisibility(View.VISIBLE);
            } else {
                if (item.getOnlineStates() != null && item.getOnlineStates().length > 0)
                    onlineIcon.setVisibility(item.getOnlineStates()[0] == 0 ? View.VISIBLE : View.GONE);
            }
        }


        userAvatar.loadImage(item.getAvatar());
        userAvatar.loadMap(item.getFrameUrl(), item.getFrameType());
        // The avatar opens the profile only while the user row is visible; otherwise no new
        // listener is set here.
        if (userLayout.getVisibility() == View.VISIBLE)
            userAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AudioKit6AKDripActivity.start(getContext(), item.getUserId(), 1);
                }
            });
        if (publishTimeText.getVisibility() == View.VISIBLE) {
            // The publish time is multiplied by 1000L, so the product is computed as a long and
            // cannot overflow int before formatting.
            publishTimeText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_publish_time), TimeFormatter.formatDateWithWeekday(item.getPublishTime() * 1000L)));
        }
        if (publishTimeShort.getVisibility() == View.VISIBLE) {
            //显示时间
            publishTimeShort.setText(TimeFormatter.formatAutoRefreshTime(item.getPublishTime() * 1000L));
        }
        nickLayout.setNickText(item.getNickname());
        sexText.setText("" + item.getAge());

        // One listener opens the item detail; it is also set on the root, but the root listener
        // set later in bind replaces it.
        OnClickListener jumpListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveSaaSFeedNoticeCellActivity.startWithItem(getContext(), item, DEFAULT_FLAG);
            }
        };
        dynamicTextView.setFoldClickListener(jumpListener);
        setOnClickListener(jumpListener);

        // Age and sex share one text view; its selected state means sex 0.
        sexText.setSelected(item.getSex() == 0);
        areaText.setText(item.getArea());
        // Area is hidden when empty or null.
        areaText.setVisibility(TextUtils.isEmpty(item.getArea()) ? View.GONE : View.VISIBLE);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no listener is set; a listener of another type throws
                // ClassCastException at the cast.
                if (listener != null)
                    ((SoundListAdapter) listener).notifyItemClick(v, item);
            }
        });


        followText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the user id with a fixed code.
                BlacklistManager.getInstance().submitRequest(item.getUserId(), 3103);
            }
        });


        dynamicTextView.setFoldText(TextDrawables.toSpannable(getContext(), item.getContent(), 15));
        // Post text is hidden when empty; birthday items hide it again further down.
        dynamicTextView.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : VISIBLE);

        if (item.getPictures() != null && item.getPictures().size() > 0) {
            picAdapter.setNewData(item.getPictures());

            int size = item.getPictures().size();
            ((GridLayoutManager) picList.getLayoutManager()).setSpanCount(size == 1 ? 1 : 3);
            picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseRecyclerAdapter parent, View view, int position) {
                    // Tapping a picture opens the viewer at that picture's position.
                    TLSModalHostViewInteractorActivity.start(getContext(), item, position);
                }
            });

            picList.setVisibility(View.VISIBLE);
        } else {
            picList.setVisibility(View.GONE);
        }

        List<LessonInfo.Segment> giftList = item.getGifts();
        // A null gift list counts as zero gifts.
        final int giftSize = giftList == null ? 0 : giftList.size();

        if (giftSize > 0) {
            this.giftList.setVisibility(VISIBLE);
            charmText.setVisibility(VISIBLE);

            giftAdapter.setNewData(giftList);
            // Charm text is the item's charm value followed by a resource suffix.
            charmText.setText(item.getCharm() + ResourceStrings.getString(R.string.mihaa_charm_value));

        } else {

            this.giftList.setVisibility(GONE);
            charmText.setVisibility(GONE);
        }

        giftInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In mode 1, tapping your own post opens the stats screen; otherwise the detail
                // opens with position argument 1. Both read model at tap time.
                if (1 == displayMode && model.getUserId() == UserSession.getUserId()) {
                    UStickerStatActivity.companion.launch(getContext(), model.getDynamicId(), model.getUserId());
                } else {
                    LiveSaaSFeedNoticeCellActivity.startWithItemAndPosition(getContext(), model, DEFAULT_FLAG, 1);
                }
            }
        });
        // Zero or negative comment counts show empty text.
        commentText.setText((item.getCommentCount() > 0 ? item.getCommentCount() + "" : ""));


        MarginLayoutParams params = (MarginLayoutParams) commentText.getLayoutParams();
        // Right margin is 13.33dp with a count and 10dp without, applied by setting the params
        // back on the view.
        if (item.getCommentCount() > 0) {
            params.rightMargin = Dimens2.dp2px(13.33f);
        } else {
            params.rightMargin = Dimens2.dp2px(10);
        }
        commentText.setLayoutParams(params);

        commentText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the detail with position argument 2, as the gift area uses 1.
                LiveSaaSFeedNoticeCellActivity.startWithItemAndPosition(getContext(), model, DEFAULT_FLAG, 2);
            }
        });

        // Replaces the root listener set earlier; it reads model when tapped, not the bound
        // argument.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveSaaSFeedNoticeCellActivity.startWithItem(getContext(), model, DEFAULT_FLAG);

            }
        });

        //设置动态点赞数
        setLikeCount(item.getLikeState(), item.getLikeCount());

        //点赞动画
        likeAnimView.loadAsset(StringDecoder.decode("HAQAT0ECHgZPAjYBHx8OHw5NQQIeBk8CNggJHAocE3ECBhwLABAfAgc=="));
        // Once the asset loads, the frame and selected state match the item: fully played if
        // liked, at the start if not.
        likeAnimView.setOnLoadCompleteListener(new VSVoiceBusinessUIDataSourceView.OnLoadCompleteListener() {
            @Override
            public void onComplete() {
                likeAnimView.stepToPercentage(item.getLikeState() == 1 ? 1.0 : 0, false);
                likeAnimView.setSelected(item.getLikeState() == 1);

            }
        });
        // Shared by the like text and the animation; flips the item's like state in place, so the
        // next tap reads the new value. The like count text is not changed here.
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {

                //设置点赞状态
                if (item.getLikeState() == 1) {
                    // Unliking jumps straight to frame 0; liking plays the animation, and
                    // onFinished then holds it at 100% because the view is selected.
                    likeAnimView.setSelected(false);
                    likeAnimView.stepToPercentage(0, false);
                } else {
                    likeAnimView.setSelected(true);
                    likeAnimView.startAnimation();
                }
                if (item.getLikeState() == 1) {
                    // Unliking and liking each call a different dispatcher method with the post
                    // and user ids, then store 0 or 1.
                    RecordActionDispatcher.getInstance().updatePrivacy(item.getDynamicId(), item.getUserId());
                    item.setLikeStatus(0);
                } else {
                    RecordActionDispatcher.getInstance().reportRecord(item.getDynamicId(), item.getUserId());
                    item.setLikeStatus(1);
                }
            }
        };
        likeText.setOnClickListener(listener);
        likeAnimView.setOnClickListener(listener);

        // The topic list holds at most the single topic, so it is hidden when the item has none.
        List<LessonInfo.Choice> choices = new ArrayList<>();
        LessonInfo.Choice topic = item.getTopic();
        if (topic != null)
            choices.add(topic);

        topicAdapter.setNewData(choices);
        topicList.setVisibility(choices.size() > 0 ? View.VISIBLE : View.GONE);


        // Passes the item's rank to onRankChanged; the body here is empty, so nothing visible
        // changes.
        onRankChanged(item.getRank());
        // Type 100 is a birthday post: the party card replaces the text, using cached party info
        // if present or fetching it.
        if (item.getType() == 100){
            birthdayLayout.setVisibility(View.VISIBLE);
            dynamicTextView.setVisibility(View.GONE);
            if (item.partyInfo != null){
                // Here the stored party room id is what bindVerifyInfo forwards as the join room
                // id.
                bindVerifyInfo(item.partyInfo, item.partyRoomId);
            } else{
                loadRoomDetail(item);
            }
        }else{
            birthdayLayout.setVisibility(View.GONE);
        }
    }

    public void onRankChanged(int rank) {
    }

    /**
     * Returns a fixed 1 whatever the arguments.
     */
    public long getMaxCount(int cursorType, int channelId) {
        return 1L;
    }

    /**
     * Registered on the picture and topic lists in initViews; a tap on blank space opens the bound
     * item's detail, and does nothing when model is null.
     */
    public final ViewStateListener scrollListener = new ViewStateListener() {

        @Override
        public void onBlankClick() {
            if (model != null) {
                LiveSaaSFeedNoticeCellActivity.startWithItem(getContext(), model, DEFAULT_FLAG);
            }
        }
    };


    /**
     * Spaces grid cells by 3dp on the left and right.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            outRect.left = Dimens2.dp2px(3);
            outRect.right = Dimens2.dp2px(3);
            // Positions after the first three, that is after the first row of a 3-column grid, get
            // a 6dp top gap; e.g. position 3 starts row two and gets it, position 2 does not.
            if (pos > 2) {
                outRect.top = Dimens2.dp2px(6);
            }
        }
    }
}
