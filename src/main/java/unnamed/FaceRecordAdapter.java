/*
 * Builds item holders through the parent SoundListAdapter and then sets up the
 * FaceRecordVerifyHandlerModelView inside each one. The setup shows the publish time and sets
 * display mode 1. After the post it also hides one bottom line and shows the other. View types at
 * or above TYPE_HEADER go straight to the parent and skip this setup.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.frames.fecth.zipcode.exercise.FaceRecordVerifyHandlerModelView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class FaceRecordAdapter extends SoundListAdapter {


    public FaceRecordAdapter(Activity lessonActivity) {
        super(lessonActivity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Types in the header range are returned by the parent unchanged, and other types are
        // inflated and set up here.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public CellViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(parent, "parent");
        CellViewHolder holder = super.inflateViewHolder(parent, viewType);
        FaceRecordVerifyHandlerModelView findDynamicView = (FaceRecordVerifyHandlerModelView) holder.getView(R.id.mihaa_dynamicItem);
        findDynamicView.showPublishTime();
        findDynamicView.setDisplayMode(1);
        // Posting to the view's queue makes the styling run later on the view's thread rather than
        // during inflation.
        findDynamicView.post(() -> applyBottomLineStyles(findDynamicView));
        Intrinsics.checkNotNull(holder);
        return holder;
    }

    /**
     * A static entry point for the posted lambda that only forwards to styleBottomLines.
     */
    public static void applyBottomLineStyles(FaceRecordVerifyHandlerModelView contentView) {
        styleBottomLines(contentView);
    }

    private static final void styleBottomLines(FaceRecordVerifyHandlerModelView contentView) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        View bottomLine = contentView.findViewById(R.id.mihaa_bottomLine);
        // Each line may be missing from the layout, so both lookups are null-checked: the first
        // line is hidden and the second is shown.
        if (bottomLine != null) {
            ViewVisibility.hide(bottomLine);
        }
        View bottomLine2 = contentView.findViewById(R.id.mihaa_bottomLine2);
        if (bottomLine2 != null) {
            ViewVisibility.show(bottomLine2);
        }
    }
}
