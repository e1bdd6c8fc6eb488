package unnamed;

import android.view.View;
import android.widget.AdapterView;

import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.subscriptions.PublishCoverEditImportSelectionViewActivity;

/**
 * One item-click listener class shared by two activities. kind selects the handler, and the
 * target is cast to that activity's class.
 */
public final class ActivityItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final NewDiscoveryViewControllerActivity target;
    public ActivityItemClickListener(NewDiscoveryViewControllerActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // kind must match the target's actual class, or the cast throws. Every kind other than 1
        // goes to the default branch.
        switch(this.kind) {
            case 1:
                PublishCoverEditImportSelectionViewActivity.accessRemoveSelectedItem((PublishCoverEditImportSelectionViewActivity)this.target, parent, view, position, id);
                break;
            default:
                ValkyrieGeometricalChordSegmentActivity.dispatchItemClick((ValkyrieGeometricalChordSegmentActivity)this.target, parent, view, position, id);
        }

    }
}
