/*
 * Back-press listener for a loading dialog: when back is pressed, it cancels the owning fragment's
 * product view and then dismisses that fragment.
 */
package subarea.filepath.frames.insur.sroll.kind;

import unnamed.LoadingDialog;

public final class DismissCallback implements LoadingDialog.DismissListener {
    private final ModuleUser18ProfileErrorVModelFragment owner;

    public DismissCallback(ModuleUser18ProfileErrorVModelFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        owner.productView.cancel();
        owner.dismiss();
    }
}
