/*
 * An end-aligned bar that shows queued room users in a list, followed by a count badge and an
 * icon, and opens a dialog when tapped. Every constructor runs through the three-argument one,
 * which marks the view draggable for swipe-back, lets children draw outside its bounds and then
 * builds the children. updateItems is the main input. It replaces the list contents and toggles
 * visibility, and through setCount it sets the count text and the VIP or plain look of the badge
 * and icon.
 */
package subarea.filepath.frames.launguage.bach.securing;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager;
import subarea.filepath.frames.recoginition.fitsize.chlid.SwipeBackHelper;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ClickGuard;
import unnamed.CountCallback;
import unnamed.Dimens2;
import unnamed.QueueUserAdapter;
import unnamed.RoomUserInfo;
import unnamed.SeatDialogController;
import unnamed.StringDecoder;

public class PanDocumentOpenOptionsView extends FrameLayout {
    public transient long lastTime;
    public transient int flags;
    public transient float scale;
    public QueueUserAdapter adapter;
    public TextView countView;
    /**
     * Handed to the adapter when it is built. updateItems edits this list in place and then
     * notifies the adapter; the field itself is never reassigned.
     */
    public ArrayList items;
    public RecyclerView listView;
    public ImageView vipIcon;

    public PanDocumentOpenOptionsView(Context context) {
        this(context, null);
    }

    private void initViews(Context context) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecyclerView recyclerView = new RecyclerView(context);
        this.listView = recyclerView;
        // List children may draw past the list, and with fading edges enabled the items fade out
        // at its horizontal ends.
        recyclerView.setClipChildren(false);
        this.listView.setHorizontalFadingEdgeEnabled(true);
        this.listView.setFadingEdgeLength(Dimens2.fadingEdgeLength);
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        QueueUserAdapter queueUserAdapter = new QueueUserAdapter(context, arrayList);
        this.adapter = queueUserAdapter;
        this.listView.setAdapter(queueUserAdapter);
        this.listView.setLayoutManager(new PanDownloadSettingHeaderManager(context, 0, false));
        // The 56dp end margin keeps the list clear of the badge
        // and icon at the end.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        // The 56dp margin keeps the list out of the end area occupied by the count badge and icon.
        layoutParams.setMarginEnd(Dimens2.dp(56.0f));
        addView(this.listView, layoutParams);
        TextView textView = new TextView(context);
        this.countView = textView;
        // Shows 0 until setCount runs.
        textView.setText("0");
        this.countView.setGravity(Gravity.CENTER);
        this.countView.setBackgroundResource(R.drawable.mihaa_shape_queue_user_count);
        this.countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        // Padding is on the start side only; the text is centred in the remaining width.
        this.countView.setPaddingRelative(Dimens2.countPaddingStart, 0, 0, 0);
        this.countView.setIncludeFontPadding(false);
        this.countView.setTextColor(context.getResources().getColor(R.color.mihaa_pure_white_50));
        this.countView.setSingleLine(true);
        // Long counts are cut with an ellipsis instead of wrapping.
        this.countView.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(Dimens2.countWidth, Dimens2.countHeight, Gravity.END | Gravity.CENTER_VERTICAL);
        addView(this.countView, layoutParams2);
        this.vipIcon = new ImageView(context);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(Dimens2.iconSize, Dimens2.iconSize, Gravity.END | Gravity.CENTER_VERTICAL);
        layoutParams3.setMarginEnd(Dimens2.iconMarginEnd);
        // Added last, so the icon draws over the badge where they overlap; iconMarginEnd moves it
        // in from the end edge.
        addView(this.vipIcon, layoutParams3);
        this.vipIcon.setImageResource(R.drawable.mihaa_kroom_user_queue_count);
        setOnClickListener(new View.OnClickListener() {
            public transient int clickCount;
            public transient float clickScale;

            public int defaultCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public float defaultScale(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void onClick(View view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Clicks that ClickGuard reports as repeated are dropped.
                if (ClickGuard.isRepeatedClick()) {
                    return;
                }
                // The activity comes from the shared SeatDialogController. If the controller
                // reports it unavailable, no dialog is shown.
                FragmentActivity activity = SeatDialogController.getInstance().getActivity();
                if (SeatDialogController.getInstance().isActivityUnavailable()) {
                    return;
                }
                // Each accepted tap creates a new dialog instance with 0 and shows it under a
                // fixed tag on the activity's fragment manager.
                CountCallback.newInstance(0).show(activity.getSupportFragmentManager(), StringDecoder.decode("GgECXA==="));
            }
        });
    }

    public void getCountLocation(int[] iArr) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // iArr needs at least two slots: getLocationOnScreen writes x then y and throws for a
        // shorter array.
        this.countView.getLocationOnScreen(iArr);
    }

    public int getCountWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // This is the measured width, so it is 0 until the badge has been measured.
        return this.countView.getMeasuredWidth();
    }

    /**
     * getMode, getTouchIndex and getColumns all return 1 whatever they are passed.
     */
    public int getMode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getTouchIndex(float f, float f2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Example: setCount(3, true) shows 3 in the selected state with the VIP colour and icon, and
     * setCount(3, false) returns both to the plain look.
     */
    public void setCount(int count, boolean vip) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.countView.setText(String.valueOf(count));
        // vip sets the selected state as well as the VIP colour and icon, so selector backgrounds
        // follow it.
        this.countView.setSelected(vip);
        this.countView.setTextColor(SnsCapaAlbumExport.requireInstance().getColor(vip ? R.color.mihaa_color_593300 : R.color.mihaa_color_5c5c5c));
        this.vipIcon.setImageResource(vip ? R.drawable.mihaa_kroom_user_queue_count_vip : R.drawable.mihaa_kroom_user_queue_count);
    }

    public void updateItems(List<RoomUserInfo> queueUsers, int count, int buttonType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The list is cleared in both branches, so a null list also empties the adapter. Example:
        // null with count 5 sets the text to 5 in the plain look and hides the whole view, while
        // an empty non-null list shows the view with no items.
        this.items.clear();
        if (queueUsers == null) {
            setCount(count, false);
            setVisibility(View.GONE);
            this.adapter.notifyDataSetChanged();
        } else {
            setVisibility(View.VISIBLE);
            this.items.addAll(queueUsers);
            this.adapter.notifyDataSetChanged();
            // buttonType > 0 selects the VIP look. The count is set after the adapter is notified.
            setCount(count, buttonType > 0);
        }
    }

    public PanDocumentOpenOptionsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public int getColumns(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public PanDocumentOpenOptionsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The view is marked draggable before its children are built. Child clipping is turned off
        // so the list and its items can draw past this view's bounds.
        SwipeBackHelper.Companion.markDraggable(this);
        setClipChildren(false);
        initViews(context);
    }
}
