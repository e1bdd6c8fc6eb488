/*
 * Connects a share dialog's per-channel callbacks to a share helper and reports share results as
 * stats. The constructor registers the presenter with TaskDispatcher for event code 10103 before
 * building the helper, and release undoes both. setSongInfo fills the subject, title, content and
 * link from a MediaItem. Each channel callback then appends that channel's query key to the
 * content and hands the text to the matching helper method, and results come back through
 * onTaskEvent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;

import org.nown.app.R;

import subarea.filepath.axis.SnsCapaAlbumExport;

public final class ShareDialogPresenter implements SharePresenterHost.ShareListener, TaskDispatcher.EventSubscriber {
    public String shareContent;
    public MediaItem songInfo;
    public String shareTitle;
    public String shareSubject;
    public String shareLink;
    public final ZoomGestureHandler shareHelper;

    
    /**
     * The extended content is stored back into shareContent, so each call adds the key again to
     * the text left by earlier calls until setSongInfo rebuilds it. onShareWithUrl and onCopyLink
     * do the same, while the text-only channels work on a local copy.
     */
    private void applyShareText() {
         shareContent = shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareUrlKey);
        shareHelper.shareToMessenger(shareSubject, shareTitle, shareContent, shareLink);
    }

    private void onSkipped() {

    }

    /**
     * Builds the presenter and sets it as the host's share listener. Call release when done so it
     * stops receiving task events.
     */
    public static ShareDialogPresenter create(Activity activity, SharePresenterHost host) {
        ShareDialogPresenter presenter = new ShareDialogPresenter(activity);
        presenter.attach(host);
        return presenter;
    }

    public int getPageCount() {
        return 1;
    }

    public long getItemId(int position) {
        return 1L;
    }

    public int getTouchSlop(float dx, float dy) {
        return 1;
    }

    public ShareDialogPresenter(Activity activity) {
        // The event code given to the helper must equal the one registered here, and the event is
        // made after the registration, as it takes its listeners when it is made.
        TaskDispatcher.getInstance().register(this, 10103);
        this.shareHelper = new ZoomGestureHandler(activity, new TaskDispatcher.Event(10103));
    }


    @Override
    public void onTaskEvent(TaskDispatcher.Event event) {
        // When the channel equals the app name string, userId is read as the share type; for any
        // other channel the type is 0 and the channel itself is reported. The last argument is 1
        // on failure and 0 on success, and a missing song reports a view count of 0.
        if (event.channel.equals(ResourceStrings.getString(R.string.mihaa_app_name))) {
            int shareType = (int) event.userId;
            RequestRecordStore.reportStat(0, 2, shareType, songInfo != null ? songInfo.getViewCount() : 0, ResourceStrings.getString(R.string.mihaa_app_name), !event.success ? 1 : 0);
        } else {
            boolean failed = !event.success;
            RequestRecordStore.reportStat(0, 2, 0, songInfo != null ? songInfo.getViewCount() : 0, event.channel, failed ? 1 : 0);
        }
    }

    @Override
    public void onShareStart() {
        applyShareText();


    }

    @Override
    public void onShareCancel() {

    }

    @Override
    public void onShareDone() {
        onSkipped();

    }

    @Override
    public void onShareFailed() {
        // On failure, the helper opens a post card only when a song is set; with no song, nothing
        // happens.
        if (songInfo != null) {
            shareHelper.openPostCardModule(songInfo);
        }
    }

    @Override
    public void onShareSkip() {

    }

    @Override
    public void onSendText() {
        String shareText = shareTitle + "\r\n" + shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareTypeKey);
        shareHelper.shareToLine(shareText);

    }

    @Override
    public void onShareWithUrl() {
        shareContent = shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareTitleKey);
        shareHelper.shareToFacebook(shareSubject, shareTitle, shareContent, shareLink, 1);

    }

    @Override
    public void onSendQuote() {
        String shareText = shareTitle + "\r\n" + shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareImageKey);
        shareHelper.shareToWhatsapp(shareText);

    }

    @Override
    public void onCopyLink() {
        shareContent = shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareTextKey);
        ClipboardManager clipboard = (ClipboardManager) SnsCapaAlbumExport.requireInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(shareContent);
        ToastUtil2.show(SnsCapaAlbumExport.requireInstance(), R.string.mihaa_copied);

    }

    @Override
    public void onSaveFile() {
        shareHelper.shareToInstagram(shareLink);
    }

    @Override
    public void onShareNoop() {

    }

    @Override
    public void onSendComment() {
        String shareText = shareTitle + "\r\n" + shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareLinkKey);
        shareHelper.shareToSnapchat(shareText);

    }

    public void buildShareText() {
        shareSubject = ResourceStrings.getString(R.string.mihaa_share_song_title);
        // The subject is always set, but content, title and link keep their old values when no
        // song is given.
        if (songInfo != null) {
            shareContent = AppConfig.shareMessage + (songInfo.getViewCount() ^ 0xc86e99);
            shareTitle = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_share_song_content), songInfo.getLink(), songInfo.getCoverUrl());
            shareLink = songInfo.getSummary();
        }

    }

    @Override
    public void onSendMessage() {
        String shareText = shareTitle + "\r\n" + shareHelper.appendQueryParam(shareContent,
                ShareHelper.shareQuoteKey);
        shareHelper.shareToZalo(shareText);

    }

    /**
     * Unregistering stops further onTaskEvent calls for this presenter.
     */
    public void release() {
        shareHelper.releaseActivity();
        TaskDispatcher.getInstance().unregister(this);
    }

    /**
     * Rebuilds all share text at once, so every later channel callback uses the new song.
     */
    public void setSongInfo(MediaItem bean) {
        this.songInfo = bean;
        buildShareText();
    }

    public void attach(SharePresenterHost host) {
        host.setShareListener(this);
    }
}
