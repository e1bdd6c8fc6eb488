/*
 * Declares a contract for a player that is shown through a View, and the value types that callers
 * pass to it. A caller gets the View to attach, then sets looping, loop count, mute and scale
 * type. It then gives a file path and a PlayDynamicInfo to play, or to loadSource together with a
 * format that canLoad can check first. PlayDynamicInfo groups image and text overlays keyed by
 * string, an optional ShowInfo and a list of click keys, and the shared ImageLoader builds the
 * DisplayOptions that ShowInfo holds. Each nested value class compares and hashes on all of its
 * fields, and gets its defaults through a constructor whose int mask picks which arguments are
 * replaced.
 */
package subarea.filepath.frames.recoginition.fitsize.greating;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import java.io.FileNotFoundException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisplayOptions;
import unnamed.DownloadTask;
import unnamed.ImageOptions;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceStrings;
import unnamed.UserBadgeUtils;

/**
 * Every member type and the loader field declared here are implicitly public and static, so the
 * nested classes can be built without any player instance and all implementations share the field.
 */
public interface AnimationPlayer {

    /**
     * Shared by every implementation and caller; it is the ImageLoader singleton, not a new object
     * per player.
     */
    public static final ImageLoader loader = ImageLoader.INSTANCE;

    /**
     * 获取View，用于将播放器布局添加到视图树中
     */
    public View getView();

    /**
     * 设置播放设置
     */
    void setLooping(boolean loop);

    /**
     * 设置播放次数
     */
    void setLoopCount(int loopCount);

    /**
     * 设置静音模式
     */
    void setMuted(boolean muted);

    /**
     * 播放场景图
     */
    void play(String vapFilePath, PlayDynamicInfo info);

    /**
     * 加载本地资源
     */
    void loadSource(String vapFilePath, DownloadTask.ImageFormat format, PlayDynamicInfo info) throws FileNotFoundException;

    /**
     * Whether it can be loaded
     */
    boolean canLoad(DownloadTask.ImageFormat format);

    /**
     * Whether it is playing
     */
    boolean isPlaying();

    /**
     * Stop playing and release the resources
     */
    void release();

    /**
     * Apply scale value
     */
    boolean applyScale(float scale);

    /**
     * 设置播放高宽布局，和ImageView一样
     */
    void setScaleType(ImageView.ScaleType scaleType);


    /**
     * Holds no state; the private constructor leaves INSTANCE as the only object of this class.
     */
    public static final class ImageLoader {

        public static final ImageLoader INSTANCE = new ImageLoader();

        private ImageLoader() {
        }

        // Each set bit of mask replaces the matching argument with its default.
        public static DisplayOptions loadWithDefaults(ImageLoader loader, Object source, int width, int height, Bitmap.Config config, int mask, Object marker) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Bit 1 is never tested, so source always passes through unchanged; bits 2 and 4 set
            // width and height to Integer.MIN_VALUE, so mask 6 replaces both sizes but keeps
            // config.
            if ((mask & 2) != 0) {
                width = Integer.MIN_VALUE;
            }
            if ((mask & 4) != 0) {
                height = Integer.MIN_VALUE;
            }
            // Bit 8 forces RGB_565 whatever config was passed, so a null config with this bit set
            // still reaches load with a non-null value and passes its check.
            if ((mask & 8) != 0) {
                config = Bitmap.Config.RGB_565;
            }
            // Calls the loader passed in, not INSTANCE, so this static form works on any
            // ImageLoader reference it is given.
            return loader.load(source, width, height, config);
        }

