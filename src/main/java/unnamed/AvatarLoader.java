/*
 * Loads user images through the shared ImageLoaderProxy in two ways. loadRocket shows or hides an
 * image view inside a row, depending on whether the id starts with a fixed encoded prefix, and
 * passes the id itself to the loader as the image source. loadAvatar fetches a bitmap at an exact
 * size with center-crop scaling and hands it to a callback, or hands it null when the load fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class AvatarLoader {
    public static final void loadRocket(View itemView, String userId) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        ImageView iv = itemView.findViewById(R.id.mihaa_iv_rocket);
        // A row whose layout has no rocket view is left untouched.
        if (iv == null) return;
        // The prefix match is case-sensitive because ignoreCase is false. A null id, or one
        // without the prefix, hides the view, so a reused row never keeps an old rocket on screen.
        if (userId != null && StringsKt.startsWith(userId, StringDecoder.decode("BwYTXg==="), false)) {
            ImageLoaderProxy.getInstance().displayWithTransform(userId, iv, DisplayOptions.DEFAULT);
            ViewVisibility.show(iv);
        } else {
            ViewVisibility.hide(iv);
        }
    }

    /**
     * cb receives the bitmap on success and null on failure. A cleared load calls cb zero times,
     * so a caller cannot count on exactly one callback per request.
     */
    public static final void loadAvatar(String firstAvatar, int width, int height, Function1<? super Bitmap, Unit> cb) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(firstAvatar, "firstAvatar");
        Intrinsics.checkNotNullParameter(cb, "cb");
        DisplayOptions options = new DisplayOptions.Builder()
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .size(width, height)
                .build();
        ImageLoaderProxy.getInstance().fetchWithOptions(firstAvatar, options, new ImageTarget<Object>() {
            public void deliver(Bitmap resource) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(resource, "bitmap");
                cb.invoke(resource);
            }

            @Override
            public void onResourceReady(Object obj) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // The result is cast to Bitmap before it reaches cb, so this request relies on the
                // loader returning a Bitmap.
                deliver((Bitmap) obj);
            }

            @Override
            public void onLoadFailed() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                cb.invoke(null);
            }

            @Override
            public void onLoadCleared() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }
}
