/*
 * Binds a mixed feed of LessonInfo items to RecyclerView rows, with five row kinds: a
 * birthday-party card, a row of rose users, a blank placeholder, a prompt to publish, and the
 * default feed entry. getDefItemViewType picks a kind for each item, createHolder builds the
 * matching holder, and convert hands each bind to bindItem, which branches on the holder's class.
 * Feed-entry rows wire the avatar, text, picture grid, gifts, topic and like animation to handlers
 * that open screens or call the FeedActionListener. Party rows parse the item's JSON content, then
 * show cached PartyInfo or fetch it over HTTP. A fetched result is drawn only if the holder still
 * shows the same item, and joining a party posts a request behind a loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import subarea.filepath.axis.dete.talent.Yun10LayerModelActivity;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveAnchorEndReasonConstActivity;
import subarea.filepath.frames.fecth.zipcode.subheader.LiveSaaSFeedNoticeCellActivity;
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView;
import subarea.filepath.frames.recoginition.sized.NameCardServiceImplView;

/**
 * 动态列表 Adapter。
 */
public final class DynamicFeedAdapter extends BaseRecyclerAdapter {
    /**
     * Built once per adapter, so the RTL flag reflects UserBadgeUtils.isRtlLayout() at
     * construction time. It is used only when loading the publish-prompt background in
     * createHolder.
     */
    public final DisplayOptions imageOptions = new DisplayOptions.Builder().setRtl(UserBadgeUtils.isRtlLayout()).setAutoScale(true).build();
    /**
     * May be null; every call site in this adapter checks it before use, so a null listener just
     * turns item clicks and like toggles into no-ops beyond the local animation.
     */
    public final FeedActionListener listener;
    /**
     * Fixed at construction and separate from the per-row types 1 to 4 returned by
     * getDefItemViewType. bindItem compares it with 222 to choose, for default rows, between
     * showing the publish time and showing age and area.
     */
    public final int viewType;

    public DynamicFeedAdapter(FeedActionListener listener, int viewType) {
        this.listener = listener;
        this.viewType = viewType;
    }

    /**
     * Casting to CellViewHolder holds because every branch of createHolder returns a
     * CellViewHolder subclass. bindHolder only forwards to the superclass, so attaching a view
     * does no item binding of its own.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        bindHolder((CellViewHolder)holder);
    }

    /**
     * onItemLike receives the like TextView, the requested new status (1 when the item is not yet
     * liked, otherwise 0) and the item. The adapter never writes that status back into the item
     * itself.
     */
    public interface FeedActionListener {
        void onItemLike(View view, int status, LessonInfo item);

        void onItemClick(View view, LessonInfo item);
    }

