/*
 * Update prompt dialog whose view is built from fields set beforehand. setUpdateConfig and
 * setContent only store values, and onViewCreated reads them once to choose texts, cancel-button
 * visibility, cancelability and whether the content section shows. The confirm button opens the
 * stored link through an ACTION_VIEW intent, using a package-based fallback when the link is
 * blank. The cancel button just dismisses.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * 检测更新弹窗
 * 1.普通更新
 * 2.强制更新
 */
public class UpdateDialog extends BaseDialogFragment3 implements View.OnClickListener {
    public transient char marker;
    public transient long stamp;

    public int updateType;//更新类型,1:普通更新 2:强制更新
    public String url;//链接地址

    public TextView titleView, tipView, updateButton, cancelButton, contentTitleView, contentView;

    public String content;

    /**
     * Read only in onViewCreated, so content set after the view exists does not show until the
     * view is recreated.
     */
    public void setContent(String content) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.content = content;
    }

    /**
     * 设置更新类型和链接地址
     */
    public void setUpdateConfig(int updateType, String url) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // updateType must be set before the view is created, because onViewCreated reads it. url
        // is read only when the update button is clicked.
        this.updateType = updateType;
        this.url = url;
    }

    public long getTimeout(char c) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void onRangeChanged(long l, long l1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onClick(View view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Clicks on any view other than the two buttons are ignored.
        int i = view.getId();
        if (i == R.id.mihaa_rc_dialog_bottom_cancel) {
            dismiss();
        } else if (i == R.id.mihaa_rc_dialog_bottom_ok) {
            openDownloadPage();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The layout is inflated without a parent, and container is not used.
        return View.inflate(getContext(), R.layout.mihaa_pop_update_app_version, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.mihaa_tv_title1);
        tipView = view.findViewById(R.id.mihaa_tv_tip1);

        updateButton = view.findViewById(R.id.mihaa_rc_dialog_bottom_ok);
        updateButton.setText(ResourceStrings.getString(R.string.mihaa_now_update));
        updateButton.setOnClickListener(this);

        cancelButton = view.findViewById(R.id.mihaa_rc_dialog_bottom_cancel);
        cancelButton.setText(ResourceStrings.getString(R.string.mihaa_next_time));
        cancelButton.setOnClickListener(this);


        contentTitleView = view.findViewById(R.id.mihaa_tv_update_content_title);
        contentView = view.findViewById(R.id.mihaa_tv_update_content);
        contentTitleView.setText(ResourceStrings.getString(R.string.mihaa_update_content));
        // Only types 1 and 2 set the title, tip, cancel-button visibility and cancelability. Any
        // other type leaves these as the layout and fragment had them.
        if (updateType == 1) {
            titleView.setText(ResourceStrings.getString(R.string.mihaa_update_app_title1));
            tipView.setText(ResourceStrings.getString(R.string.mihaa_update_app_tip1));
            cancelButton.setVisibility(View.VISIBLE);
            setCancelable(true);
        } else if (updateType == 2) {
            titleView.setText(ResourceStrings.getString(R.string.mihaa_update_app_title2));
            tipView.setText(ResourceStrings.getString(R.string.mihaa_update_app_tip2));
            cancelButton.setVisibility(View.GONE);
            // A forced update also turns off back-press and outside-touch cancelling, so the
            // update button is the only button left.
            setCancelable(false);
        }

        // TextUtils.isEmpty treats both null and an empty string as empty, so unset content hides
        // the section title and body together.
        if (!TextUtils.isEmpty(content)) {
            contentTitleView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(content);
        } else {
            contentTitleView.setVisibility(View.GONE);
            contentView.setVisibility(View.GONE);

        }
    }
    /**
     * 打开下载页面
     */
    private void openDownloadPage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // When UserBadgeUtils.isBlank accepts url, the fallback is a StringDecoder prefix
            // followed by this app's package name. It is stored back into url, so later clicks
            // reuse it.
            if (UserBadgeUtils.isBlank(url)) {
                url = StringDecoder.decode("BwYTXh1VWEFeDwgcSBYAHQBCC0EUAUNMGhEJAwpdBl4eHFgKSxcIDAoCUBsDEw===")+getContext().getPackageName();
            }
            intent.setData(Uri.parse(url));
            // Launches through ActivityRouter.startActivitySafely. Any Exception from building or
            // launching the intent, including from getContext, is logged with a fixed message and
            // does not leave onClick.
            ActivityRouter.startActivitySafely(getContext(), intent);
        } catch (Exception e) {
            Log.e(getClass().getName(), StringDecoder.decode("KB0ISQIKOg9cCAwRRjgBBgJAGk8ZAVpDDwoTHws=="));
        }
    }
}
