/*
 * RecyclerView adapter that reuses its parent's view holders and sets a display mode on each row's
 * dynamic view. View types at or above TYPE_HEADER are built by the parent. The rest go through
 * inflateViewHolder, which lets the parent inflate the row, finds the view under
 * R.id.mihaa_dynamicItem and passes it the mode fixed at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.nown.ciefq.R;

import subarea.filepath.frames.fecth.zipcode.exercise.FaceRecordVerifyHandlerModelView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FaceRecordVerifyAdapter extends SoundListAdapter {
    public transient float scale;
    public transient char mark;
    public transient long stamp;
    public final int viewType;

    public FaceRecordVerifyAdapter(Activity activity, int viewType) {
        super(activity);
        this.viewType = viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType);
        return inflateViewHolder(parent, viewType);
    }

    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onKey(char key) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void onRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public CellViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CellViewHolder holder = super.inflateViewHolder(parent, viewType);
        // The row layout must hold a FaceRecordVerifyHandlerModelView under this id, or the cast
        // fails. The mode set here is the adapter's viewType field, not the per-call viewType
        // parameter, so every row gets the same mode.
        FaceRecordVerifyHandlerModelView dynamicView = (FaceRecordVerifyHandlerModelView) holder.getView(R.id.mihaa_dynamicItem);
        dynamicView.setDisplayMode(this.viewType);
        return holder;
    }
}
