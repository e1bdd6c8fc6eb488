/*
 * Connects the notice editor to the server. On submit it shows a loading indicator and posts the
 * family id with the new text, then hands the reply to NoticeUpdateCallback, which reaches the
 * fragment and dialog through this object.
 */
package unnamed;

import java.util.HashMap;

// Sends the notice entered in the edit dialog to the server
public final class NoticeEditCallback implements NoticeEditDialog.OnSubmitListener {
    public final FamilyPageFragment outer;
    public final NoticeEditDialog dialog;

    public NoticeEditCallback(FamilyPageFragment outer, NoticeEditDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onNoticeSubmitted(String notice) {
        // The loading indicator stays up until NoticeUpdateCallback dismisses it, whatever the
        // outcome.
        DialogUtils.showLoading(outer.getActivity());
        HashMap<String, Object> params = MapFactory.AccountParams.accountByName(outer.familyId, notice);
        HttpClient.post(
                AppConfig.cacheDirPath,
                params,
                new NoticeUpdateCallback(this, notice)
        );
    }
}
