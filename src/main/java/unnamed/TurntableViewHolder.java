/*
 * Drives a turntable entry view from a RoomInfo2. The constructor finds the text view, loads the
 * turntable drawable into the image view and attaches a click listener. bind() stores the data and
 * sets visibility, selected state and text from data.getCount(). A click reads the data stored by
 * the latest bind() and, when its text is present, opens a screen through SeatDialogController
 * with that text and the localScale value.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class TurntableViewHolder
{
    public final TextView turntableText;
    public final View view;
    public RoomInfo2 data;

    public TurntableViewHolder(View view)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        // findViewById returns null when the layout lacks mihaa_tvTurntable, which is why bind()
        // checks turntableText before each use.
        this.turntableText = (TextView) view.findViewById(R.id.mihaa_tvTurntable);
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_kroom_turntable, (ImageView) view.findViewById(R.id.mihaa_ivTurntable));
        view.setOnClickListener(clicked -> TurntableViewHolder.onClickEventStatic(this, clicked));
    }

    public static void onClickEventStatic(TurntableViewHolder holder, View clicked)
    {
        onClickEvent(holder, clicked);
    }

    private static final void onClickEvent(TurntableViewHolder holder, View clicked)
    {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        RoomInfo2 data;
        String label;
        // Clicks before bind(), after bind(null), or on data without text do nothing.
        if ((data = holder.data) != null && (label = data.text) != null)
        {
            Bundle bundle = new Bundle();
            RoomInfo2 current;
            // data is read again here; when it is missing, the ratio falls back to 0.
            float hotPercent = (current = holder.data) != null ? current.localScale : 0.0f;
            bundle.putFloat(CelloObserverRegisteringView.KEY_RATIO, hotPercent);
            bundle.putString(CelloObserverRegisteringView.KEY_LABEL, label);
            SeatDialogController.getInstance().launchActivity(bundle);
        }
    }

    public final View getView()
    {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.view;
    }

    public final void bind(RoomInfo2 data)
    {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.data = data;
        View view = this.view;
        // Null data hides the entry, and clicks then do nothing because the stored data is null
        // too.
        if (data == null)
        {
            view.setVisibility(View.GONE);
            return;
        }
        int status = data.getCount();
        TextView turntableText = this.turntableText;
        // Status 1 shows the waiting text unselected and 2 the playing text selected; any other
        // count, such as 0 or 3, hides the view.
        if (status == 1)
        {
            view.setVisibility(View.VISIBLE);
            if (turntableText != null)
            {
                turntableText.setSelected(false);
            }
            if (turntableText != null)
            {
                turntableText.setText(ResourceStrings.getString(R.string.mihaa_kroom_turntable_waiting));
            }
        } else if (status == 2)
        {
            view.setVisibility(View.VISIBLE);
            if (turntableText != null)
            {
                turntableText.setSelected(true);
            }
            if (turntableText != null)
            {
                turntableText.setText(ResourceStrings.getString(R.string.mihaa_kroom_turntable_playing));
            }
        } else
        {
            view.setVisibility(View.GONE);
        }
    }
}
