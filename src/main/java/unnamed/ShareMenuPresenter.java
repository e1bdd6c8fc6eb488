package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.TextUtils;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Share options presenter
 */
public final class ShareMenuPresenter implements SharePresenterHost.ShareListener, TaskDispatcher.Listener {

    public final ShareHelper shareDialog;

    /**
     * Holds the channel code from the last click that set one; clicks that set none leave the
     * earlier value, and onEvent reports that value.
     */
    public int state;
    public String label;
    public String url;
    public String tag;
    public String extra;

    /**
     * Replaces title when title is null or empty for Facebook and Messenger; it is also the title
     * put into shareInfo.
     */
    public String defaultTitle;
    public String title;

    public transient int counter;
    public transient long timestamp;
    public transient float scale;

    public Listener listener;
    public ActionPayload shareInfo;

    public interface Listener {
        void onShared(int state, int success, int userId, String extra);
    }

    public ShareMenuPresenter(Activity activity, SharePresenterHost lifecycle) {
        // Registers for share-menu clicks before ShareHelper is created.
        lifecycle.setShareListener(this);

        // The -603 registration and the Event handed to ShareHelper carry the same code.
        TaskDispatcher.getInstance().register(this, -603);
        shareDialog = new ShareHelper(activity, new TaskDispatcher.Event(-603));
    }

    public static ShareMenuPresenter create(Activity activity, SharePresenterHost lifecycle) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return new ShareMenuPresenter(activity, lifecycle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Passes activity results to ShareHelper unchanged.
        shareDialog.handleActivityResult(requestCode, resultCode, data);
    }

    public void release() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        shareDialog.releaseActivity();
    }

    /**
     * Does not reset state; shareInfo is built again from the new fields.
     */
    public void bind(String label, String url, String defaultTitle, String title, String tag, String extra, Listener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.label = label;
        this.defaultTitle = defaultTitle;
        this.url = url;
        this.title = title;
        this.tag = tag;
        this.extra = extra;
        this.listener = listener;
        this.shareInfo = null;
    }

    //Facebook share
    @Override
    public void onFacebookClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state = 3;
        url = shareDialog.appendQueryParam(url, shareDialog.shareTitleKey);
        // TextUtils.isEmpty treats null and "" alike: title "" with defaultTitle "Look" gives text
        // "Look", while the raw title is still passed as the second argument.
        String text = TextUtils.isEmpty(title) ? defaultTitle : title;
        shareDialog.shareToFacebook(text, title, url, tag, 1);
    }

    /**
     * Open SNS Share option
     */
    @Override
    public void onShareOptionsClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // shareInfo is built on the first click after bind and reused until bind is called again.
        if (null == shareInfo) {
            shareInfo = new ActionPayload();
            shareInfo.label = label;
            shareInfo.url = url;
            // The type is the constant "1", url and link both hold the same url, and the title is
            // defaultTitle rather than title.
            shareInfo.type = "1";
            shareInfo.title = defaultTitle;
            shareInfo.tag = tag;
            shareInfo.link = url;
        }
        shareDialog.openSettingsModule(shareInfo);
    }

    //Instagram
    @Override
    public void onInstagramClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        shareDialog.shareToInstagram(tag);
    }

    //Copy link
    @Override
    public void onCopyLinkClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state = 5;
        ClipboardManager clipboardManager = (ClipboardManager) SnsCapaAlbumExport.requireInstance().getSystemService("clipboard");
        // A title, when present, is placed on its own line before the URL.
        String link = shareDialog.appendQueryParam(url, shareDialog.shareTextKey);
        clipboardManager.setText(TextUtils.isEmpty(title) ? link : title + "\r\n" + link);
        ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_copied);

        // Builds a success event with the same -603 code and hands it straight to onEvent, so the
        // listener receives state 5 and success 1 without going through ShareHelper.
        TaskDispatcher.Event event = new TaskDispatcher.Event(-603);
        event.success = true;
        onEvent(event);
    }

    //WhatsApp
    @Override
    public void onWhatsappClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // WhatsApp, Zalo and Snapchat leave state unchanged; each channel appends to url with its
        // own ShareHelper key.
        shareDialog.shareToWhatsapp(title + "\r\n" + shareDialog.appendQueryParam(url, shareDialog.shareImageKey));
    }

    //Line
    @Override
    public void onLineClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state = 2;
        shareDialog.shareToLine(title + "\r\n" + shareDialog.appendQueryParam(url, shareDialog.shareTypeKey));
    }

    //Zalo
    @Override
    public void onZaloClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        shareDialog.shareToZalo(title + "\r\n" + shareDialog.appendQueryParam(url, shareDialog.shareQuoteKey));
    }

    //Snapchat
    @Override
    public void onSnapchatClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        shareDialog.shareToSnapchat(title + "\r\n" + shareDialog.appendQueryParam(url, shareDialog.shareLinkKey));
    }

    //Messenger
    @Override
    public void onMessengerClick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        state = 4;
        performShare();
    }

    private void performShare() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Falls back to defaultTitle the same way the Facebook click does.
        String text = TextUtils.isEmpty(title) ? defaultTitle : title;
        shareDialog.shareToMessenger(text, title, shareDialog.appendQueryParam(url, shareDialog.shareUrlKey), tag);
    }

    @Override
    public void onShareDismiss() {
        // onShareDismiss, onShareStart, onShareCancel and onShareFinish change neither the
        // presenter's fields nor its listener.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onShareStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onShareCancel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onShareFinish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 for every instance.
        return 1;
    }

    public void onScaleChanged(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onEvent(TaskDispatcher.Event event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (null != listener) {
            // success maps to 1 or 0; nothing is reported while no listener is bound.
            listener.onShared(state, event.success ? 1 : 0, UserSession.getUserId(), extra);
        }
    }

    public int compareTimes(long left, long right) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 whatever the arguments are.
        return 1;
    }
}
