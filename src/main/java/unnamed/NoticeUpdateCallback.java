/*
 * Handles the server reply to a notice edit. Both outcomes clear the loading indicator. Only a
 * successful reply whose data is true stores the text on the fragment, refreshes its notice view
 * and closes the editor.
 */
package unnamed;

import android.text.TextUtils;

// Applies the edited notice once the server accepts it
public final class NoticeUpdateCallback implements RequestCallback<ApiResponse2<Boolean>> {
    public final NoticeEditCallback editCallback;
    public final String notice;

    public NoticeUpdateCallback(NoticeEditCallback editCallback, String notice) {
        this.editCallback = editCallback;
        this.notice = notice;
    }

    @Override
    public void error(int errorCode, String msg, int requestId, Object target) {
        DialogUtils.dismissLoading();
    }

    @Override
    public void onResponse(int requestId, ApiResponse2<Boolean> bean, int extra, Object target) {
        DialogUtils.dismissLoading();
        // On failure, or when the data is false, the editor is left open with its text.
        if (bean.isSuccess() && bean.data == true) {
            FamilyPageFragment outerFrag = editCallback.outer;
            outerFrag.notice = notice;
            if (outerFrag.noticeView != null) {
                outerFrag.noticeView.setText(
                        TextUtils.isEmpty(notice) ? "" : editCallback.outer.notice
                );
            }
            editCallback.dialog.dismiss();
        }
    }
}
