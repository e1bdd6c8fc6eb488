/*
 * Shows a user agreement screen with a formatted, color-tinted tip text, a join button and a logo.
 * The views are wired in onActivityCreated once the layout has been inflated, and a post on the
 * logo view moves the logo, layout and color change to a later main-thread pass. Tapping the tip
 * opens a privacy page: PrivacyPolicyActivity when SnsCapaAlbumExport.isEnabled() is true,
 * otherwise LinkAttrArrayEntityActivity with a title, a URL and a flag as extras. The join button
 * starts TimonDelegateActivity in a fresh task and clears the current one.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.PrivacyPolicyActivity;
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 用户协议
 */
public class UserProtocolFragment extends BaseFragment2 {
    public transient char charValue;
    public transient long longValue;
    /**
     * Assigned in bindViews and dereferenced in showCompleteState; the posted call keeps that
     * order, because it is queued from bindViews after the assignment.
     */
    public ImageView logoView;
    public TextView protocolText;

    public static void performOpenPrivacyPage(UserProtocolFragment fragment, View view) {
        fragment.openPrivacyPage(view);
    }

    public static void performJoinClick(UserProtocolFragment fragment, View view) {
        fragment.onJoinClick(view);
    }

    public static void performShowCompleteState(UserProtocolFragment fragment, View view) {
        fragment.showCompleteState(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Uses the activity's inflater rather than the one passed in; attachToRoot is false
        // because the fragment manager adds the returned view itself.
        return LayoutInflater.from(getActivity()).inflate(R.layout.mihaa_fragment_basic_info_user_protocol, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onActivityCreated(savedInstanceState);
        // getView() returns the view built by onCreateView, which bindViews needs to be non-null.
        bindViews(getView());
    }

    // 初始化控件和点击注册
    private void bindViews(View root) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        logoView = root.findViewById(R.id.mihaa_iv_complete_registration);
        // The TextView returned here, cast again, is the one that later receives the HTML tip and
        // the click listener.
        protocolText = (TextView) ViewFinder2.setTextAndFind(R.string.mihaa_complete_registration, (TextView) root.findViewById(R.id.mihaa_tv_complete_registration), root, R.id.mihaa_tv_user_protocol);

        // The tip string and the app-name string are combined through UserBadgeUtils.format before
        // HTML parsing, so the formatted result may contain markup.
        String text = UserBadgeUtils.format(
                ResourceUtils.getString(R.string.mihaa_user_protocol_tips),
                ResourceUtils.getString(R.string.mihaa_app)
        );
        int color = ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_primary);
        // Html.fromHtml calls a TagHandler only for tags it does not handle itself, so this
        // handler, given the primary color, deals with those custom tags.
        HtmlTagFilterHandler handler = new HtmlTagFilterHandler(color);
        protocolText.setText(Html.fromHtml(text, null, handler));

        // The whole text view opens the privacy page; no separate link spans are set up, so a tap
        // anywhere on it counts.
        protocolText.setOnClickListener(v -> openPrivacyPage(v));

        ((TextView) root.findViewById(R.id.mihaa_iv_user_protocol_submit)).setText(UserBadgeUtils.format(
                ResourceUtils.getString(R.string.mihaa_join_app),
                ResourceUtils.getString(R.string.mihaa_app)
        ));
        ((TextView) root.findViewById(R.id.mihaa_iv_user_protocol_submit)).setOnClickListener(v -> onJoinClick(v));

        // 布局完成后更新视图
        logoView.post(() -> performShowCompleteState(this, root));
    }

    /**
     * 更新视图
     */
    private void showCompleteState(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With no layout params, the method returns before any change, so the logo, the gravity,
        // the padding and the text color all stay as they were.
        if (logoView.getLayoutParams() == null) {
            return;
        }

        ViewGroup.LayoutParams lp = logoView.getLayoutParams();
        // Wrap-content on both axes lets the new drawable set the logo's size instead of the
        // dimensions from the layout.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        logoView.setLayoutParams(lp);
        logoView.setImageResource(R.drawable.mihaa_hi);

        LinearLayout llContent = view.findViewById(R.id.mihaa_ll_content);
        // The container is optional; if it is missing from the layout, only the logo and the text
        // color change.
        if (llContent != null) {
            llContent.setGravity(Gravity.CENTER_HORIZONTAL);
            llContent.setPadding(0, DimensionUtils.TOP_PADDING, 0, 0);
        }
        protocolText.setTextColor(ResourceUtils.getColor(SnsCapaAlbumExport.requireInstance(), R.color.mihaa_on_primary_container));
    }

    /**
     * 隐私协议地址
     */
    private void openPrivacyPage(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Chooses between the dedicated privacy activity and a generic page that takes its title,
        // URL and flag from the intent extras.
        if (SnsCapaAlbumExport.isEnabled()) {
            PrivacyPolicyActivity.start(getActivity(), PrivacyPolicyActivity.getDefaultValue());
        } else {
            Intent intent = new Intent(getActivity(), LinkAttrArrayEntityActivity.class);
            // The title combines the privacy title string with the app name string.
            intent.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, UserBadgeUtils.format(ResourceUtils.getString(R.string.mihaa_privacy_title), ResourceUtils.getString(R.string.mihaa_app_name)));
            intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, ApiEndpoints.PRIVACY_URL);
            intent.putExtra(CelloObserverRegisteringView.EXTRA_FLAG, true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    // 清空任务栈并跳转
    private void openHome() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intent intent = new Intent(getActivity(), TimonDelegateActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK;
        // together they finish every activity in the existing task, including the host of this
        // fragment, so Back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 点击同意并加入
     */
    private void onJoinClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Joining only navigates; nothing about the agreement is stored by this fragment.
        openHome();
    }

    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1.0 for any time argument.
     */
    public float getRatio(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
