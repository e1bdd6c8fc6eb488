/*
 * Handles the end of a face animation started by showEmoji. Completion and error take the same
 * path: the callback is detached from the face view. If the item asks for a result, loadAvatar
 * shows and fetches the result image chosen by seatIndex; otherwise the face view is cleared.
 */
package unnamed;

public final class SeatAvatarCallback implements ResultCallback4 {
    public transient int attempts;
    public transient float delayFactor;
    public final RadioSeatAdapter adapter;
    public final RadioSeatAdapter.SeatViewHolder holder;
    public final FaceItem info;
    /**
     * The animCount given to showEmoji, which also selects the result image.
     */
    public final int seatIndex;
    public final RadioSeatAdapter.SeatViewHolder targetHolder;
    /**
     * The key showEmoji looked up in holdersBySeatId, which is keyed by user id; the bitmap
     * callback compares it with the holder's user id.
     */
    public final int seatId;

    public SeatAvatarCallback(RadioSeatAdapter adapter, RadioSeatAdapter.SeatViewHolder holder, FaceItem info, int index, RadioSeatAdapter.SeatViewHolder seatHolder, int seatId) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
        this.seatIndex = index;
        this.targetHolder = seatHolder;
        this.seatId = seatId;
    }

    @Override
    public void onComplete() {
        RadioSeatAdapter.SeatViewHolder seatHolder = holder;
        seatHolder.faceView.setCallback(null);
        if (info.showResult) {
            loadAvatar();
        } else {
            seatHolder.resetAvatarView();
        }
    }

    @Override
    public void onError() {
        onComplete();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onMessage(String imageUrl) {
    }

    public void loadAvatar() {
        FaceItem bannerInfo = info;
        String imageUrlItem = BannerHelper.buildResultUrl(bannerInfo.resultPath, bannerInfo.resultFormat, seatIndex);
        holder.faceView.loadSource(imageUrlItem);
        // The fetched bitmap goes to SeatAvatarBitmapCallback, which starts the hide timer and may
        // post a chat message.
        ImageLoader.getInstance().fetchWithOptions(imageUrlItem, adapter.userAvatarOptions, new SeatAvatarBitmapCallback(this, imageUrlItem));
    }

}
