/*
 * Abstract RecyclerView row holder for a chat message in a room list. onInit strips the optional
 * outer background, styles the content frame, lets the subclass fill it through bindContent, and
 * attaches one long-press listener to the background, content frame and text view. bind sets the
 * sender's mark, badge list, bubble, avatar and nickname, then always ends with bindFooter.
 * titleList is inflated from a ViewStub the first time a sender has badges and is reused after
 * that. A long press looks up the bound item at press time and opens a menu popup near the
 * content, which closes itself after five seconds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.FTBaseViewManager;
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView;
import subarea.filepath.frames.recoginition.fitsize.F364673View;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class ChatMessageHolder extends ItemViewHolder {
    /**
     * Computed once when the class loads, from 24dp via ThumbnailScaler, and used as both the
     * width and the height of every avatar load request.
     */
    public static final int AVATAR_SIZE = ThumbnailScaler.INSTANCE.computeSide(Dimens2.dp(24f));
    /**
     * Stays null until the first bind whose sender has at least one badge inflates the ViewStub.
     * It is public, so every use checks it for null.
     */
    public RecyclerView titleList;

    /**
     * One set of options shared by both avatar loads in bind. The same default drawable serves as
     * placeholder, error image and fallback.
     */
    public final DisplayOptions avatarOptions = new DisplayOptions.Builder()
            .setScaleType(ImageView.ScaleType.CENTER_CROP)
            .setSize(AVATAR_SIZE, AVATAR_SIZE)
            .setPlaceholder(R.drawable.mihaa_login_ic_hp_nor)
            .setErrorImage(R.drawable.mihaa_login_ic_hp_nor)
            .setFallback(R.drawable.mihaa_login_ic_hp_nor)
            .build();

    /**
     * Uses the standard room chat row layout.
     */
    public ChatMessageHolder(ViewGroup parent) {
        super(parent, R.layout.mihaa_list_item_kroom_msg_chat);
    }

    /**
     * A custom layout must hold mihaa_flContent as a FrameLayout and the avatar ImageView, because
     * onInit and bind use them without null checks. It also needs the title ViewStub once a sender
     * has badges. The background, mark and text views are looked up with null checks.
     */
    public ChatMessageHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
    }

    @Override
    public void onInit() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The optional outer background loses its drawable, padding and margins and is set to wrap
        // its content.
        ConstraintLayout rlBg = (ConstraintLayout) findViewById(R.id.mihaa_rl_bg);
        if (rlBg != null) {
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlBg.setBackgroundResource(0);
            rlBg.setPadding(0, 0, 0, 0);
            lp.setMargins(0, 0, 0, 0);
            rlBg.setLayoutParams(lp);
        }

        // Gives the frame the default left-side bubble with a null key. bind later swaps in the
        // sender's bubble, or puts this default back when the sender is missing.
        if (!isCompact()) {
            View bottomView = findViewById(R.id.mihaa_flContent);
            BubbleImages.applyKroomBubble(null, bottomView, BubbleImages.LEFT_DIRECTION);
        }
        // content
        FrameLayout container = (FrameLayout) findViewById(R.id.mihaa_flContent);
        // Negative margins let the frame overlap its neighbours by 1.33dp on the left, 10dp on top
        // and 5dp at the bottom. Padding keeps the content 15dp in on the left, top and bottom and
        // 10dp on the right.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setPadding(Dimens2.dp(15), Dimens2.dp(15), Dimens2.dp(10), Dimens2.dp(15));
        lp.setMargins(-Dimens2.dp(1.33f), -Dimens2.dp(10), 0, -Dimens2.dp(5));
        container.setLayoutParams(lp);
        // Subclass content is added here, after the frame's padding and params are final. bind
        // never calls bindContent again; it calls only bindFooter.
        bindContent(container);
        View ttTv = findViewById(R.id.mihaa_list_item_content_tv);
        // LinkMovementMethod lets link spans in the message text respond to taps.
        if (ttTv != null && ttTv instanceof TextView) {
            ((TextView) ttTv).setMovementMethod(LinkMovementMethod.getInstance());
        }

        // One listener instance serves the background, the content frame and the text view. It
        // looks up the bound item only when a press happens, so it stays correct after rebinds.
        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            public transient long lastClickTime;
            public transient int clickCount;
            public transient float touchX;

            public int clickInterval(long start, long end) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int clickState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public int touchState(float x) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public boolean onLongClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                try {
                    // getAdapterPosition is read at press time. A detached row gives -1 and get
                    // then throws, as does a failed RoomMsgAdapter cast; the catch below turns
                    // either case into no popup.
                    RoomMsgAdapter adapter = (RoomMsgAdapter) getBindingAdapter();
                    ListItemModel item = adapter.getCurrentList().get(getAdapterPosition());
                    // Rows without a sender open no menu.
                    if (item == null || item.start == null) {
                        return false;
                    }
                    Context context = view.getContext();
                    TextView contentTv = ttTv != null && ttTv instanceof TextView ? (TextView) ttTv : null;
                    // Without a text view the popup gets an empty string as its text.
                    String text = contentTv == null ? "" : contentTv.getText().toString();
                    showPopup(context, text, item, container);
                } catch (Exception e) {
                }
                // Every path returns false, so the press is never reported as consumed.
                return false;
            }
        };
        // The background and text view get the listener only when present; the content frame
        // always gets it.
        if (rlBg != null) {
            rlBg.setOnLongClickListener(longClickListener);
        }
        container.setOnLongClickListener(longClickListener);
        if (ttTv != null) {
            ttTv.setOnLongClickListener(longClickListener);
        }
    }

    @Override
    public void bind(RoomMsgAdapter adapter, ListItemModel model, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RoomUserInfo start = model.getStart();
        model.getEnd();
        // Without sender info the shared views are cleared and only the footer is bound.
        if (start == null || start.getInfo() == null) {
            if (findViewById(R.id.mihaa_ivMark) != null) {
                setViewVisibility(R.id.mihaa_ivMark, View.GONE);
            }
            if (titleList != null) {
                titleList.setVisibility(View.GONE);
            }
            if (!isCompact()) {
                BubbleImages.applyKroomBubble(null, findViewById(R.id.mihaa_flContent), BubbleImages.LEFT_DIRECTION);
            }
            ImageView avatarView = (ImageView) findViewById(R.id.mihaa_list_item_avatar_riv);
            // The click listener is removed and a null URL is loaded, so a recycled row keeps
            // neither the previous sender's click target nor their picture.
            avatarView.setOnClickListener(null);
            ImageLoaderProxy.getInstance().displayWithTransform(null, avatarView, avatarOptions);
            setText(R.id.mihaa_tvNick, "");
            bindFooter(adapter, model, position);
            return;
        }
        if (findViewById(R.id.mihaa_ivMark) != null) {
            // The mark shows only for a non-zero badge type and is hidden otherwise, so a recycled
            // row drops an old mark.
            int badgeType = start.getInfo().getBadgeType();
            if (badgeType != 0) {
                setViewVisibility(R.id.mihaa_ivMark, View.VISIBLE);
                ImageLoaderProxy.getInstance().displayInImageView(UserBadgeUtils.getIdentityIcon(badgeType, false), (ImageView) findViewById(R.id.mihaa_ivMark));
            } else {
                setViewVisibility(R.id.mihaa_ivMark, View.GONE);
            }
        }

        // Rows are collected in a fixed order that becomes their display order: badge name, hall,
        // noble, wealth rank, tags text, family, medal, VIP tag, then extra tags. The first
        // RowItem argument is a row type, for example 4 for hall, noble and extra-tag rows, 2 for
        // tags text, 6 for medal and 7 for VIP tag.
        ArrayList badges = new ArrayList<>();

        int badgeId = start.getInfo().badgeId;
        // Added only when the id is positive and the name is not blank.
        if (badgeId > 0 && !UserBadgeUtils.isBlank(start.getInfo().badgeName)) {
            badges.add(F364673View.createItem(badgeId, start.getInfo().badgeName));
        }

        if (start.getInfo().getHallLevel() > 0) {
            // Hall and noble levels add a row carrying the boxed resource from UserBadgeUtils.
            // Zero or negative levels add nothing.
            badges.add(new RowItem(4, Integer.valueOf(UserBadgeUtils.getHallIcon(start.getInfo().getHallLevel()))));
        }
        if (start.getInfo().getNobleLevel() > 0) {
            badges.add(new RowItem(4, Integer.valueOf(UserBadgeUtils.getNobleImageIcon(start.getInfo().getNobleLevel()))));
        }
        if (start.getInfo().rankLevel > 0) {
            RowItem item2 = WealthLevelView.getLevelInfo(start.getInfo().rankLevel);
            badges.add(item2);
        }

        String tagsConfig = start.getInfo().getTagsText();
        if (!TextUtils.isEmpty(tagsConfig)) {
            // The text is comma-separated, so "a,b" adds two rows. Java's split drops trailing
            // empty pieces but keeps inner ones, so "a,,b" adds an empty middle row.
            String[] tags = tagsConfig.split(",");
            for (String text : tags) {
                badges.add(new RowItem(2, text));
            }
        }

        if (start.getInfo().familyLevel > 0) {
            // This RowItem form takes the level's tag and background resources, then the family
            // name, with type 5 last.
            badges.add(new RowItem(FamilyLevelResources.getFamilyTag(start.getInfo().familyLevel),
                    FamilyLevelResources.getTagBackground(start.getInfo().familyLevel), start.getInfo().familyName, 5));
        }
        //勋章
        if (!UserBadgeUtils.isBlank(start.getInfo().medalName)) {
            RowItem medalItem = new RowItem(6, start.getInfo().medalName);
            // The medal colour is carried in the row's resource field.
            medalItem.resource = start.getInfo().medalColor;
            badges.add(medalItem);
        }
        //靓号
        if (start.isVip() && !UserBadgeUtils.isBlank(start.getInfo().tagName)) {
            // Shown only for VIP senders with a non-blank tag name. The colour goes into resource,
            // as it does for the medal.
            RowItem tagItem = new RowItem(7, start.getInfo().tagName);
            tagItem.resource = start.getInfo().tagColor;
            badges.add(tagItem);
        }

        String tags = start.getInfo().extraTags;
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split(",");
            for (String item : split) {
                // Extra tags are split like the tags text but become type 4 rows.
                RowItem tagItem = new RowItem(4, item);
                badges.add(tagItem);
            }
        }

        if (badges.isEmpty()) {
            // With no badges the list is hidden but kept for later binds.
            if (titleList != null) {
                titleList.setVisibility(View.GONE);
            }
        } else {
            if (titleList == null) {
                // After inflate the stub leaves the hierarchy, so this lookup works only once.
                // titleList keeps the inflated list for every later bind.
                ViewStub stub = (ViewStub) findViewById(R.id.mihaa_recyclerTitle_stub);
                titleList = (RecyclerView) stub.inflate();
                titleList.setLayoutManager(new FTBaseViewManager(itemView.getContext(), 0));
                titleList.setAdapter(new UserTitleAdapter());
                // The decoration puts 2dp under each badge row. set replaces whatever offsets
                // super wrote.
                titleList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    public transient int spacing;
                    public transient float scale;

                    public int spacingState() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1;
                    }

                    public void applyScale(float factor) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    }

                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.set(0, 0, 0, Dimens2.dp(2));
                    }
                });
            }
            // The list is made visible again in case an earlier bind hid it. The adapter then
            // receives this bind's full badge list.
            titleList.setVisibility(View.VISIBLE);
            ((UserTitleAdapter) titleList.getAdapter()).setItems(badges);
        }

        if (!isCompact()) {
            View container = findViewById(R.id.mihaa_flContent);
            // Replaces the default bubble from onInit with the sender's own bubble key.
            BubbleImages.applyKroomBubble(start.getInfo().getBubbleKey(), container, BubbleImages.LEFT_DIRECTION);
        }

        // A new listener is created on each bind and captures this sender. A tap therefore opens
        // the sheet for the user shown, not for a previous one.
        setClickListener(R.id.mihaa_list_item_avatar_riv, new View.OnClickListener() {
            public transient float touchX;
            public transient char keyChar;
            public transient long clickTime;

            public int touchState(float x) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long keyState(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public long clickState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            @Override
            public void onClick(View v) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                SeatDialogController.getInstance().showGameSheet(start.getUserId());
            }
        });
        // Avatar
        String avatarUrl = start.getInfo().getAvatarUrl();
        ImageLoaderProxy.getInstance().displayWithTransform(avatarUrl, (ImageView) findViewById(R.id.mihaa_list_item_avatar_riv), avatarOptions);
        // Name
        setText(R.id.mihaa_tvNick, start.getNickname());

        // Runs last in both paths, after the shared sender views are set.
        bindFooter(adapter, model, position);
    }

    /**
     * Subclasses return true to skip the bubble background in both onInit and bind.
     */
    public boolean isCompact() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return false;
    }

    /**
     * Fills the content frame. It is called from onInit after the frame is styled.
     */
    public abstract void bindContent(FrameLayout content);

    /**
     * Called at the end of every bind, with or without sender info.
     */
    public abstract void bindFooter(RoomMsgAdapter adapter, ListItemModel model, int position);

    public void showPopup(Context context, String text, ListItemModel item, View container) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // item.level == 0 is passed to the popup as its flag.
        UserMessageMenuPopup popup = new UserMessageMenuPopup(context, text, item.level == 0, new UserMessageMenuPopup.MenuActionListener() {
            public transient char keyChar;
            public transient long clickTime;

            public void keyState(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int clickState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void onMention() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Acts only when RoomController allows speaking. The sender id is used for both
                // UserMention strings, and sendGiftToHost gets 0.
                if (RoomController.getInstance().canSpeak(true)) {
                    UserMention mention = new UserMention(String.valueOf(item.start.getId()), String.valueOf(item.start.getId()));
                    SeatDialogController.getInstance().sendGiftToHost(mention, 0);
                }
            }
        });
        int[] location = new int[2];
        container.getLocationInWindow(location);
        // The left edge sits 100dp left of the frame's horizontal centre in window coordinates,
        // clamped at 0. Example at density 3: a frame at x=50 with width 300px gives 150 + 50 −
        // 300 = −100, so 0.
        int leftMargin = Math.max((container.getMeasuredWidth() / 2 + location[0] - Dimens2.dp(100)), 0);
        // TOP|LEFT gravity makes both offsets count from the window's top-left. POPUP_OFFSET_Y is
        // subtracted from the frame's top edge.
        popup.showAtLocation(container, Gravity.TOP | Gravity.LEFT, leftMargin, location[1] - Dimens2.POPUP_OFFSET_Y);
        // Posted on the content frame, so the popup closes 5000 ms after it opens.
        container.postDelayed(new Runnable() {
            public transient long startTime;
            public transient int runCount;
            public transient float progress;

            public int runState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public void updateCount(int count) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float progress(float from, float to) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                popup.dismiss();
            }
        }, 5000);
    }

}
