/*
 * Shows either a looping PAG animation or a static image inside one frame and reports playback
 * events to a ResultCallback4. loadSource switches which child is visible when the format changes,
 * then loads a PAG file from a path or a static image from a resource id or the image loader.
 * Before a PAG file becomes the composition, applyLoadInfo swaps its image and text layers using
 * playInfo. The PAG view's callbacks drive frameRendered and endPending, which turn updates into
 * one onStart per loop and one onComplete per start. getMediaType derives the current format from
 * the image view's visibility rather than from a stored field.
 */
package subarea.filepath.frames.recoginition.fitsize.greating;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGImageView;
import org.libpag.PAGText;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DownloadTask;
import unnamed.ImageLoaderProxy;
import kotlin.jvm.internal.Intrinsics;
import unnamed.NumberParser;
import unnamed.ResultCallback4;
import kotlin.collections.MapsKt;

public final class FollowingTagLabelView extends FrameLayout implements AnimationPlayer {
    /**
     * Created in the constructor and added as the first child, so it exists for the whole life of
     * the view.
     */
    public final PAGImageView pagView;
    /**
     * Stays null until updateVisibility first runs; loading only PAG sources never creates it.
     */
    public ImageView imageView;
    public ResultCallback4 listener;
    /**
     * True once onStart has been sent for the current loop; cleared on start and on each repeat.
     */
    public boolean frameRendered;
    /**
     * Armed on animation start and cleared by the first end or cancel, so onComplete goes out at
     * most once per start.
     */
    public boolean endPending;

