/*
 * Receives the result image fetched after a seat's face animation and posts it as a chat message.
 * Success and failure both start the holder's 1.5-second hide timer. On success the bitmap is
 * copied into a drawable of size spanIconSize and placed as an ImageSpan over the URL text. The
 * message is sent through RoomController only when the target holder still shows the user the face
 * was played for.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

public final class SeatAvatarBitmapCallback extends ImageTarget {
    public final String url;
    public final SeatAvatarCallback owner;
    public transient char unitChar;
    public transient long loadTime;
    public transient float scaleRatio;

    public SeatAvatarBitmapCallback(SeatAvatarCallback seatCallback, String url) {
        this.owner = seatCallback;
        this.url = url;
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        this.owner.holder.startHideTimer();
    }

    public void mark(char c, char charE) {
    }

    public int measure(float floatF) {
        return 1;
    }

    @Override
    public void onResourceReady(Object resource) {
        onBitmapLoaded((Bitmap) resource);
    }

    public void onBitmapLoaded(Bitmap bitmap) {
        super.onResourceReady(bitmap);
        SeatAvatarCallback callback = this.owner;
        callback.holder.startHideTimer();
        // A mutable copy of the bitmap is wrapped, so the drawable does not share the bitmap the
        // loader delivered.
        Drawable drawable = new BitmapDrawable(null, bitmap.copy(bitmap.getConfig(), true));
        int i = DimensionUtils.spanIconSize;
        drawable.setBounds(0, 0, i, i);
        SpannableString charSequenceValueOf2 = SpannableString.valueOf(this.url);
        charSequenceValueOf2.setSpan(new android.text.style.ImageSpan(drawable), 0, charSequenceValueOf2.length(), 33);
        RoomUserInfo roomUserInfo = callback.targetHolder.seatUser;
        if (roomUserInfo != null) {
            int userId = roomUserInfo.getUserId();
            int seatId = callback.seatId;
            // The holder may have been rebound to another user while the image loaded; the message
            // is sent only when its user id still equals seatId.
            if (userId == seatId) {
                // The user from TraceFacade for this id is preferred, and the seat user is used
                // when that lookup returns null.
                RoomUserInfo item = TraceFacade.getItem(seatId);
                ListItemModel chatItem2 = new ListItemModel(item != null ? item : roomUserInfo, null, charSequenceValueOf2, 13);
                RoomController.getInstance().sendMessage(chatItem2, true);
            }
        }
    }
}
