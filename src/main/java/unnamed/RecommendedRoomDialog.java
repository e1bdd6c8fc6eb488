/*
 * Shows a room-recommendation dialog built from a record item, which must be passed to setRoomInfo
 * before the view is created. onViewCreated binds the views, then fills in the avatar, room id and
 * topic, and lists the item's notes as member cells when there are at least two. Tapping the
 * go-to-room button asks RoomController to join, sends the join request and reports an event. The
 * dialog closes when that request answers, when the close button is tapped, or 30 seconds after
 * the views are bound.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.ActionCardLiveRelatedConversationModel;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity;

/**
 * 房间推荐弹窗
 */

public class RecommendedRoomDialog extends BaseDialogFragment3  {
    /**
     * Read in onViewCreated and in the go-to-room click handler; when it is null the views stay
     * unfilled and that button only dismisses.
     */
    public   RecordHistoryList.RecordHistoryItem roomInfo;
    public   RecyclerView userList;
    public   ConstraintLayout infoLayout;
    public   ActionCardLiveRelatedConversationModel avatarView;
    public   TextView topicText, ridText, userDescText, gotoRoomButton;
    public   ImageView closeButton;



    public void setRoomInfo(RecordHistoryList.RecordHistoryItem convertResult){
        this.roomInfo = convertResult;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stretches the dialog window to full width, while its height follows the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mihaa_dialog_fragment_recom_room, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Lets the info panel background flip horizontally when the layout runs right to left.
        Drawable imageViewBackground = infoLayout.getBackground();
        if (imageViewBackground != null){
            imageViewBackground.setAutoMirrored(UserBadgeUtils.isRtlLayout());
        }
        if (roomInfo != null) {
            ImageLoaderProxy.getInstance().displayInImageView(roomInfo.getSummary(), avatarView);
            // Fills the localized room-id format string with the item's index.
            ridText.setText(UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_room_id), roomInfo.getIndex()));
            topicText.setText(roomInfo.getSource());
            //尝试渲染成员头像
            List<RecordHistoryList.RecordHistoryNote> users = roomInfo.getNotes();
            // With no list, or with zero or one note, the member row and its description keep
            // whatever visibility the layout gives them.
            if (users != null && users.size() > 1) {  //2 人以上才显示
                userDescText.setVisibility(View.VISIBLE);
                userList.setVisibility(View.VISIBLE);
                userList.setLayoutManager(new PanDownloadSettingHeaderManager(userList.getContext(), 0, false));
                RoomUserAdapter adapter = new RoomUserAdapter();
                adapter.setItems(users);
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int i) {
                        // Looks up the tapped note by its adapter position and passes that note's
                        // level to AudioKit6AKDripActivity.start.
                        RecordHistoryList.RecordHistoryNote user = adapter.getItem(i);
                        AudioKit6AKDripActivity.start(view.getContext(), user.getLevel());
                    }
                });
                // The adapter is created and attached only in this branch, so otherwise the
                // RecyclerView has no adapter.
                userList.setAdapter(adapter);
            }
        }
    }

    private void bindViews(View rootView) {
        // Schedules an automatic close 30 * 1000 = 30000 ms after binding;
        // dismissAllowingStateLoss does not throw if the host's state has already been saved by
        // then.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        }, 30 * 1000);

        closeButton = rootView.findViewById(R.id.mihaa_ivClose);

        TextView title = rootView.findViewById(R.id.mihaa_tvTitle);
        title.setText(R.string.mihaa_main_party_invitation);
        ImageView infoBg = rootView.findViewById(R.id.mihaa_ivRoomInfoBg);
        infoLayout = rootView.findViewById(R.id.mihaa_ctlInfo);

        avatarView = rootView.findViewById(R.id.mihaa_ivAvatar);
        // Gives the avatar a white border of width 0.67.
        avatarView.setBorder(0.67F, Color.WHITE);   //边框
        topicText = rootView.findViewById(R.id.mihaa_tvRoomTopic);
        ridText = rootView.findViewById(R.id.mihaa_tvRoomRid);
        userDescText = rootView.findViewById(R.id.mihaa_tvRoomUserDesc);
        userList = rootView.findViewById(R.id.mihaa_recyUser);
        // Spacing depends on the adapter's total item count, not on the item: three or more cells
        // get ITEM_SPACING_MANY on each side, exactly two get ITEM_SPACING_TWO, and a single cell
        // keeps the default offsets.
        userList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (state.getItemCount() > 2) {
                    outRect.left = outRect.right = Dimens2.ITEM_SPACING_MANY;
                } else if (state.getItemCount() == 2) {
                    outRect.left = outRect.right = Dimens2.ITEM_SPACING_TWO;
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });

        gotoRoomButton = rootView.findViewById(R.id.mihaa_tvGotoRoom);
        // Two-colour gradient on the button, running right to left in RTL layouts so it mirrors
        // the left-to-right order used otherwise.
        GradientBuilder.of(gotoRoomButton)
                .applyGradient(new int[]{Color.parseColor(StringDecoder.decode("TDRQHy0pMQ===")), Color.parseColor(StringDecoder.decode("TDQmGC8pMQ==="))},
                        UserBadgeUtils.isRtlLayout() ? GradientDrawable.Orientation.RIGHT_LEFT : GradientDrawable.Orientation.LEFT_RIGHT
                        , 0, Dimens2.GOTO_BUTTON_RADIUS, 0, 0);

        userDescText.setText(ResourceStrings.getString(R.string.mihaa_main_party_invitation_desc));
        gotoRoomButton.setText(ResourceStrings.getString(R.string.mihaa_go_to_room));
        gotoRoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins in two steps: RoomController first gets a RoomInfo2 whose path is the
                // index as text, then joinRoom sends a request keyed by the level, and an
                // analytics event is recorded; the dialog stays open until that request answers.
                if (roomInfo != null) {
                    RoomInfo2 room = new RoomInfo2();
                    room.setPath("" + roomInfo.getIndex());
                    RoomController manager = RoomController.getInstance();
                    manager.joinRoomByPassword(room, StringDecoder.decode("CB0OBYtZXNQfAaUTSS==="));
                    joinRoom(roomInfo.getLevel());
                    EventReporter.executeQuery("HR0IQzEbDh5L=", new Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                            .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("h838yObQktK7hsbZg83Wlc25="))
                            .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), ""), "");
                } else {
                    dismiss();
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Sends the join request for the given level and closes the dialog whether the server answers
     * or the call fails, using the state-loss variant because the answer can arrive after state is
     * saved.
     */
    private void joinRoom(int roomLevel) {
        HttpClient.execute(RequestFactory.joinRoomRequest(roomLevel), new RequestCallback<ApiResponse2<Object>>() {
            @Override
            public void onFailure(int code, String errorMessage, int arg, Object tag) {
                dismissAllowingStateLoss();
            }

            @Override
            public void handleResponse(int code, ApiResponse2<Object> result, int arg, Object tag) {
                dismissAllowingStateLoss();
            }
        });

    }

    /**
     * Member cells for the notes list. Each new cell gets a top-to-bottom white fade background,
     * and binding loads the note's summary as the avatar image and its title as the name.
     */
    public static final class RoomUserAdapter extends BaseRecyclerAdapter<RecordHistoryList.RecordHistoryNote, CellViewHolder> {
        @NonNull
        @Override
        public CellViewHolder createItemView(ViewGroup parent, int viewType) {
            CellViewHolder holder = new CellViewHolder(parent, R.layout.mihaa_main_recy_item_guide_goto_room);
            GradientBuilder.of(holder.getView(R.id.mihaa_view_bg))
                    .applyGradient(new int[]{ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white_30),
                                    ResourceStrings.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_pure_white_0)},
                            GradientDrawable.Orientation.TOP_BOTTOM, 0, Dimens2.USER_ITEM_RADIUS, 0, 0);
            return holder;
        }

        @Override
        public void bindItem(CellViewHolder holder, RecordHistoryList.RecordHistoryNote item) {
            ImageLoaderProxy.getInstance().displayInImageView(item.getSummary(), (ImageView) holder.getView(R.id.mihaa_ivAvatar));
            holder.setText(R.id.mihaa_tvName, item.getTitle());
        }

    }

}