    /**
     * Each branch ends in a return, so at most one runs, and a holder of any other class is left
     * untouched. Default rows reset every view and listener on each bind, because holders are
     * recycled and would otherwise keep the previous item's state. Party rows are rebound only
     * when the parsed party id changes.
     */
    public void bindItem(CellViewHolder holder, final LessonInfo item) {
        if (holder instanceof DynamicViewHolder) {
            DynamicViewHolder dynamicHolder = (DynamicViewHolder)holder;
            // The touch listener on the topic and picture lists is created once in the holder
            // constructor, so it reads the current item from here instead of capturing one.
            dynamicHolder.setPendingItem(item);
            String url = item.getAvatar();
            QOfflineMapView gsvAvatar = dynamicHolder.gsvAvatar;
            // The avatar is requested at the pixel size of 45dp.
            gsvAvatar.loadImageScaled(url, Dimens2.dp2px(45f));
            gsvAvatar.loadMap(item.getFrameUrl(), item.getFrameId());
            ImageView ivInRoom = dynamicHolder.ivInRoom;
            // Both indicators start hidden on every bind, so a recycled row never keeps the
            // previous item's room or online marker.
            ivInRoom.setVisibility(View.GONE);
            ImageView ivOnline = dynamicHolder.ivOnline;
            ivOnline.setVisibility(View.GONE);
            // The info bar is hidden when the entry's author id equals the signed-in user's id.
            dynamicHolder.llDynamicInfo.setVisibility(item.getUserId() == UserSession.getUserId() ? View.GONE : View.VISIBLE);
            // The room marker takes priority over the online marker. With a non-zero room id the
            // online dot stays hidden. Otherwise the first onlineStates value decides: 0 shows the
            // dot, and any other value, a null array or an empty array leaves it hidden.
            if (item.getRoomId() != 0) {
                ivInRoom.setVisibility(View.VISIBLE);
            } else if (item.getOnlineStates() != null && item.getOnlineStates().length > 0) {
                ivOnline.setVisibility(item.getOnlineStates()[0] == 0 ? View.VISIBLE : View.GONE);
            }
            // When the author is in a room, a click joins that room through RoomController and
            // reports an analytics event. Otherwise it opens AudioKit6AKDripActivity for the
            // author's id with mode 1. The same listener serves the user-info block and the
            // avatar.
            View.OnClickListener onAvatarClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item != null) {
                        if (item.getRoomId() != 0) {
                            RoomInfo2 doctorInfo = new RoomInfo2();
                            // The room id is turned into the path string by concatenation, for
                            // example 52031 becomes "52031".
                            doctorInfo.setPath("" + item.getRoomId());
                            RoomController.getInstance().joinRoomWithPassword(doctorInfo, item.getUserId(), StringDecoder.decode("CxiPWitCED2CAvb=="));

                            EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                                    new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                                            .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh=")), "");
                        } else {
                            AudioKit6AKDripActivity.start(context, item.getUserId(), 1);
                        }
                    }
                }
            };
            dynamicHolder.llUserInfo.setOnClickListener(onAvatarClick);
            gsvAvatar.setOnClickListener(onAvatarClick);
            String nickname = item.getNickname();
            SFLayerVideoCollectionViewCellLayout nickLayout = dynamicHolder.nickLayout;
            nickLayout.setNickname(nickname);
            nickLayout.setNickStyle(item.nickStyle);
            String emptyText = "";
            TextView tvPublishTime = dynamicHolder.tvPublishTime;
            TextView tvSex = dynamicHolder.tvSex;
            TextView tvArea = dynamicHolder.tvArea;
            // getPublishTime() is multiplied by 1000L, which turns seconds into milliseconds in
            // long arithmetic. For example 1,700,000,000 becomes 1,700,000,000,000 without int
            // overflow. This branch hides age and area, and the other branch does the reverse, so
            // each bind sets all three visibilities.
            if (this.viewType == 222) {
                tvPublishTime.setVisibility(View.VISIBLE);
                tvSex.setVisibility(View.GONE);
                tvArea.setVisibility(View.GONE);
                String time = TimeFormatter.formatDateWithWeekday(item.getPublishTime() * 1000L);
                String string = ResourceStrings.getString(R.string.mihaa_publish_time);
                // The formatted time is inserted into the localized template through formatSafe.
                tvPublishTime.setText(UserBadgeUtils.formatSafe(string, time));
                // The divider is hidden only for the last position of the binding adapter. With 10
                // items, position 9 hides it and positions 0 to 8 show it. Because a recycled
                // holder may have been last before, both cases set the visibility explicitly.
                int itemPos = dynamicHolder.getItemPosition();
                int itemCount = dynamicHolder.getBindingAdapter().getItemCount();
                View spaceLine = dynamicHolder.spaceLine;
                if(itemPos == itemCount - 1){
                    //最后一条 隐藏底部分割线
                    spaceLine.setVisibility(View.GONE);
                } else {
                    spaceLine.setVisibility(View.VISIBLE);
                }
            } else {
                tvPublishTime.setVisibility(View.GONE);
                tvSex.setVisibility(View.VISIBLE);
                tvArea.setVisibility(View.VISIBLE);
                // The age is shown as plain text. The selected state is true only for gender 0,
                // which lets the view's state-dependent drawables differ by gender.
                tvSex.setText("" + item.getAge());
                tvSex.setSelected(item.getGender() == 0);
                tvArea.setText(item.getArea());
                // TextUtils.isEmpty treats null and "" alike, so a missing area hides the view
                // even though setText was just called.
                tvArea.setVisibility(TextUtils.isEmpty(item.getArea()) ? View.GONE : View.VISIBLE);
            }
            // The more icon reports a plain item click to the listener; the listener decides what
            // happens.
            View.OnClickListener onClickItem = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, item);
                    }
                }
            };
            dynamicHolder.ivMore.setOnClickListener(onClickItem);
            // Shared by the folded text and the whole row: opens the detail screen for this item
            // with argument 0.
            View.OnClickListener showMore = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveSaaSFeedNoticeCellActivity.startWithItem(context, item, 0);
                }
            };

            //内容展开
            CharSequence apply = TextDrawables.buildSpannable(context, item.getContent(), 15);
            // The content is turned into a spannable at size 15 before folding. An empty or null
            // content hides the view.
            NameCardServiceImplView ftvText = dynamicHolder.ftvText;
            ftvText.setFoldText(apply);
            ftvText.setVisibility(!TextUtils.isEmpty(item.getContent()) ? View.VISIBLE : View.GONE);
            ftvText.setFoldClickListener(showMore);
            dynamicHolder.itemView.setOnClickListener(showMore);
            // The chat button opens ValkyrieGeometricalChordSegmentActivity for the author's user
            // id.
            View.OnClickListener onClickChat = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ValkyrieGeometricalChordSegmentActivity.start(context, item.getUserId());
                }
            };
            dynamicHolder.tvChat.setOnClickListener(onClickChat);
            //图片
            List<String> lstPic = item.getPictures();
            RecyclerView rvPic = dynamicHolder.rvPic;
            // A null or empty picture list hides the grid. One picture uses a single column so it
            // spans the row, and two or more use three columns, so four pictures lay out as 3 + 1.
            // The cast needs the holder's layout manager to be a GridLayoutManager.
            if (lstPic == null || item.getPictures().size() <= 0) {
                rvPic.setVisibility(View.GONE);
            } else {
                List<String> list = item.getPictures();
                DynamicPicAdapter picAdapter = dynamicHolder.picAdapter;
                picAdapter.setNewData(list);
                GridLayoutManager glm = (GridLayoutManager)rvPic.getLayoutManager();
                glm.setSpanCount(item.getPictures().size() == 1 ? 1 : 3);
                // The click listener is replaced on every bind, so the tapped position is always
                // paired with the item now in the row.
                picAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter adapter, View v, int position) {
                        TLSModalHostViewInteractorActivity.start(context, item, position);
                    }
                });
                rvPic.setVisibility(View.VISIBLE);
            }

            List<LessonInfo.Segment> lstGift = item.getGifts();
            View rvGift = dynamicHolder.rvGift;
            TextView tvCharm = dynamicHolder.tvCharm;
            // With no gifts, both the gift list and the charm text are hidden. Otherwise the charm
            // value is followed by a localized suffix, so a charm of 120 reads as "120" plus that
            // suffix.
            if (lstGift == null || lstGift.size() <= 0) {
                rvGift.setVisibility(View.GONE);
                tvCharm.setVisibility(View.GONE);
            } else {
                rvGift.setVisibility(View.VISIBLE);
                tvCharm.setVisibility(View.VISIBLE);
                GiftAdapter giftAdp = dynamicHolder.giftAdapter;
                giftAdp.setNewData(lstGift);
                //礼物的魅力值
                String charmValue = item.getCharm() + ResourceStrings.getString(R.string.mihaa_charm_value);
                tvCharm.setText(charmValue);
            }

            // 点赞数，评论数
            String commentCount = "";
            // A count of zero or below leaves the label blank rather than showing "0".
            if (item.getCommentCount() > 0) {
                commentCount = "" + item.getCommentCount();
            }
            TextView tvComment = dynamicHolder.tvComment;
            tvComment.setText(commentCount);
            int likeCount = item.getLikeCount();
            TextView tvLikeCount = dynamicHolder.tvLike;
            // The right margin is 10dp when a like count is shown and 13.33dp when the label is
            // blank. The params are mutated and then set again so the view re-lays out with the
            // new margin.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tvLikeCount.getLayoutParams();
            if (likeCount > 0) {
                layoutParams.rightMargin = Dimens2.dp2px(10.0f);
            } else {
                layoutParams.rightMargin = Dimens2.dp2px(13.33f);
            }
            tvLikeCount.setLayoutParams(layoutParams);
            tvLikeCount.setText(item.getLikeCount() > 0 ? "" + item.getLikeCount() : emptyText);
            // The like text is selected only for like status 1.
            tvLikeCount.setSelected(item.getLikeStatus() == 1);
            // The animation asset is loaded on every bind. Once loading completes, the callback
            // jumps straight to the last frame for a liked item or the first frame otherwise,
            // without playing, and syncs the selected state.
            String likeSvgaSource = StringDecoder.decode("HAQAT0ECHgZPAjYBHx8OHw5NQQIeBk8CNggJHAocE3ECBhwLABAfAgc==");
            VSVoiceBusinessUIDataSourceView dynamicLikeAnimView = dynamicHolder.svgaLike;
            dynamicLikeAnimView.loadAsset(likeSvgaSource);
            dynamicLikeAnimView.setOnLoadListener(new VSVoiceBusinessUIDataSourceView.LoadListener() {
                @Override
                public void onComplete() {
                    dynamicHolder.svgaLike.stepToPercentage(item.getLikeStatus() == 1 ? 1.0 : 0.0, false);
                    dynamicHolder.svgaLike.setSelected(item.getLikeStatus() == 1);
                }
            });
            // The new status is the inverse of the item's status at click time. Liking plays the
            // one-loop animation, and unliking snaps to frame 0. The views change before the
            // listener is told, and the item itself is not modified here. Both the count text and
            // the animation view share this handler.
            View.OnClickListener onClickLike = new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int status = item.getLikeStatus() == 1 ? 0 : 1;
                    if (status == 1) {
                        dynamicHolder.svgaLike.setSelected(true);
                        dynamicHolder.svgaLike.startAnimation();
                    } else {
                        dynamicHolder.svgaLike.setSelected(false);
                        dynamicHolder.svgaLike.stepToPercentage(0.0, false);
                    }
                    if (listener != null) {
                        listener.onItemLike(dynamicHolder.tvLike, status, item);
                    }
                }
            };
            tvLikeCount.setOnClickListener(onClickLike);
            dynamicLikeAnimView.setOnClickListener(onClickLike);

            //话题
            ArrayList lstTopic = new ArrayList<>();
            LessonInfo.Choice topic = item.getTopic();
            if (topic != null) {
                lstTopic.add(topic);
            }
            dynamicHolder.topicAdapter.setNewData(lstTopic);
            dynamicHolder.rvTopic.setVisibility(lstTopic.size() == 0 ? View.GONE : View.VISIBLE);

            // The gift icon opens the detail screen with the extra argument 1, and the comment
            // count opens it with 2. The row click uses startWithItem with 0.
            View.OnClickListener onClickGift = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveSaaSFeedNoticeCellActivity.startWithItemAndPosition(context, item, 0, 1);
                }
            };
            dynamicHolder.ivGift.setOnClickListener(onClickGift);
            tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveSaaSFeedNoticeCellActivity.startWithItemAndPosition(context, item, 0, 2);
                }
            });
            // Returning here keeps the later holder checks from running for default rows.
            return;
        }
        // Rose rows only need the item's rose-user list pushed into their nested adapter.
        if (holder instanceof RoseLoveViewHolder) {
            RoseLoveViewHolder roseLoveViewHolder = (RoseLoveViewHolder)holder;
            roseLoveViewHolder.rose.setNewData(item.getRoseUsers());
            return;
        }
        // Placeholder rows have no content to bind.
        if (holder instanceof EmptyViewHolder) {
            return;
        }
        // The publish prompt's static text is set in createHolder, so binding only attaches the
        // click action built from this item.
        if (holder instanceof PublishViewHolder) {
            PublishViewHolder publishViewHolder = (PublishViewHolder)holder;
            publishViewHolder.bindPublishAction(item);
            return;
        }
        // The JSON content is parsed twice, and optInt yields 0 for a missing key. The parsed
        // values are written into the item on every bind. The holder is refreshed only when the
        // parsed id differs from holder.partyId; this includes a new holder, whose id starts at 0,
        // so an id of 0 skips rebinding. A parse failure, including null or non-JSON content, is
        // printed and leaves the holder as it was.
        if (holder instanceof BirthdayPartyViewHolder) {
            BirthdayPartyViewHolder party = (BirthdayPartyViewHolder)holder;
            try {
                int newPartyId = new JSONObject(item.getContent()).optInt(StringDecoder.decode("DhETZwo=="));
                int partyStatus = new JSONObject(item.getContent()).optInt(StringDecoder.decode("HRsD="));
                item.partyStatus = partyStatus;
                item.partyRoomId = partyStatus;
                item.partyId = newPartyId;
                if (party.partyId != newPartyId) {
                    party.partyId = newPartyId;
                    party.status = partyStatus;
                    party.item = item;
                    bindUserCard(party);
                    // PartyInfo cached on the item is drawn at once. Otherwise it is fetched, and
                    // drawing waits for the response.
                    if (party.item.partyInfo != null) {
                        bindBirthdayParty(party);
                    } else {
                        loadPartyInfo(party);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Row types 1 to 4 map to the rose, blank, publish-prompt and party holders. Any other value,
     * including whatever the superclass returns, builds a default feed-entry holder.
     */
    public CellViewHolder createHolder(ViewGroup parent, int viewType) {
        CellViewHolder genericHolder;
        CellViewHolder publishHolder;
        if (viewType == 1) {
            View roseLoveView = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_rose_loveer, parent, false);
            return new RoseLoveViewHolder(roseLoveView);
        } else if(viewType == 2){
            return new EmptyViewHolder(new View(parent.getContext()));
        } else if(viewType == 3){
            publishHolder = new PublishViewHolder(parent, R.layout.mihaa_dynamic_recy_item_publish_first);
            // The background image and both titles do not depend on the item, so they are set once
            // here rather than on each bind.
            ImageLoaderProxy.getInstance().displayWithCallback(R.drawable.mihaa_dynamic_publish_first_bg, publishHolder.getView(R.id.mihaa_ctlContent), imageOptions);
            publishHolder.setText(R.id.mihaa_tvTitle, R.string.mihaa_post_the_first_news);
            publishHolder.setText(R.id.mihaa_tvTitlesub, R.string.mihaa_let_more_people_know_you);
            return publishHolder;
        } else if(viewType == 4){
            View partyView = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_dynamic_birthday_party, parent, false);
            return new BirthdayPartyViewHolder(partyView);
        }
        View dynamicView = LayoutInflater.from(this.context).inflate(R.layout.mihaa_item_dynamic, parent, false);
        genericHolder = new DynamicViewHolder(dynamicView);
        return genericHolder;
    }

    /**
     * The item is cast to LessonInfo, so the adapter's data must contain only LessonInfo objects.
     */
    @Override
    public void convert(RecyclerView.ViewHolder holder, Object item) {
        CellViewHolder cell = (CellViewHolder)holder;
        this.bindItem(cell, (LessonInfo)item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * The checks run in a fixed order: activity type 100, then rose type 1, then placeholder, then
     * publishGuideFlag 1. An item with activity type 100 and rose type 1 therefore becomes a party
     * row (4). Items matching none of them fall through to the superclass type.
     */
    @Override
    public int getDefItemViewType(int position) {
        LessonInfo item = (LessonInfo)getItem(position);
        if(item.getActivityType() == 100){
            return 4;
        }
        if (item.getRoseType() == 1) {
            return 1;
        }
        if(item.isPlaceholder()){
            return 2;
        }
        if (item.publishGuideFlag == 1) {
            return 3;
        }
        return super.getDefItemViewType(position);
    }

    /**
     * Only forwards to the superclass attach handling; it binds nothing.
     */
    public void bindHolder(final CellViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    /**
     * The request carries the holder's party id. A failure is ignored, with no retry, so the
     * card's party area stays empty. The item is captured at call time, and that capture decides
     * both where the result is stored and whether it is drawn.
     */
    private void loadPartyInfo(BirthdayPartyViewHolder holder) {
        HashMap<String, Object> params = ApiParams.buildParams(StringDecoder.decode("LhETRwEBWDxBDAQkBQVBFQJaLwwDJ0AFBicfOAs=="));
        params.put(StringDecoder.decode("DhETZwo=="), holder.partyId);
        final LessonInfo requestItem = holder.item;
        RequestCallback reqc = new RequestCallback() {
            @Override
            public void onFailure(int i, String s, int i1, Object obj) {
            }

            // The result is always cached on the item that asked for it. It is drawn only while
            // the holder still shows that same item, so a late response cannot paint a recycled
            // row with another item's party.
            public void handleResponse(int i, ApiResponse<PartyInfo> awb, int i1, Object obj) {
                if (awb.isSuccess() && awb.data != null) {
                    requestItem.partyInfo = (PartyInfo)awb.data;
                    if (holder.item == requestItem) {
                        bindBirthdayParty(holder);
                    }
                }
            }

            // Casts the raw result to ApiResponse and passes it to handleResponse.
            @Override
            public void onSuccess(int i, Object obj, int i1, Object obj2) {
                handleResponse(i, (ApiResponse)obj, i1, obj2);
            }
        };
        HttpClient.request(params, reqc);
    }

    /**
     * Fills the party card's user header. Avatar, room and online markers, nickname, comment and
     * like handling follow the same rules as default rows. Age and area are always shown, with
     * gender-specific drawables, and viewType is not checked.
     */
    private void bindUserCard(BirthdayPartyViewHolder holder) {
        LessonInfo item = holder.item;
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveSaaSFeedNoticeCellActivity.startWithItem(context, item, 0);
            }
        };
        holder.rlBirthday.setOnClickListener(onClickListener);
        View bottomLine = holder.bottomLine;
        bottomLine.setVisibility(View.VISIBLE);
        // indexOf uses equals and returns -1 when the item is absent, which makes index 0. For an
        // item at 4, index is 5. If the data has more than 5 items and item 5 is a rose row, the
        // line becomes INVISIBLE, which keeps its space.
        int index = getData().indexOf(item) + 1;
        if (getDataSize() > index && ((LessonInfo)getData().get(index)).getRoseType() == 1) {
            bottomLine.setVisibility(View.INVISIBLE);
        }

        String avatarUrl = item.getAvatar();
        QOfflineMapView gsvAvatar = holder.gsvAvatar;
        // Unlike the default row, the avatar is loaded without a target size.
        gsvAvatar.loadImage(avatarUrl);
        gsvAvatar.loadMap(item.getFrameUrl(), item.getFrameId());

        View ivInRoom = holder.ivInRoom;
        ivInRoom.setVisibility(View.GONE);
        ImageView ivOnline = holder.ivOnline;
        ivOnline.setVisibility(View.GONE);

        if (item.getRoomId() != 0) {
            ivInRoom.setVisibility(View.VISIBLE);
        } else if (item.getOnlineStates() != null && item.getOnlineStates().length > 0) {
            ivOnline.setVisibility(item.getOnlineStates()[0] == 0 ? View.VISIBLE : View.GONE);
        }

        holder.llDynamicInfo.setVisibility(item.getUserId() == UserSession.getUserId() ? View.GONE : View.VISIBLE);
        View.OnClickListener onAvatarClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    if (item.getRoomId() != 0) {
                        RoomInfo2 doctorInfo = new RoomInfo2();
                        doctorInfo.setPath("" + item.getRoomId());
                        RoomController.getInstance().joinRoomWithPassword(doctorInfo, item.getUserId(), StringDecoder.decode("CxzLJloHFIoZWi7YLu==="));

                        EventReporter.executeQuery("HR0IQzEABQpLEQ===",
                                new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("iu7PyObQkPqGheHSg9Xbl+Sh=")), "");
                    } else {
                        AudioKit6AKDripActivity.start(context, item.getUserId(), 1);
                    }
                }
            }
        };
        holder.llUserInfo.setOnClickListener(onAvatarClick);
        gsvAvatar.setOnClickListener(onAvatarClick);
        String nickname = item.getNickname();
        SFLayerVideoCollectionViewCellLayout nick = holder.nickLayout;
        nick.setNickname(nickname);
        nick.setNickStyle(item.nickStyle);
        String emptyText = "";
        String ageText = "" + item.getAge();
        TextView textView = holder.tvSex;
        textView.setText(ageText);
        // Gender 0 selects one icon-and-background pair, and any other value selects the other.
        // Both branches set both, so a recycled card never mixes them.
        if (item.getGender() == 0) {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.mihaa_gender_man_h24), null, null, null);
            textView.setBackgroundResource(R.drawable.mihaa_shape_gender_male);
        } else {
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.mihaa_gender_woman_h24), null, null, null);
            textView.setBackgroundResource(R.drawable.mihaa_shape_gender_female);
        }
        String area = item.getArea();
        TextView province = holder.tvArea;
        province.setText(area);
        province.setVisibility(!TextUtils.isEmpty(item.getArea()) ? View.VISIBLE : View.GONE);
        View.OnClickListener onClickMore = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, item);
                }
            }
        };
        holder.ivMore.setOnClickListener(onClickMore);
        // Zero or a negative count shows blank, the same rule as on default rows.
        String commentCount = item.getCommentCount() > 0 ? "" + item.getCommentCount() : "";
        TextView tvComment = holder.tvComment;
        tvComment.setText(commentCount);
        TextView tvLikeCount = holder.tvLike;

        // The same 10dp or 13.33dp margin rule as on default rows.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tvLikeCount.getLayoutParams();
        if (item.getLikeCount() > 0) {
            layoutParams.rightMargin = Dimens2.dp2px(10.0f);
        } else {
            layoutParams.rightMargin = Dimens2.dp2px(13.33f);
        }
        tvLikeCount.setLayoutParams(layoutParams);

        tvLikeCount.setText(item.getLikeCount() > 0 ? "" + item.getLikeCount() : emptyText);
        boolean is_like = item.getLikeStatus() == 1;
        tvLikeCount.setSelected(is_like);

        // The load-complete callback snaps the animation to the item's current like state without
        // playing it.
        String likeSvgaSource = StringDecoder.decode("HAQAT0ECHgZPAjYBHx8OHw5NQQIeBk8CNggJHAocE3ECBhwLABAfAgc==");
        VSVoiceBusinessUIDataSourceView ivLike = holder.svgaLike;
        ivLike.loadAsset(likeSvgaSource);
        ivLike.setOnLoadListener(new VSVoiceBusinessUIDataSourceView.LoadListener() {
            @Override
            public void onComplete() {
                holder.svgaLike.stepToPercentage(item.getLikeStatus() == 1 ? 1.0 : 0.0, false);
                holder.svgaLike.setSelected(item.getLikeStatus() == 1);
            }
        });

        // Toggles the same way as on default rows: the new status is the inverse of the item's
        // status, the view is updated first, and then the listener is told.
        View.OnClickListener onClickLike = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int status = item.getLikeStatus() == 1 ? 0 : 1;
                if(status == 1){
                    holder.svgaLike.setSelected(true);
                    holder.svgaLike.startAnimation();
                } else {
                    holder.svgaLike.setSelected(false);
                    holder.svgaLike.stepToPercentage(0.0, false);
                }
                if (listener != null) {
                    listener.onItemLike(holder.tvLike, status, item);
                }
            }
        };
        tvLikeCount.setOnClickListener(onClickLike);
        ivLike.setOnClickListener(onClickLike);

        // On party cards only the comment count opens the detail screen (argument 2); there is no
        // gift or chat handler.
        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveSaaSFeedNoticeCellActivity.startWithItemAndPosition(context, item, 0, 2);
            }
        });

    }

    /**
     * holder.item.partyInfo must be non-null; both callers ensure it. The date line joins start
     * date and start time with a separator. The join handler captures holder.status as it is at
     * bind time.
     */
    private void bindBirthdayParty(BirthdayPartyViewHolder holder) {
        int userStates = holder.status;
        PartyInfo partyInfo = holder.item.partyInfo;
        ImageLoaderProxy.getInstance().displayInImageView(partyInfo.getAvatar(), holder.tagModel);
        String nickname = partyInfo.getNickname();
        holder.nickView.setText(nickname);
        String createTime = partyInfo.getStartDate() + StringDecoder.decode("T19H=") + partyInfo.getStartTime();
        holder.dateView.setText(createTime);
        String status = partyInfo.getStatusText();
        holder.statusView.setText(status);
        String content = partyInfo.getContent();
        holder.contentView.setText(content);
        // Joiner avatar slot n is shown only when joinCount is at least n and the joinUsers list
        // has at least n entries. A joinCount of 5 with two users in the list shows slots 1 and 2
        // and hides slot 3.
        UIBaseSetPswRichViewControllerView iv1 = holder.avatar1;
        if (partyInfo.getJoinCount() < 1 || partyInfo.getJoinUsers() == null || partyInfo.getJoinUsers().size() <= 0) {
            iv1.setVisibility(View.GONE);
        } else {
            iv1.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(partyInfo.getJoinUsers().get(0).getAvatar(), iv1);
        }
        UIBaseSetPswRichViewControllerView iv2 = holder.avatar2;
        if (partyInfo.getJoinCount() < 2 || partyInfo.getJoinUsers() == null || partyInfo.getJoinUsers().size() <= 1) {
            iv2.setVisibility(View.GONE);
        } else {
            iv2.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(partyInfo.getJoinUsers().get(1).getAvatar(), iv2);
        }
        UIBaseSetPswRichViewControllerView iv3 = holder.avatar3;
        if (partyInfo.getJoinCount() < 3 || partyInfo.getJoinUsers() == null || partyInfo.getJoinUsers().size() <= 2) {
            iv3.setVisibility(View.GONE);
        } else {
            iv3.setVisibility(View.VISIBLE);
            ImageLoaderProxy.getInstance().displayInImageView(partyInfo.getJoinUsers().get(2).getAvatar(), iv3);
        }
        // The join count is inserted into the localized template, whatever the length of the
        // avatar list.
        String joinersCount = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_party_join_users), partyInfo.getJoinCount());
        holder.usersNumView.setText(joinersCount);
        // The join button is hidden once the user has joined, or when state is anything other than
        // 0 or 1. State 2 hides it, and state 0 while not joined shows it.
        int visibility = partyInfo.isJoined() || (partyInfo.getState() != 0 && partyInfo.getState() != 1) ? View.GONE : View.VISIBLE;
        TextView tvJoin = holder.joinView;
        tvJoin.setVisibility(visibility);
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                joinParty(view, userStates, partyInfo);
            }
        });
    }

    /**
     * Sends an analytics event with the party category, shows a loading dialog over the top
     * activity, then posts the join parameters built from the status and party id. Both callbacks
     * dismiss the dialog. Only a successful response hides the clicked button and shows a success
     * toast, and a failed response leaves the button in place.
     */
    private void joinParty(View view, int status, PartyInfo partyInfo) {
        new Analytics.Builder(StringDecoder.decode("DgIXcR0aFR1NEQAHAy4OERNHGAYDFw==="))
                .put(StringDecoder.decode("Hx0URxoGGAA=="), StringDecoder.decode("ivrhytTEkuSGhenk="))
                .put(StringDecoder.decode("GwsXSw==="), String.valueOf(partyInfo.getCategory()))
                .build()
                .send();

        DialogUtils.showLoading(ActivityRouter.getTopActivity());
        HashMap<String, Object> paramsMap = RequestParams4.buildJoinParams(status, "" + partyInfo.getId());

        RequestCallback callback = new RequestCallback() {

            @Override
            public void onFailure(int i, String s, int i1, Object obj) {
                DialogUtils.dismissLoading();
            }

            public void handleResponse(int i, ApiResponse<JSONObject> response, int i1, Object obj) {
                DialogUtils.dismissLoading();
                if (response.isSuccess()) {
                    view.setVisibility(View.GONE);
                    ToastUtil2.show(context, ResourceStrings.getString(R.string.mihaa_join_activity_success));
                }
            }

            @Override
            public void onSuccess(int i, Object o, int i1, Object o2) {
                handleResponse(i, (ApiResponse)o, i1, o2);
            }
        };
        HttpClient.post(AppConfig.cacheDirPath, paramsMap, callback);

    }


    /**
     * Looks up and configures all views once; bindItem sets per-item content on every bind.
     * pendingItem is the one mutable field. It lets the shared touch listener on the topic and
     * picture lists open the current item's detail screen.
     */
    public final class DynamicViewHolder extends CellViewHolder {
        public LessonInfo pendingItem;
        public final TextView tvPublishTime;
        public final TextView tvChat;
        public final ImageView ivInRoom;
        public final ImageView ivOnline;
        public final View spaceLine;
        public final RecyclerView rvTopic;
        public final DynamicPicTopicAdapter topicAdapter;
        public final QOfflineMapView gsvAvatar;
        public final SFLayerVideoCollectionViewCellLayout nickLayout;
        public final TextView tvSex;
        public final TextView tvArea;
        public final RecyclerView rvPic;
        public final DynamicPicAdapter picAdapter;
        public final ImageView ivMore;
        public final LinearLayout llUserInfo;
        public final NameCardServiceImplView ftvText;
        public final RecyclerView rvGift;
        public final ImageView ivGift;
        public final GiftAdapter giftAdapter;
        public final TextView tvCharm;
        public final TextView tvComment;
        public final VSVoiceBusinessUIDataSourceView svgaLike;
        public final TextView tvLike;
        public final LinearLayout llDynamicInfo;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            // A blank-area tap inside the topic or picture list opens the detail screen for
            // pendingItem. It does nothing before the first bind, when pendingItem is null.
            // Removing before adding keeps the listener registered at most once per list.
            ViewStateListener onScrollListener = new ViewStateListener() {
                @Override
                public void onBlankClick() {
                    if (pendingItem != null) {
                        LiveSaaSFeedNoticeCellActivity.startWithItem(DynamicFeedAdapter.this.context, pendingItem, 0);
                    }
                }
            };
            this.tvPublishTime = (TextView)itemView.findViewById(R.id.mihaa_tv_public_time);
            this.tvChat = (TextView)itemView.findViewById(R.id.mihaa_tvChat);
            // The returned view, found by the in-room id, serves as the in-room marker.
            this.ivInRoom = (ImageView)HashUtils2.setTextAndFind(R.string.mihaa_private_message, this.tvChat, itemView, R.id.mihaa_iv_in_the_room);
            this.ivOnline = (ImageView)itemView.findViewById(R.id.mihaa_tv_on_line);
            this.spaceLine = itemView.findViewById(R.id.mihaa_view_space_line);
            this.rvTopic = (RecyclerView)itemView.findViewById(R.id.mihaa_rv_dynamic_topic);
            this.rvTopic.removeOnItemTouchListener(onScrollListener);
            this.rvTopic.addOnItemTouchListener(onScrollListener);
            this.rvTopic.setLayoutManager(new PanDownloadSettingHeaderManager(DynamicFeedAdapter.this.context, 0, false));
            this.topicAdapter = new DynamicPicTopicAdapter();
            this.rvTopic.setAdapter(this.topicAdapter);
            this.gsvAvatar = (QOfflineMapView)itemView.findViewById(R.id.mihaa_gsv_user_avatar);
            this.nickLayout = (SFLayerVideoCollectionViewCellLayout)itemView.findViewById(R.id.mihaa_nl_user_nick);
            // Nickname styling is fixed here: a color from a decoded string, 15 at unit 1
            // (TypedValue.COMPLEX_UNIT_DIP), and a maximum width of 150dp. Binds only change the
            // text and style object.
            this.nickLayout.getNameView().setTextColor(Color.parseColor(StringDecoder.decode("TDQhHV1cRF0d=")));
            this.nickLayout.getNameView().setTextSize(1, 15.0f);
            this.nickLayout.getNameView().setMaxWidth(Dimens2.dp2px(150.0f));
            this.tvSex = (TextView)itemView.findViewById(R.id.mihaa_tvUserSex);
            this.tvArea = (TextView)itemView.findViewById(R.id.mihaa_tv_user_area);
            this.rvPic = (RecyclerView)itemView.findViewById(R.id.mihaa_rv_pic);
            this.rvPic.removeOnItemTouchListener(onScrollListener);
            this.rvPic.addOnItemTouchListener(onScrollListener);
            // Nested scrolling is turned off so the picture grid does not take scroll gestures
            // from the outer feed.
            this.rvPic.setNestedScrollingEnabled(false);
            this.rvPic.setLayoutManager(new MCATRouteDetailWalkControllerManager(DynamicFeedAdapter.this.context, 3));
            this.picAdapter = new DynamicPicAdapter();
            this.rvPic.setAdapter(this.picAdapter);
            // The decoration is added only here. Adding it on each bind would stack its offsets
            // every time a holder is reused.
            this.rvPic.addItemDecoration(new SpacingDecoration());
            this.ivMore = (ImageView)itemView.findViewById(R.id.mihaa_iv_more);
            this.llUserInfo = (LinearLayout)itemView.findViewById(R.id.mihaa_rl_user_info);
            this.ftvText = (NameCardServiceImplView)itemView.findViewById(R.id.mihaa_ftv_dynamic_text);
            this.ftvText.setLineSpacingDp(4.16f);
            LinearLayout llGift = (LinearLayout)itemView.findViewById(R.id.mihaa_ll_dynamic_info_gift);
            this.rvGift = (RecyclerView)itemView.findViewById(R.id.mihaa_rv_dynamic_gift);
            this.ivGift = (ImageView)itemView.findViewById(R.id.mihaa_iv_dynamic_info_gift);
            this.rvGift.setLayoutManager(new PanDownloadSettingHeaderManager(DynamicFeedAdapter.this.context, 0, true));
            this.giftAdapter = new GiftAdapter();
            this.rvGift.setAdapter(this.giftAdapter);
            // Every gift after the first gets a negative right offset of 7dp, so neighbouring
            // icons overlap; position 0 keeps zero offsets.
            this.rvGift.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.right = -Dimens2.dp2px(7.0f);
                    }
                }
            });
            this.tvCharm = (TextView)itemView.findViewById(R.id.mihaa_tv_charm_for_gift);
            this.tvComment = (TextView)itemView.findViewById(R.id.mihaa_tv_dynamic_info_comment);
            this.svgaLike = (VSVoiceBusinessUIDataSourceView)itemView.findViewById(R.id.mihaa_svga_like);
            // The animation plays one loop and keeps its frame after stopping or detaching. When a
            // loop finishes, the callback snaps to the last frame if the view is selected and to
            // frame 0 if not, so the final frame always matches the like state.
            this.svgaLike.setLoops(1);
            this.svgaLike.setClearsAfterStop(false);
            this.svgaLike.setClearsAfterDetached(false);
            this.svgaLike.setCallback(new SvgaCallback() {
                @Override
                public void onFinished() {
                    if (DynamicViewHolder.this.svgaLike.isSelected()) {
                        DynamicViewHolder.this.svgaLike.stepToPercentage(1.0, false);
                    } else {
                        DynamicViewHolder.this.svgaLike.stepToPercentage(0.0, false);
                    }
                }

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onPause() {
                }
            });
            this.tvLike = (TextView)itemView.findViewById(R.id.mihaa_tv_dynamic_info_like);
            this.llDynamicInfo = (LinearLayout)itemView.findViewById(R.id.mihaa_ll_dynamic_info);
        }

        public void setPendingItem(LessonInfo item) {
            this.pendingItem = item;
        }

    }

    /**
     * Binding attaches a click action that opens LiveAnchorEndReasonConstActivity with the item's
     * optional topic and first picture.
     */
    public static final class PublishViewHolder extends CellViewHolder {
        public PublishViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        public void bindPublishAction(final LessonInfo item) {
            View.OnClickListener onClickPublish = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A topic is passed on only when its id is positive, with the id as a string
                    // in count and the name in label. Topic id 0 or no topic passes null, and a
                    // null or empty picture list passes an empty media list.
                    LessonInfo.Choice topic = item.getTopic();
                    SplashAdItem topicItem = null;
                    if (topic != null && topic.getId() > 0) {
                        topicItem = new SplashAdItem();
                        topicItem.count = String.valueOf(topic.getId());
                        topicItem.label = topic.getName();
                    }
                    ArrayList<MediaFile> mediaList = new ArrayList<>();
                    List<String> lstPic = item.getPictures();
                    if (lstPic != null && lstPic.size() > 0) {
                        mediaList.add(new MediaFile(lstPic.get(0)));
                    }
                    LiveAnchorEndReasonConstActivity.start(v.getContext(), mediaList, topicItem);
                }
            };
            this.itemView.setOnClickListener(onClickPublish);
        }
    }

    /**
     * The more icon opens Yun10LayerModelActivity through startActivitySafely. The horizontal list
     * of rose users gets an edge spacing at its start and end.
     */
    public static final class RoseLoveViewHolder extends CellViewHolder {
        public final RoomMemberAdapter rose;

        public RoseLoveViewHolder(View itemView) {
            super(itemView);
            View ivMore = HashUtils2.setTextAndFind(R.string.mihaa_sound_loveer, (TextView)itemView.findViewById(R.id.mihaa_tv_rose_loveer), itemView, R.id.mihaa_iv_more);
            ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityRouter.startActivitySafely(v.getContext(), new Intent(v.getContext(), Yun10LayerModelActivity.class));
                }
            });
            RecyclerView rvRoseLoveer = (RecyclerView)itemView.findViewById(R.id.mihaa_rv_rose_loveer);
            // isRtl is read once when the decoration is created. The first item gets edge spacing
            // on its start side, which is left in LTR and right in RTL, and the last item gets it
            // on its end side. With a single item, position 0 matches first, so only the start
            // side is padded. rose is assigned later in this constructor, before any layout pass
            // can call getItemOffsets.
            rvRoseLoveer.addItemDecoration(new RecyclerView.ItemDecoration() {
                public final boolean isRtl = UserBadgeUtils.isRtlLayout();

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position == 0) {
                        if (isRtl) {
                            outRect.right = Dimens2.edgeSpacing;
                        } else {
                            outRect.left = Dimens2.edgeSpacing;
                        }
                    } else if (position == RoseLoveViewHolder.this.rose.getDataSize() - 1) {
                        if (isRtl) {
                            outRect.left = Dimens2.edgeSpacing;
                        } else {
                            outRect.right = Dimens2.edgeSpacing;
                        }
                    }
                }
            });
            rvRoseLoveer.setLayoutManager(new PanDownloadSettingHeaderManager(rvRoseLoveer.getContext(),0, false));
            this.rose = new RoomMemberAdapter();
            rvRoseLoveer.setAdapter(this.rose);
        }
    }

    /**
     * Gives every picture 3dp on the left and right. Positions 3 and above also get 6dp on top,
     * which in the three-column grid means every row after the first: position 3 gets the gap,
     * position 2 does not. The private constructor limits creation to this file.
     */
    public static final class SpacingDecoration extends RecyclerView.ItemDecoration {
        private SpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int i = parent.getChildAdapterPosition(view);
            outRect.left = Dimens2.dp2px(3.0f);
            outRect.right = Dimens2.dp2px(3.0f);
            if (i > 2) {
                outRect.top = Dimens2.dp2px(6.0f);
            }
        }
    }

    /**
     * A bare holder for placeholder rows; it needs no fields.
     */
    public static final class EmptyViewHolder extends CellViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * status, item and partyId are written by bindItem on each refresh. partyId starts at 0 and is
     * the key that decides whether a later bind redraws the card. The final fields are the
     * looked-up views.
     */
    public final class BirthdayPartyViewHolder extends CellViewHolder {
        public int status;
        public LessonInfo item;
        public int partyId;
        public final QOfflineMapView gsvAvatar;
        public final ImageView ivOnline;
        public final VSVoiceBusinessUIDataSourceView ivInRoom;
        public final LinearLayout llUserInfo;
        public final SFLayerVideoCollectionViewCellLayout nickLayout;
        public final TextView tvSex;
        public final TextView tvArea;
        public final ImageView ivMore;
        public final LinearLayout llDynamicInfo;
        public final VSVoiceBusinessUIDataSourceView svgaLike;
        public final TextView tvLike;
        public final TextView tvComment;

        public final View bottomLine;
        public final RelativeLayout rlBirthday;
        public final ActionCardLiveRelatedConversationModel tagModel;
        public final TextView nickView;
        public final TextView dateView;

        public final TextView statusView;
        public final TextView contentView;
        public final UIBaseSetPswRichViewControllerView avatar1;
        public final UIBaseSetPswRichViewControllerView avatar2;
        public final UIBaseSetPswRichViewControllerView avatar3;
        public final TextView usersNumView;
        public final TextView joinView;

        public BirthdayPartyViewHolder(View itemView) {
            super(itemView);
            this.gsvAvatar = (QOfflineMapView)itemView.findViewById(R.id.mihaa_gsv_user_avatar);
            this.ivOnline = (ImageView)itemView.findViewById(R.id.mihaa_tv_on_line);
            this.ivInRoom = (VSVoiceBusinessUIDataSourceView)itemView.findViewById(R.id.mihaa_iv_in_the_room);
            this.llUserInfo = (LinearLayout)itemView.findViewById(R.id.mihaa_rl_user_info);
            this.nickLayout = (SFLayerVideoCollectionViewCellLayout)itemView.findViewById(R.id.mihaa_nl_user_nick);
            this.tvSex = (TextView)itemView.findViewById(R.id.mihaa_tv_user_sex);
            this.tvArea = (TextView)itemView.findViewById(R.id.mihaa_tv_user_area);
            this.ivMore = (ImageView)itemView.findViewById(R.id.mihaa_iv_more);
            this.llDynamicInfo = (LinearLayout)itemView.findViewById(R.id.mihaa_ll_dynamic_info);
            this.svgaLike = (VSVoiceBusinessUIDataSourceView)itemView.findViewById(R.id.mihaa_svga_like);
            this.svgaLike.setLoops(1);
            this.svgaLike.setClearsAfterStop(false);
            this.svgaLike.setClearsAfterDetached(false);
            // As on default rows, the animation snaps to the end or start frame when a loop
            // finishes, following the selected state.
            this.svgaLike.setCallback(new SvgaCallback() {
                @Override
                public void onRepeat() {
                }

                @Override
                public void onFinished() {
                    if (BirthdayPartyViewHolder.this.svgaLike.isSelected()) {
                        BirthdayPartyViewHolder.this.svgaLike.stepToPercentage(1.0, false);
                    } else {
                        BirthdayPartyViewHolder.this.svgaLike.stepToPercentage(0.0, false);
                    }
                }

                @Override
                public void onStep(int frame, double percentage) {
                }

                @Override
                public void onPause() {
                }
            });
            this.tvLike = (TextView)itemView.findViewById(R.id.mihaa_tv_dynamic_info_like);
            this.tvComment = (TextView)itemView.findViewById(R.id.mihaa_tv_dynamic_info_comment);
            this.bottomLine = itemView.findViewById(R.id.mihaa_bottomLine);
            this.rlBirthday = (RelativeLayout)itemView.findViewById(R.id.mihaa_rl_birthday);
            // The card background, tag text and join label do not depend on the item, so they are
            // set once here.
            this.rlBirthday.setBackgroundResource(R.drawable.mihaa_birthday_party_bg);
            ConstraintLayout topView = (ConstraintLayout)itemView.findViewById(R.id.mihaa_cl_top);
            tagModel = (ActionCardLiveRelatedConversationModel)HashUtils2.setTextAndFind(R.string.mihaa_exclusive_birthday_party, (TextView)itemView.findViewById(R.id.mihaa_tv_tag), itemView, R.id.mihaa_riv_avatar);

            nickView = (TextView)itemView.findViewById(R.id.mihaa_tv_nick);
            dateView = (TextView)itemView.findViewById(R.id.mihaa_tv_date);
            statusView = (TextView)itemView.findViewById(R.id.mihaa_tv_statu);
            contentView = (TextView)itemView.findViewById(R.id.mihaa_tv_content);

            avatar1 = (UIBaseSetPswRichViewControllerView)itemView.findViewById(R.id.mihaa_riv_user_avatar_1);
            avatar2 = (UIBaseSetPswRichViewControllerView)itemView.findViewById(R.id.mihaa_riv_user_avatar_2);
            avatar3 = (UIBaseSetPswRichViewControllerView)itemView.findViewById(R.id.mihaa_riv_user_avatar_3);
            usersNumView = (TextView)itemView.findViewById(R.id.mihaa_tv_users_num);
            joinView = (TextView)itemView.findViewById(R.id.mihaa_tv_join);
            // The join button's label is fixed at creation; binds only change its visibility and
            // click handler.
            joinView.setText(ResourceStrings.getString(R.string.mihaa_reservation));
        }
    }

}