        /**
         * Both branches build with CENTER_CROP, the given config and the given size; only the
         * builder differs. A source that DisplayOptions.accepts rejects and that
         * UserBadgeUtils.isHttpLink does not match goes to ImageOptions.builder(true). Any other
         * source goes to a new DisplayOptions.Builder.
         */
        public final DisplayOptions load(Object source, int width, int height, Bitmap.Config config) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null config is rejected here before any builder runs; width and height are not
            // checked, including the Integer.MIN_VALUE that loadWithDefaults may supply.
            Intrinsics.checkNotNullParameter(config, "config");
            return (!DisplayOptions.accepts(source) && !UserBadgeUtils.isHttpLink(source)) ? ImageOptions.builder(true).scaleType(ImageView.ScaleType.CENTER_CROP).config(config).size(width, height).build() : new DisplayOptions.Builder().scaleType(ImageView.ScaleType.CENTER_CROP).config(config).size(width, height).build();
        }
    }

    /**
     * options is fixed at construction, while fileName and random have setters, and changing them
     * also changes equals and hashCode.
     */
    public static final class ShowInfo implements Serializable {
        public final DisplayOptions options;
        public String fileName;
        public boolean random;

        /**
         * Mask 7 sets bits 1, 2 and 4, so every field takes its default: null options, null
         * fileName and random false.
         */
        public ShowInfo() {
            this(null, null, false, 7, null);
        }

        public final DisplayOptions getOptions() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.options;
        }

        public final String getFileName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.fileName;
        }

        public final boolean isRandom() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.random;
        }

        public final void setFileName(String fileName) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.fileName = fileName;
        }

        public final void setRandom(boolean random) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.random = random;
        }

        /**
         * options and fileName are compared with null-tolerant equality, so two instances holding
         * null in the same fields are equal.
         */
        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ShowInfo)) {
                return false;
            } else {
                ShowInfo showInfo = (ShowInfo) obj;
                if (!Intrinsics.areEqual(this.options, showInfo.options)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.fileName, showInfo.fileName)) {
                    return false;
                }
                return this.random == showInfo.random;
            }
        }

        /**
         * Uses the 31-multiplier scheme over the same three fields as equals; a null field adds 0,
         * and random adds 1231 or 1237 as Boolean.hashCode does. With both references null and
         * random true the result is (0*31+0)*31+1231 = 1231.
         */
        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            DisplayOptions displayOptions = this.options;
            int fileNameHash = 0;
            int result = (displayOptions != null ? displayOptions.hashCode() : 0) * 31;
            String name = this.fileName;
            if (name != null) {
                fileNameHash = name.hashCode();
            }
            result = (result + fileNameHash) * 31;
            return result + (this.random ? 1231 : 1237);
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "ShowInfo(options=" + this.options + ", fileName=" + this.fileName + ", random=" + this.random + ")";
        }

        /**
         * Bits 1, 2 and 4 replace options, fileName and random with null, null and false in that
         * order; for example, mask 2 keeps options and random but drops fileName.
         */
        public ShowInfo(DisplayOptions options, String fileName, boolean random, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : options, (mask & 2) != 0 ? null : fileName, (mask & 4) != 0 ? false : random);
        }

        /**
         * None of the three values is checked, so null options and a null fileName are accepted.
         */
        public ShowInfo(DisplayOptions options, String fileName, boolean random) {
            this.options = options;
            this.fileName = fileName;
            this.random = random;
        }
    }

    /**
     * The argument that play and loadSource receive. Only showInfo is final; the two maps and the
     * list can be swapped through setters, and equals and hashCode follow those changes.
     */
    public final class PlayDynamicInfo implements Serializable {
        public Map<String, ImageInfo> images;
        public Map<String, TextInfo> texts;
        public final ShowInfo showInfo;
        public List<String> clickKeys;

        /**
         * Mask 15 sets all four bits, so every field starts null; code reading getImages, getTexts
         * or getClickKeys must allow for null.
         */
        public PlayDynamicInfo() {
            this(null, null, null, null, 15, null);
        }

        public final ShowInfo getShowInfo() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.showInfo;
        }

        public final Map<String, ImageInfo> getImages() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.images;
        }

        public final Map<String, TextInfo> getTexts() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.texts;
        }

        public final List<String> getClickKeys() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.clickKeys;
        }

        public final void setClickKeys(List<String> clickKeys) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.clickKeys = clickKeys;
        }

        /**
         * Checks images, texts, showInfo and clickKeys in turn, each with null-tolerant equality,
         * so the map and list equals methods decide the result rather than identity.
         */
        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            } else if (!(obj instanceof PlayDynamicInfo)) {
                return false;
            } else {
                PlayDynamicInfo playDynamicInfo = (PlayDynamicInfo) obj;
                if (!Intrinsics.areEqual(this.images, playDynamicInfo.images)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.texts, playDynamicInfo.texts)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.showInfo, playDynamicInfo.showInfo)) {
                    return false;
                }
                return Intrinsics.areEqual(this.clickKeys, playDynamicInfo.clickKeys);
            }
        }

        public final void setTexts(Map<String, TextInfo> texts) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.texts = texts;
        }

        public final void setImages(Map<String, ImageInfo> images) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.images = images;
        }

        /**
         * Folds the four field hashes with multiplier 31, with null counting as 0, so an instance
         * with all fields null hashes to 0. The map hashes are built from their entries, so
         * ImageInfo and TextInfo hashCode feed into this value.
         */
        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Map<String, ImageInfo> imageMap = this.images;
            int clickKeysHash = 0;
            int result = (imageMap != null ? imageMap.hashCode() : 0) * 31;
            Map<String, TextInfo> textMap = this.texts;
            result = (result + (textMap != null ? textMap.hashCode() : 0)) * 31;
            ShowInfo info = this.showInfo;
            result = (result + (info != null ? info.hashCode() : 0)) * 31;
            List<String> keys = this.clickKeys;
            if (keys != null) {
                clickKeysHash = keys.hashCode();
            }
            return result + clickKeysHash;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "PlayDynamicInfo(images=" + this.images + ", texts=" + this.texts + ", showInfo=" + this.showInfo + ", clickKey=" + this.clickKeys + ")";
        }

        /**
         * Bits 1, 2, 4 and 8 set images, texts, showInfo and clickKeys to null in that order; the
         * shorter constructors call this form with masks 15, 12 and 8.
         */
        public PlayDynamicInfo(Map images, Map texts, ShowInfo showInfo, List clickKeys, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : images, (mask & 2) != 0 ? null : texts, (mask & 4) != 0 ? null : showInfo, (mask & 8) != 0 ? null : clickKeys);
        }

        /**
         * Mask 12 sets bits 4 and 8, so showInfo and clickKeys become null while both maps are
         * kept.
         */
        public PlayDynamicInfo(Map<String, ImageInfo> images, Map<String, TextInfo> texts) {
            this(images, texts, null, null, 12, null);
        }

        /**
         * Mask 8 sets only clickKeys to null.
         */
        public PlayDynamicInfo(Map<String, ImageInfo> images, Map<String, TextInfo> texts, ShowInfo showInfo) {
            this(images, texts, showInfo, null, 8, null);
        }

        /**
         * The maps and list are assigned as given, with no copy, so later changes the caller makes
         * to them show through this object and its hash.
         */
        public PlayDynamicInfo(Map<String, ImageInfo> images, Map<String, TextInfo> texts, ShowInfo showInfo, List<String> clickKeys) {
            this.images = images;
            this.texts = texts;
            this.showInfo = showInfo;
            this.clickKeys = clickKeys;
        }
    }

    /**
     * image is never null: the constructor and setImage both check it, which lets hashCode call
     * image.hashCode directly.
     */
    public final class ImageInfo implements Serializable {
        public Object image;
        public final int width;
        public final int height;

        public final void setImage(Object image) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Rejects null, the same rule the constructor applies.
            Intrinsics.checkNotNullParameter(image, "<set-?>");
            this.image = image;
        }

        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ImageInfo)) {
                return false;
            } else {
                ImageInfo imageInfo = (ImageInfo) obj;
                if (!Intrinsics.areEqual(this.image, imageInfo.image)) {
                    return false;
                }
                if (this.width != imageInfo.width) {
                    return false;
                }
                return this.height == imageInfo.height;
            }
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // For example, an image hashing to 1 with width 2 and height 3 gives (1*31+2)*31+3 =
            // 1026; replacing image through setImage changes this value.
            return (((this.image.hashCode() * 31) + this.width) * 31) + this.height;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "ImageInfo(image=" + this.image + ", width=" + this.width + ", height=" + this.height + ")";
        }

        /**
         * Bits 2 and 4 put Integer.MIN_VALUE into width and height; bit 1 is not tested, so image
         * is always the argument given.
         */
        public ImageInfo(Object image, int width, int height, int mask, DefaultConstructorMarker marker) {
            this(image, (mask & 2) != 0 ? Integer.MIN_VALUE : width, (mask & 4) != 0 ? Integer.MIN_VALUE : height);
        }

        /** The image alone: width and height take their defaults (Integer.MIN_VALUE), as the default-argument form above. */
        public ImageInfo(Object image) {
            this(image, Integer.MIN_VALUE, Integer.MIN_VALUE);
        }

        /**
         * width and height are stored as given, negative values and Integer.MIN_VALUE included;
         * only image is checked.
         */
        public ImageInfo(Object image, int width, int height) {
            Intrinsics.checkNotNullParameter(image, "image");
            this.image = image;
            this.width = width;
            this.height = height;
        }

        public final Object getImage() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.image;
        }

        public final int getWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.width;
        }

        public final int getHeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.height;
        }
    }

    /**
     * Only txt can change after construction, and the constructor and setTxt keep it non-null;
     * align is the one field that may hold null.
     */
    public final class TextInfo implements Serializable {
        public String txt;
        public final int txtColor;
        public final int width;
        public final int height;
        public final int textSize;
        public final boolean bold;
        public final Paint.Align align;
        public final int maxLines;

        /**
         * Mask 224 sets bits 32, 64 and 128, so bold becomes false, align becomes
         * Paint.Align.CENTER and maxLines becomes 1; the other five arguments are kept.
         */
        public TextInfo(String txt, int txtColor, int width, int height, int textSize) {
            this(txt, txtColor, width, height, textSize, false, null, 0, 224, null);
        }

        public final String getTxt() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.txt;
        }

        public final int getTxtColor() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.txtColor;
        }

        public final int getWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.width;
        }

        public final int getHeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.height;
        }

        public final int getTextSize() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.textSize;
        }

        public final boolean isBold() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.bold;
        }

        public final Paint.Align getAlign() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.align;
        }

        public final int getMaxLines() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.maxLines;
        }

        public final void setTxt(String txt) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Rejects null, which hashCode relies on when it calls txt.hashCode without a check.
            Intrinsics.checkNotNullParameter(txt, "<set-?>");
            this.txt = txt;
        }

        /**
         * Compares all eight fields; align is an enum, so reference comparison is enough, and two
         * null aligns count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            } else if (!(obj instanceof TextInfo)) {
                return false;
            } else {
                TextInfo textInfo = (TextInfo) obj;
                if (!Intrinsics.areEqual(this.txt, textInfo.txt)) {
                    return false;
                }
                if (this.txtColor != textInfo.txtColor) {
                    return false;
                }
                if (this.width != textInfo.width) {
                    return false;
                }
                if (this.height != textInfo.height) {
                    return false;
                }
                if (this.textSize != textInfo.textSize) {
                    return false;
                }
                if (this.bold != textInfo.bold) {
                    return false;
                }
                if (this.align != textInfo.align) {
                    return false;
                }
                return this.maxLines == textInfo.maxLines;
            }
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Uses the 31-multiplier scheme in field order; bold adds 1231 or 1237 as
            // Boolean.hashCode does.
            int result = ((((((((((this.txt.hashCode() * 31) + this.txtColor) * 31) + this.width) * 31) + this.height) * 31) + this.textSize) * 31) + (this.bold ? 1231 : 1237))
            * 31;
            // A null align adds 0 instead of calling hashCode.
            Paint.Align textAlign = this.align;
            return ((result + (textAlign != null ? textAlign.hashCode() : 0)) * 31) + this.maxLines;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "TextInfo(txt=" + this.txt + ", txtColor=" + this.txtColor + ", width=" + this.width + ", height=" + this.height + ", textSize=" + this.textSize + ", bold=" + this.bold + ", align=" + this.align + ", maxLines=" + this.maxLines + ")";
        }

        /**
         * Bits 2 to 128 choose the defaults in order. Bit 2 gives a colour read through
         * ResourceStrings.getColor with the context from SnsCapaAlbumExport.Companion. Bits 4, 8
         * and 16 give width 135, height 19 and textSize 20. Bits 32, 64 and 128 give bold false,
         * CENTER and maxLines 1. Bit 1 is not tested, so txt is always the given one. The colour
         * lookup runs only when bit 2 is set, since the conditional evaluates one branch.
         */
        public TextInfo(String txt, int txtColor, int width, int height, int textSize, boolean bold, Paint.Align align, int maxLines, int mask, DefaultConstructorMarker marker) {
            this(txt, (mask & 2) != 0 ? ResourceStrings.getColor(SnsCapaAlbumExport.Companion.getContext(), R.color.mihaa_pure_white) : txtColor, (mask & 4) != 0 ? 135 : width, (mask & 8) != 0 ? 19 : height, (mask & 16) != 0 ? 20 : textSize, (mask & 32) != 0 ? false : bold, (mask & 64) != 0 ? Paint.Align.CENTER : align, (mask & 128) != 0 ? 1 : maxLines);
        }

        /**
         * Mask 192 sets bits 64 and 128, so align becomes CENTER and maxLines 1 while bold is kept
         * as passed.
         */
        public TextInfo(String txt, int txtColor, int width, int height, int textSize, boolean bold) {
            this(txt, txtColor, width, height, textSize, bold, null, 0, 192, null);
        }

        /**
         * Only txt is checked; align may be null here, and no range is enforced on the sizes,
         * colour or maxLines.
         */
        public TextInfo(String txt, int txtColor, int width, int height, int textSize, boolean bold, Paint.Align align, int maxLines) {
            Intrinsics.checkNotNullParameter(txt, "txt");
            this.txt = txt;
            this.txtColor = txtColor;
            this.width = width;
            this.height = height;
            this.textSize = textSize;
            this.bold = bold;
            this.align = align;
            this.maxLines = maxLines;
        }
    }

    /**
     * All seven fields are final and all take part in equals and hashCode, so an instance never
     * changes after construction.
     */
    public final class VideoInfo implements Serializable {
        public final String video;
        public final int width;
        public final int height;
        public final int playVideoMode;
        public final int openVideoSound;
        public final int openTemplateSound;
        public final int playAt;

        public final int getPlayAt() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.playAt;
        }

        /** How the overlay fits the video: 0 centre crop, 1 stretch (the play mode; judged). */
        public final int getScaleMode() {
            return this.playVideoMode;
        }

        /** 0: the video starts on its own (the config has no autoplay switch). */
        public final int getAutoPlay() {
            return 0;
        }

        /** 1 portrait, 0 landscape, from the video's size. */
        public final int getOrientation() {
            // A square video gives 1 because the test passes on equality: 720 by 720 gives 1, and
            // width 1920 with height 1080 gives 0.
            return this.height >= this.width ? 1 : 0;
        }

        /** The delay before the video plays: its start time in the template (judged). */
        public final int getDelayMillis() {
            return this.playAt;
        }

        /**
         * video is compared with equals and the six ints directly, in declaration order.
         */
        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            } else if (!(obj instanceof VideoInfo)) {
                return false;
            } else {
                VideoInfo videoInfo = (VideoInfo) obj;
                if (!Intrinsics.areEqual(this.video, videoInfo.video)) {
                    return false;
                }
                if (this.width != videoInfo.width) {
                    return false;
                }
                if (this.height != videoInfo.height) {
                    return false;
                }
                if (this.playVideoMode != videoInfo.playVideoMode) {
                    return false;
                }
                if (this.openVideoSound != videoInfo.openVideoSound) {
                    return false;
                }
                if (this.openTemplateSound != videoInfo.openTemplateSound) {
                    return false;
                }
                return this.playAt == videoInfo.playAt;
            }
        }

        /**
         * video cannot be null after construction, so its hashCode is called directly; the six
         * ints are folded in field order with multiplier 31.
         */
        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return (((((((((((this.video.hashCode() * 31) + this.width) * 31) + this.height) * 31) + this.playVideoMode) * 31) + this.openVideoSound) * 31) + this.openTemplateSound) * 31) + this.playAt;
        }

        public final String getVideo() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.video;
        }

        public final int getOpenTemplateSound() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.openTemplateSound;
        }

        public final int getPlayVideoMode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.playVideoMode;
        }

        public final int getOpenVideoSound() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.openVideoSound;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "VideoInfo(video=" + this.video + ", width=" + this.width + ", height=" + this.height + ", playVideoMode=" + this.playVideoMode + ", openVideoSound=" + this.openVideoSound + ", openTemplateSound=" + this.openTemplateSound + ", playAt=" + this.playAt + ")";
        }

        /**
         * Only video is checked for null; the six ints are stored without any range check.
         */
        public VideoInfo(String video, int width, int height, int playVideoMode, int openVideoSound, int openTemplateSound, int playAt) {
            Intrinsics.checkNotNullParameter(video, "video");
            this.video = video;
            this.width = width;
            this.height = height;
            this.playVideoMode = playVideoMode;
            this.openVideoSound = openVideoSound;
            this.openTemplateSound = openTemplateSound;
            this.playAt = playAt;
        }

        /**
         * Bits 2 and 4 set width and height to Integer.MIN_VALUE, and the other four ints are
         * always the given values. With both sizes defaulted, getOrientation returns 1, since
         * Integer.MIN_VALUE >= Integer.MIN_VALUE.
         */
        public VideoInfo(String video, int width, int height, int playVideoMode, int openVideoSound, int openTemplateSound, int playAt, int mask, DefaultConstructorMarker marker) {
            this(video, (mask & 2) != 0 ? Integer.MIN_VALUE : width, (mask & 4) != 0 ? Integer.MIN_VALUE : height, playVideoMode, openVideoSound, openTemplateSound, playAt);
        }
    }

    /**
     * scaleX, scaleY and width are fixed at construction, while loop, scaleType, autoPlay, height
     * and stopPercentage have setters. Since equals and hashCode read every field, changing any of
     * these changes both.
     */
    final class AnimPlayConfig {
        public int loop;

        public final float scaleX;

        public final float scaleY;

        public ImageView.ScaleType scaleType;

        public boolean autoPlay;

        public final int width;

        public int height;

        public float stopPercentage;

        public AnimPlayConfig() {
            // Mask 255 sets all eight bits: loop Integer.MAX_VALUE, scaleX and scaleY 1.0f,
            // CENTER_CROP, autoPlay true, width and height -1, and stopPercentage -1.0f. All the
            // zero and null arguments are discarded, so the null scaleType never reaches the
            // check.
            this(0, 0.0F, 0.0F, null, false, 0, 0, 0.0F, 255, null);
        }

        public final int getLoop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.loop;
        }

        public final ImageView.ScaleType getScaleType() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.scaleType;
        }

        public final void setScaleType(ImageView.ScaleType scaleType) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // A null scale type is refused, which keeps the scaleType.hashCode call in hashCode
            // from failing.
            Intrinsics.checkNotNullParameter(scaleType, "<set-?>");
            this.scaleType = scaleType;
        }

        /**
         * Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
         * matching the Float.floatToIntBits values that hashCode uses.
         */
        @Override
        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            } else if (!(obj instanceof AnimPlayConfig)) {
                return false;
            } else {
                AnimPlayConfig animPlayConfig = (AnimPlayConfig) obj;
                if (this.loop != animPlayConfig.loop) {
                    return false;
                }
                if (Float.compare(this.scaleX, animPlayConfig.scaleX) != 0) {
                    return false;
                }
                if (Float.compare(this.scaleY, animPlayConfig.scaleY) != 0) {
                    return false;
                }
                if (this.scaleType != animPlayConfig.scaleType) {
                    return false;
                }
                if (this.autoPlay != animPlayConfig.autoPlay) {
                    return false;
                }
                if (this.width != animPlayConfig.width) {
                    return false;
                }
                if (this.height != animPlayConfig.height) {
                    return false;
                }
                return Float.compare(this.stopPercentage, animPlayConfig.stopPercentage) == 0;
            }
        }

        public final void setLoop(int loop) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.loop = loop;
        }

        public final boolean isAutoPlay() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.autoPlay;
        }

        public final void setAutoPlay(boolean autoPlay) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.autoPlay = autoPlay;
        }

        public final int getWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.width;
        }

        public final void setHeight(int height) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.height = height;
        }

        @Override
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Eight-field fold with multiplier 31. The floats enter through Float.floatToIntBits,
            // and scaleType enters through the enum's hashCode, which is identity-based and can
            // differ between runs.
            return (((((((((((((this.loop * 31) + Float.floatToIntBits(this.scaleX)) * 31) + Float.floatToIntBits(this.scaleY)) * 31) + this.scaleType.hashCode()) * 31) + (this.autoPlay ? 1231 : 1237)) * 31) + this.width) * 31) + this.height) * 31) + Float.floatToIntBits(this.stopPercentage);
        }

        public final int getHeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.height;
        }

        public final float getStopPercentage() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.stopPercentage;
        }

        public final void setStopPercentage(float stopPercentage) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.stopPercentage = stopPercentage;
        }

        @Override
        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return "AnimPlayConf(loop=" + this.loop + ", scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", scaleType=" + this.scaleType + ", autoPlay=" + this.autoPlay + ", width=" + this.width + ", height=" + this.height + ", stopPercentage=" + this.stopPercentage + ")";
        }

        /**
         * Each bit from 1 to 128 replaces one argument in declaration order; mask 1 changes only
         * loop to Integer.MAX_VALUE. Mask 8 substitutes CENTER_CROP, which lets a null scaleType
         * pass the check in the main constructor.
         */
        public AnimPlayConfig(int loop, float scaleX, float scaleY, ImageView.ScaleType scaleType, boolean autoPlay, int width, int height, float stopPercentage, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? Integer.MAX_VALUE : loop, (mask & 2) != 0 ? 1.0f : scaleX, (mask & 4) != 0 ? 1.0f : scaleY, (mask & 8) != 0 ? ImageView.ScaleType.CENTER_CROP : scaleType, (mask & 16) != 0 ? true : autoPlay, (mask & 32) != 0 ? -1 : width, (mask & 64) != 0 ? -1 : height, (mask & 128) != 0 ? -1.0f : stopPercentage);
        }

        /**
         * Only scaleType is checked; the numeric fields take any value, including the -1 and
         * Integer.MAX_VALUE that the default form supplies.
         */
        public AnimPlayConfig(int loop, float scaleX, float scaleY, ImageView.ScaleType scaleType, boolean autoPlay, int width, int height, float stopPercentage) {
            Intrinsics.checkNotNullParameter(scaleType, "scaleType");
            this.loop = loop;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.scaleType = scaleType;
            this.autoPlay = autoPlay;
            this.width = width;
            this.height = height;
            this.stopPercentage = stopPercentage;
        }
    }
}
