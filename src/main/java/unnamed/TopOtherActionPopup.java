/*
 * Builds a popup anchored at the top of the activity that lists room actions in a RecyclerView and
 * handles taps on them. The constructor configures the window, inflates and styles the content,
 * and fills the adapter with a list that depends on current room state. A decorate entry appears
 * only when the room type is 13, and a gather entry only when the countdown state's kind is 1.
 * Share and end entries are always added. Each item's icon resource also identifies it, so the
 * click listener dismisses the popup and then switches on iconRes to choose the action. showPopup
 * and dismissPopup act on the single window instance created here.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager;
import subarea.filepath.axis.dete.talent.DownloadStreamUrlExpiredActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TopOtherActionPopup {
    public transient float unusedFloat;
    public transient char unusedChar;
    public transient long unusedLong;
    public final Activity activity;
    public final BasePopupWindow popup;
    public final View contentView;
    /**
     * Filled only in the constructor; the click listener reads items back from it by position.
     */
    public final ActionAdapter adapter = new ActionAdapter();

    public TopOtherActionPopup(Activity activity) {
        this.activity = activity;
        popup = new BasePopupWindow(activity);

        popup.setTouchable(true);
        // Width is the screen width minus one sideMargin, and height follows the content.
        popup.setWidth(Dimens2.getScreenWidth() - Dimens2.sideMargin);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal is turned off here; an item click closes the popup through
        // dismissPopup.
        popup.setDismissOnOutsideTouch(false);
        popup.setAnimationStyle(0);

        contentView = activity.getLayoutInflater().inflate(R.layout.mihaa_kroom_layout_top_other_action, null);
        // Gives the content a rounded background from a decoded color string and the shared corner
        // radius.
        GradientBuilder.defaultBuilder.applyTo(contentView)
                .setBackground(
                        Color.parseColor(StringDecoder.decode("TDdRHldfQ19r=")),
                        Dimens2.cornerRadius);

        popup.setContentView(contentView);
        popup.setBackgroundDrawable(new BitmapDrawable());
        RecyclerView recyclerView = contentView.findViewById(R.id.mihaa_recyclerview);
        recyclerView.setLayoutManager(new MCATRouteDetailWalkControllerManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(adapter);
        List<ActionItem> list = new ArrayList<>();
        // Example: in a type-13 room with a countdown of kind 1, the order is decorate, gather,
        // share, end, giving four items; without both conditions only share and end remain.
        if (RoomController.getInstance().getRoomInfo().getRoomType() == 13) {
            list.add(new ActionItem(ResourceStrings.getString(R.string.mihaa_decorate_room),
                    R.drawable.mihaa_kroom_top_other_decorate));
        }
        RoomState2 countdownState = RoomController.getInstance().getCountdownState();
        // Mode 1 selects the convening title and copies badgeCount; any other mode uses the
        // fan-call title and leaves badge at -1.
        if (countdownState.kind == 1) {
            ActionItem actionItem2 = new ActionItem(ResourceStrings.getString(countdownState.mode == 1 ? R.string.mihaa_conveneing : R.string.mihaa_fan_call),
                    R.drawable.mihaa_kroom_top_other_gather);
            if (countdownState.mode == 1) {
                actionItem2.badge = countdownState.badgeCount;
            }
            list.add(actionItem2);
        }
        list.add(new ActionItem(ResourceStrings.getString(R.string.mihaa_share),
                R.drawable.mihaa_kroom_top_other_share));
        list.add(new ActionItem(ResourceStrings.getString(R.string.mihaa_end_event),
                R.drawable.mihaa_kroom_top_other_end));
        adapter.setItems(list);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            public transient char unusedChar;
            public transient long unusedLong;

            public void markChars(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The popup closes before any action runs, including taps where no case matches.
                dismissPopup();
                ActionItem actionItem = (ActionItem) TopOtherActionPopup.this.adapter.getItem(position);
                // Switching on iconRes works because every action uses its own drawable; duplicate
                // case labels would not compile.
                switch (actionItem.iconRes) {
                    case R.drawable.mihaa_kroom_top_other_decorate: {
                        try {
                            // Nothing starts when there is no snapshot, and any exception while
                            // building or starting the intent is swallowed, so such a tap only
                            // closes the popup.
                            RoomInfoParam snapshot = TraceFacade.getSnapshot();
                            if (snapshot != null) {
                                // The extras carry the snapshot payload id and the room's owner id.
                                ActivityRouter.startActivitySafely(view.getContext(), new Intent(view.getContext(), DownloadStreamUrlExpiredActivity.class)
                                        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_ID, snapshot.getPayload().getId())
                                        .putExtra(DownloadStreamUrlExpiredActivity.EXTRA_TYPE, RoomController.getInstance().getRoomInfo().getOwnerId()));
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                        break;
                    }
                    case R.drawable.mihaa_kroom_top_other_end: {
                        Bundle bundle = new Bundle();
                        // The bundle carries the configured sign URL and a fixed scale factor to
                        // the launched screen.
                        bundle.putString(CelloObserverRegisteringView.KEY_URL, AppConfig.signUrl);
                        bundle.putFloat(CelloObserverRegisteringView.KEY_SCALE, 1.2413334f);
                        SeatDialogController.getInstance().launchActivity(bundle);
                        break;
                    }
                    case R.drawable.mihaa_kroom_top_other_gather: {
                        SeatDialogController.getInstance().showJoinSheet();
                        break;
                    }
                    case R.drawable.mihaa_kroom_top_other_share: {
                        // Anchored to the activity's decor view, the same view that showPopup
                        // uses.
                        SeatDialogController.getInstance().showNameTooltip(activity.getWindow().getDecorView());
                        break;
                    }
                }
            }

            public int getMode() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });
    }

    /**
     * Takes two offsets but only performs the shared field self-assignment.
     */
    public void onOffsetChanged(float topOffset, float bottomOffset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long getDuration(long requestId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Dismisses only a popup that is showing, so extra calls have no effect.
     */
    public void dismissPopup() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        BasePopupWindow popup = this.popup;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void showPopup() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Shows the popup at the top center of the decor view, shifted down by Dimens2.yOffset.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Dimens2.yOffset);
    }

    /**
     * One list entry; a badge of -1 means no count is shown, and only a gather item built while
     * mode is 1 gets a different value.
     */
    public static final class ActionItem {
        public transient int unusedInt;
        public transient float unusedFloat;
        public final int iconRes;
        public final CharSequence title;
        /**
         * Defaults to -1; bindActionItem treats that value as no badge.
         */
        public int badge = -1;

        public ActionItem(CharSequence title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }

        /**
         * Returns the constant 1 whatever priority is passed.
         */
        public int getPriority(int priority) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float measureWidth(float baseWidth, float scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

    }

    public static final class ActionAdapter extends BaseRecyclerAdapter {
        public transient int unusedInt;
        public transient float unusedFloat;

        public int getSpanSize(int spanCount, int position) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float getDefaultRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public void bindItemView(RecyclerView.ViewHolder holder, Object item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The casts expect holders from createItemViewHolder and ActionItem entries; any other
            // type throws ClassCastException.
            bindActionItem((CellViewHolder) holder, (ActionItem) item);
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createActionHolder(parent, viewType);
        }

        public void bindActionItem(CellViewHolder holder, ActionItem item) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The icon resource doubles as the image to load into the row's image view.
            ImageLoaderProxy.getInstance().displayInImageView(item.iconRes, (ImageView) holder.findView(R.id.mihaa_image));
            holder.setText(R.id.mihaa_tvName, item.title);

            // Example: a gather item with badge 5 shows 5 in tvDesc; any other item, or a badge of
            // -1, hides tvDesc with GONE so it takes no space.
            if (item.iconRes == R.drawable.mihaa_kroom_top_other_gather && item.badge != -1) {
                holder.setText(R.id.mihaa_tvDesc, String.valueOf(item.badge));
                holder.setVisibility(R.id.mihaa_tvDesc, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.mihaa_tvDesc, View.GONE);
            }
        }

        public CellViewHolder createActionHolder(ViewGroup parent, int viewType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Every view type inflates the same row layout.
            return new CellViewHolder(parent, R.layout.mihaa_kroom_recy_top_other_action);
        }
    }

}
