/*
 * Shows a refreshable list of LessonInfo moments and handles the actions on each row: like and
 * privacy toggles, plus a more menu with delete, report, shield and share. Row taps go through the
 * adapter listener built in createAdapter to showMoreMenu, which hands a MoreMenuProvider to the
 * popup. The provider's click listeners call back into the fragment through the static helpers.
 * Requests go out through the RecordActionDispatcher and NetworkManager singletons, and results
 * arrive on this fragment's listener methods, registered in onViewCreated and removed in
 * onDestroyView. countView holds the last tapped count view so that results can update it in
 * place.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import subarea.filepath.axis.dete.talent.FeatureConfigServiceProtocolActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.filepath.frames.recoginition.fitsize.inteval.GiftTipDelegate;
import subarea.filepath.frames.recoginition.fitsize.inteval.Popup;
import subarea.filepath.frames.recoginition.fitsize.inteval.PopupBuilder;
import kotlin.Unit;

public class MomentFragment extends RefreshRecyclerFragment<LessonInfo, RecordListLoader> implements RecordActionDispatcher.RecordActionListener, NetworkManager.ResultListener {
    /**
     * Argument key for the list position; newInstance writes it and createModel reads it back.
     */
    public static final String positionKey = StringDecoder.decode("CgoTXA8wAxdeBjYRFhgL=");

    /**
     * Kept so the menu's click listeners can dismiss the popup before acting; replaced on each
     * showMoreMenu call.
     */
    public Popup moreMenuPopup;
    public DynamicFeedAdapter adapter2;
    public SharePresenterHost sharePopup;
    /**
     * Set to the view passed to onItemLike and never cleared here, so each later like or privacy
     * result updates the most recently tapped view instead of rebinding the list.
     */
    public TextView countView;
    /**
     * Built in onViewCreated together with sharePopup; shareMoment uses both, so sharing works
     * only after the view exists.
     */
    public ShareDialogPresenter shareHelper;

    /**
     * These static entry points let the menu click listeners reach the fragment's adapter and its
     * private actions.
     */
    public static BaseRecyclerAdapter getItemListOf(MomentFragment fragment) {
        return fragment.adapter;
    }

    public static void loadMomentPageFrom(MomentFragment fragment, int userId, int lessonId) {
        fragment.loadMomentPage(userId, lessonId);
    }

    public static void shareMomentFrom(MomentFragment fragment, LessonInfo info) {
        fragment.shareMoment(info);
    }

    /**
     * Only sends the request; the list is not changed here, and rows are removed only when
     * onItemUpdated reports success.
     */
    private void deleteMoment(final LessonInfo info) {
        NetworkManager.getInstance().requestDelete(info.getMomentId());
    }

    /**
     * Use this factory: createModel reads the position from the arguments, and a fragment built
     * without them has none to read.
     */
    public static MomentFragment newInstance(int position) {
        MomentFragment fragment = new MomentFragment();
        Bundle args = new Bundle();
        args.putInt(positionKey, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the report page with a title and a URL built from AppConfig.jsonUrl, the user id, two
     * decoded path segments and the lesson id, in that order. It returns null because the Kotlin
     * callback type expects Unit.
     */
    private Unit launchReportActivity(int userId, int lessonId) {
        Intent intent = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
        intent.putExtra(CelloObserverRegisteringView.KEY_TITLE, org.nown.ciefq.R.string.mihaa_report_complain);
        String firstSegment = StringDecoder.decode("SQEIWxwMElMf=");
        String secondSegment = StringDecoder.decode("SQcURwpS=");
        String url = AppConfig.jsonUrl + userId + firstSegment + secondSegment + lessonId;
        intent.putExtra(CelloObserverRegisteringView.KEY_URL, url);
        startActivity(intent);
        return null;
    }

    private void handleActionClick(int type, LessonInfo info, View targetView) {
        // Type 0 toggles privacy, and any other type goes to likeMoment; targetView is not used.
        if (type == 0) updateRecordPrivacy(info);
        else likeMoment(info);
    }

    private void loadMomentPage(final int userId, final int lessonId) {
        // Ids of zero or less are ignored, so no report screen opens for them.
        if (userId <= 0) return;
        Activity activity = getActivity();
        // The report screen opens only if startOrRunOther runs this callback.
        FeatureConfigServiceProtocolActivity.startOrRunOther(activity, () -> launchReportActivity(userId, lessonId));
    }

    private void shareMoment(LessonInfo info) {
        if (info == null) return;

        // Copies the row into a MediaItem for the share helper; the moment id goes into the view
        // count field.
        MediaItem item = new MediaItem();
        item.setLink(info.getLink());
        item.setViewCount(info.getMomentId());
        item.setAuthor(info.getAuthor());
        item.setSummary(info.getSummary());
        // The cover URL is the base URL, then a decoded separator, then the suffix.
        item.setCoverUrl(info.getCoverUrl() + StringDecoder.decode("T19H=") + info.getCoverSuffix());
        item.setTags(info.getTags());
        item.setSubtitle(info.getSubtitle());

        // The item is handed over before the check, but when the author is empty the helper is
        // told that sharing failed and the popup is not shown.
        shareHelper.setSongInfo(item);
        if (TextUtils.isEmpty(item.getAuthor())) {
            shareHelper.onShareFailed();
            return;
        }
        sharePopup.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRecordDeleted(boolean success, int userId, int recordId, String error) {
    }

    @Override
    public void onUploadFailed(boolean success, int recordId, Object extra) {
    }

    @Override
    public void onFilesListed(boolean success, int total, List<MediaItem2> files) {
    }

    @Override
    public RecordListLoader createPresenter() {
        // The list loader comes from createModel and is keyed by the position argument.
        return createModel();
    }

    @Override
    public void onLoadComplete(boolean isNewModel, boolean isEmpty) {
        super.onLoadComplete(isNewModel, isEmpty);
    }

    @Override
    public BaseRecyclerAdapter<LessonInfo, CellViewHolder> createAdapter() {
        // Row taps open the more menu; like taps store the tapped view in countView before
        // dispatching by type.
        adapter2 = new DynamicFeedAdapter(new DynamicFeedAdapter.FeedActionListener() {
            @Override
            public void onItemClick(View view, LessonInfo info) {
                showMoreMenu(view, info);
            }

            @Override
            public void onItemLike(View view, int type, LessonInfo info) {
                countView = (TextView) view;
                handleActionClick(type, info, view);
            }
        }, 0);
        return adapter2;
    }

    public long getIdleTime() {
        return 1L;
    }

    public void setDelay(long delay) {
    }

    @Override
    public void onFavoriteChanged(boolean success, int userId, int recordId, String error) {
    }

    @Override
    public void onUploadFinished(boolean success, int recordId, LessonInfo info, int totalCount, Object extra) {
    }

    public void onScaleChanged(float x, float y) {
    }

    public void likeMoment(LessonInfo info) {
        if (info == null) return;
        // Ignores a null row; otherwise it only sends the request, and the count changes when
        // onRecordReported reports success.
        RecordActionDispatcher.getInstance().reportRecord(info.getMomentId(), info.getUserId());
    }

    public RecordListLoader createModel() {
        // getArguments is null when the fragment was not made by newInstance, so this line then
        // throws.
        int position = getArguments().getInt(positionKey);
        return new RecordListLoader(position);
    }

    @Override
    public void onPrivacyChanged(boolean success, int recordId, int ownerId, String error) {
        // A failed unlike leaves both the row and the count unchanged.
        if (!success) return;
        // Linear scan for the first row whose moment id and user id match the result; if no row
        // matches, nothing changes.
        LessonInfo info;
        int index = 0;
        while (true) {
            if (index >= adapter.getDataCount()) return;
            info = adapter.getDataItem(index);
            if (info != null && recordId == info.getMomentId() && ownerId == info.getUserId()) break;
            index++;
        }
        // Clear the action state and lower the shown count
        info.setActionState(0);
        // For example, a count of 1 becomes 0 and the view then shows empty text, because counts
        // of zero or below are hidden.
        info.setActionCount(info.getActionCount() - 1);

        // When a tapped view exists, only that view is updated; notifyDataChanged runs only while
        // countView is still null.
        if (countView != null) {
            countView.setSelected(false);
            String count = info.getActionCount() > 0 ? "" + info.getActionCount() : "";
            countView.setText(count);
            return;
        }
        adapter.notifyDataChanged();
    }

    public void showDeleteConfirm(final LessonInfo info) {
        // Cancel only dismisses the dialog; confirm sends the delete request for this row.
        CountdownDialog dialog = new CountdownDialog(getActivity());
        dialog.setMessage(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_sure_delete));
        dialog.setGravity(Gravity.CENTER);
        dialog.setNegativeButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_cancel), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int result) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(ResourceStrings.getString(org.nown.ciefq.R.string.mihaa_confirm1), new ItemPainter() {
            @Override
            public void paint(DialogCallback dialog, int result) {
                deleteMoment(info);
            }
        });
        dialog.show();
    }

    public void showMoreMenu(View view, LessonInfo info) {
        // The popup is focusable, is anchored to the tapped row view, and takes its content and
        // placement from the provider.
        PopupBuilder builder = new PopupBuilder();
        builder.setFocusable(true).setStyle(0).setAnchorView(view);
        GiftTipDelegate delegate = new MoreMenuProvider(this, info);
        builder.setDelegate(delegate);

        // Stored before showing so that the menu's listeners can dismiss it.
        this.moreMenuPopup = builder.build();
        moreMenuPopup.setCancelable(true);
        moreMenuPopup.show(getActivity());
    }

    public void updateRecordPrivacy(LessonInfo info) {
        if (info == null) return;
        // Ignores a null row; otherwise it only sends the privacy request for this moment and
        // owner.
        RecordActionDispatcher.getInstance().updatePrivacy(info.getMomentId(), info.getUserId());
    }

    @Override
    public void onItemUpdated(boolean success, int recordId, Object extra) {
        if (!success) return;
        // extra must hold the moment id as an Integer, or this cast throws.
        int targetId = (int) extra;
        List<LessonInfo> list = adapter2.getData();
        // Removes only the first row with that moment id and refreshes the list once.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMomentId() == targetId) {
                list.remove(i);
                adapter2.notifyDataChanged();
                return;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(org.nown.ciefq.R.layout.mihaa_fragment_dynamic_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shareHelper != null) shareHelper.release();
        // Undoes the registrations made in onViewCreated, so results stop reaching this fragment
        // once its views are gone.
        RecordActionDispatcher.getInstance().removeListener(this);
        NetworkManager.getInstance().removeListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets the title that is shown when the list has no data.
        noDataView.setTitleRes(org.nown.ciefq.R.string.mihaa_no_data_vynamic_topic_new);
        sharePopup = new SharePresenterHost(getActivity(), null);
        shareHelper = ShareDialogPresenter.create(getActivity(), sharePopup);
        // Registering here is what routes action and network results to this fragment;
        // onDestroyView removes both listeners.
        RecordActionDispatcher.getInstance().addListener(this);
        NetworkManager.getInstance().addListener(this);
    }

    @Override
    public void onEmptyResult(boolean success) {
    }

    @Override
    public void onCommentResult(boolean success, int userId, Comment comment, String error) {
    }

    @Override
    public void onRecordUpdated(boolean success, int userId, int recordId, String error) {
    }

    @Override
    public void onRecordReported(boolean success, int userId, int recordId, String error) {
        if (!success) return;
        // Scans for the first row that matches both ids passed in; with no match, nothing changes.
        LessonInfo target = null;
        int index = 0;
        while (true) {
            if (index >= adapter.getDataCount()) break;
            LessonInfo info = adapter.getDataItem(index);
            if (info != null && userId == info.getMomentId() && recordId == info.getUserId()) {
                target = info;
                break;
            }
            index++;
        }
        if (target == null) return;
        // Set the action state and raise the shown count
        target.setActionState(1);
        // Raises the count by one; for example, 0 becomes 1 and the tapped view is marked selected
        // and shows "1".
        target.setActionCount(target.getActionCount() + 1);

        if (countView != null) {
            countView.setSelected(true);
            String count = target.getActionCount() > 0 ? "" + target.getActionCount() : "";
            countView.setText(count);
            return;
        }
        adapter.notifyDataChanged();
    }
}
