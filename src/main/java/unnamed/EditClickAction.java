/*
 * Runs when the medal name edit icon is clicked. If the medal still has edits left, it turns on
 * the view model's loading flag, which MedalEditorScreen reads to show the name input dialog;
 * otherwise it shows a toast. invoke adapts it to a Kotlin no-argument function returning Unit.
 */
package unnamed;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditClickAction implements Function0 {
    public final MihaaMedalInfo $medalInfo;
    public final ExportDestinationViewModel $viewModel;

    public EditClickAction(MihaaMedalInfo mihaaMedalInfo, ExportDestinationViewModel exportDestinationViewModel) {
        this.$medalInfo = mihaaMedalInfo;
        this.$viewModel = exportDestinationViewModel;
    }

    public final void onEditClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only a strictly positive count opens the dialog: getEditNum() of 1 sets loading, while 0
        // or any negative value shows the "no editable times" toast and leaves loading untouched.
        if (this.$medalInfo.getEditNum() > 0) {
            this.$viewModel.setLoading(true);
        } else {
            ToastUtil2.show(SnsCapaAlbumExport.Companion.getInstance(), org.nown.ciefq.R.string.mihaa_no_editable_times);
        }
    }

    @Override
    public Object invoke() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        onEditClick();
        return Unit.INSTANCE;
    }
}