    @Override
    public View getView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this;
    }

    @Override
    public boolean applyScale(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return true;
    }

    @Override
    public boolean canLoad(DownloadTask.ImageFormat type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(type, "type");
        // Only PAG animations and PNG static images are accepted.
        return type == DownloadTask.ImageFormat.PAG || type == DownloadTask.ImageFormat.PNG;
    }

    @Override
    public void loadSource(String filePath, DownloadTask.ImageFormat type, AnimationPlayer.PlayDynamicInfo playInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(type, "type");
        // getMediaType reports PAG before any image view exists, so a first PAG load skips this
        // step and a first PNG load creates the image view here.
        if (type != this.getMediaType()) {
            this.updateVisibility(type);
        }

        // In the branch below the image view is never null: a non-PAG type either differed from
        // the reported type, so updateVisibility created the view, or equals PNG, which is only
        // reported while the view exists and is visible.
        if (type == DownloadTask.ImageFormat.PAG) {
            this.loadPagFile(filePath, playInfo);
        } else {
            // A numeric path is treated as a drawable resource id
            Integer parsedId = NumberParser.parse(filePath);
            if (parsedId != null) {
                int resId = parsedId.intValue();
                ImageView view = this.imageView;
                Intrinsics.checkNotNull(view);
                view.setImageResource(resId);
            } else {
                // Any path that does not parse as a number is handed to the shared image loader.
                ImageLoaderProxy loader = ImageLoaderProxy.getInstance();
                ImageView view = this.imageView;
                Intrinsics.checkNotNull(view);
                loader.displayInImageView(filePath, view);
            }
        }
    }

    @Override
    public void play(String path, AnimationPlayer.PlayDynamicInfo playInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(path, "path");
        // Loads from the app's assets, whereas loadPagFile reads a filesystem path; this method
        // leaves visibility untouched, so the animation shows only when the PAG view is already
        // visible.
        PAGFile pagFile = PAGFile.Load(this.getContext().getAssets(), path);
        // A file that fails to load reports onError and nothing plays.
        if (pagFile == null) {
            ResultCallback4 callback = this.listener;
            if (callback != null) {
                callback.onError();
            }

        } else {
            if (playInfo != null) {
                this.applyLoadInfo(pagFile, playInfo);
            }

            PAGImageView pag = this.pagView;
            pag.setComposition(pagFile);
            // A repeat count of -1 loops without end; a later setLoopCount call replaces it.
            pag.setRepeatCount(-1);
            pag.play();
        }

    }

    /**
     * Edits the loaded file in place before it becomes the composition. For example, an image
     * entry keyed "0" holding a bitmap and a text entry keyed "1" holding Hi replace image layer 0
     * with that bitmap and set text layer 1 to Hi; keys that do not parse as numbers are skipped.
     */
    public final void applyLoadInfo(PAGFile file, AnimationPlayer.PlayDynamicInfo playInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Map keys are the indexes of the layers to replace
        if (file.numImages() > 0) {
            Map<String, AnimationPlayer.ImageInfo> images = playInfo.getImages();
            for (Map.Entry entry : (images == null ? MapsKt.emptyMap() : images).entrySet()) {
                Integer index = NumberParser.parse((String) entry.getKey());
                Object content = ((AnimationPlayer.ImageInfo) entry.getValue()).getImage();
                Bitmap bitmap;
                // Only Bitmap contents are used; any other image object leaves that layer
                // unchanged.
                if (content instanceof Bitmap) {
                    bitmap = (Bitmap) content;
                } else {
                    bitmap = null;
                }
                if (index != null && bitmap != null) {
                    file.replaceImage(index, PAGImage.FromBitmap(bitmap));
                }
            }
        }
        if (file.numTexts() > 0) {
            Map<String, AnimationPlayer.TextInfo> texts = playInfo.getTexts();
            for (Map.Entry entry : (texts == null ? MapsKt.emptyMap() : texts).entrySet()) {
                Integer index = NumberParser.parse((String) entry.getKey());
                String text = ((AnimationPlayer.TextInfo) entry.getValue()).getTxt();
                // An empty string counts as no replacement, so the layer keeps its original text.
                if (text.length() <= 0) {
                    text = null;
                }
                if (index != null && text != null) {
                    // Reads the layer's current text data so its other attributes carry over,
                    // changes only the string, then writes it back.
                    PAGText textData = file.getTextData(index);
                    textData.text = text;
                    // Every replaced text is drawn with synthetic italics.
                    textData.fauxItalic = true;
                    file.replaceText(index, textData);
                }
            }
        }
    }

    public void loadPagFile(String filePath, AnimationPlayer.PlayDynamicInfo playInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PAGImageView pag;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        PAGFile pagFile = PAGFile.Load(filePath);
        if (pagFile == null) {
            ResultCallback4 callback = this.listener;
            if (callback != null) {
                callback.onError();
            }
        } else {
            if (playInfo != null) {
                this.applyLoadInfo(pagFile, playInfo);
            }

            pag = this.pagView;
            pag.setComposition(pagFile);
            pag.setRepeatCount(-1);
            pag.play();
        }
    }

    @Override
    public void setMuted(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void setLooping(boolean visible) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void setLoopCount(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Takes effect only until the next load, which resets the count to -1, so call it after
        // loadSource or play.
        this.pagView.setRepeatCount(count);

    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        if (this.getMediaType() == DownloadTask.ImageFormat.PAG) {
            // PAG scale modes: 0 none, 1 stretch, 2 letterbox, 3 zoom
            int mode;
            // Scale types without a case, such as FIT_CENTER or FIT_START, fall to mode 2.
            switch(scaleType) {
            case CENTER:
                mode = 0;
                break;
            case FIT_XY:
                mode = 1;
                break;
            case CENTER_CROP:
                mode = 3;
                break;
            default:
                mode = 2;
            }

            this.pagView.setScaleMode(mode);
        } else {
            // The PNG type means the image view is visible, so it exists here.
            ImageView view = this.imageView;
            Intrinsics.checkNotNull(view);
            view.setScaleType(scaleType);
        }

    }

    public final void setListener(ResultCallback4 listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.listener = listener;

    }

    @Override
    public void release() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Only pauses the PAG view; the composition, listener and any static image stay in place.
        this.pagView.pause();

    }

    @Override
    public boolean isPlaying() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reflects the PAG view alone, even while a static image is the visible content.
        return this.pagView.isPlaying();
    }

    private final void ensureImageView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Created once and added after the PAG view, so as a later child of the frame it draws
        // above it.
        if (this.imageView == null) {
            ImageView iv = new ImageView(this.getContext());
            this.imageView = iv;
            this.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

    }

    private final void updateVisibility(DownloadTask.ImageFormat type) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.ensureImageView();
        ImageView view = this.imageView;
        Intrinsics.checkNotNull(view);
        // A type that is neither PNG nor PAG hides both views, and
        // getMediaType then reports PAG.
        view.setVisibility(type == DownloadTask.ImageFormat.PNG ? View.VISIBLE : View.GONE);
        // The two checks use the same type, so at most one of the views is visible after this
        // call.
        int pagVisibility = type == DownloadTask.ImageFormat.PAG ? View.VISIBLE : View.GONE;
        this.pagView.setVisibility(pagVisibility);
    }

    // The visible image view means a static image is shown, otherwise the PAG view is
    public final DownloadTask.ImageFormat getMediaType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ImageView view = this.imageView;
        return view != null && view.getVisibility() == View.VISIBLE ? DownloadTask.ImageFormat.PNG : DownloadTask.ImageFormat.PAG;
    }

    public FollowingTagLabelView(Context context) {
        // Mask bit 2 tells the synthetic constructor to use null attributes.
        this(context, null, 2, null);
    }


    public FollowingTagLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The PAG view receives the same attributes as the frame.
        PAGImageView pag = new PAGImageView(context, attrs);
        PAGImageView.PAGImageViewListener pagListener = new PAGImageView.PAGImageViewListener() {
            @Override
            public void onAnimationUpdate(PAGImageView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(view, "p0");
                // Sends onStart once per loop, on the first update whose frame index is not
                // negative.
                if (!FollowingTagLabelView.this.frameRendered && view.currentFrame() >= 0L) {
                    FollowingTagLabelView.this.frameRendered = true;
                    ResultCallback4 callback = FollowingTagLabelView.this.listener;
                    if (callback != null) {
                        callback.onStart();
                    }
                }

            }

            @Override
            public void onAnimationStart(PAGImageView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(view, "p0");
                // A new start arms endPending, reopens onStart for the first frame, and reports
                // onCancel to the listener.
                FollowingTagLabelView.this.endPending = true;
                FollowingTagLabelView.this.frameRendered = false;
                ResultCallback4 callback = FollowingTagLabelView.this.listener;
                if (callback != null) {
                    callback.onCancel();
                }

            }

            @Override
            public void onAnimationEnd(PAGImageView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(view, "p0");
                // End and cancel share this guard, so whichever arrives first sends the single
                // onComplete. Trace: start sends onCancel, the first update sends onStart, a
                // repeat clears frameRendered so the next update sends onStart again, and end
                // sends onComplete.
                if (FollowingTagLabelView.this.endPending) {
                    FollowingTagLabelView.this.endPending = false;
                    ResultCallback4 callback = FollowingTagLabelView.this.listener;
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

            }

            @Override
            public void onAnimationCancel(PAGImageView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(view, "p0");
                if (FollowingTagLabelView.this.endPending) {
                    FollowingTagLabelView.this.endPending = false;
                    ResultCallback4 callback = FollowingTagLabelView.this.listener;
                    if (callback != null) {
                        callback.onComplete();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(PAGImageView view) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                Intrinsics.checkNotNullParameter(view, "p0");
                // Lets the next loop's first frame send onStart again.
                FollowingTagLabelView.this.frameRendered = false;
            }
        };
        pag.addListener(pagListener);
        this.pagView = pag;
        this.addView(this.pagView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public FollowingTagLabelView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Static accessors take the view as an argument and read or write the listener and the two
     * playback flags directly.
     */
    public static final ResultCallback4 getListener(FollowingTagLabelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return view.listener;
    }

    public static final boolean isFrameRendered(FollowingTagLabelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return view.frameRendered;
    }

    public static final boolean isEndPending(FollowingTagLabelView view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return view.endPending;
    }

    public static final void setFrameRendered(FollowingTagLabelView view, boolean rendered) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        view.frameRendered = rendered;
    }

    public static final void setEndPending(FollowingTagLabelView view, boolean pending) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        view.endPending = pending;
    }
}
