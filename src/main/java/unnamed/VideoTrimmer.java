/*
 * Copies a time range of a video into a new file by reading compressed samples with MediaExtractor
 * and writing them unchanged through MediaMuxer. trimVideo first calls readVideoInfo for size,
 * rotation and duration, checks the times, maps every extractor track to a muxer track, then
 * copies samples from the seek point until one lies past endMs. The VideoInfo it read, with
 * outputPath filled in, goes to the callback with a success flag. Muxer, extractor and buffer are
 * released on both the normal and the throwing path, and any throwable outside the sample loop is
 * rethrown unchanged.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;

public final class VideoTrimmer {
    /**
     * Metadata snapshot built by readVideoInfo; values missing from the metadata are -1 and frame
     * may be null. Only outputPath is mutable: it starts empty, trimVideo sets it before the
     * callback, and equals, hashCode and toString leave it out, so setting it never changes
     * equality or the hash.
     */
    public static final class VideoInfo {
        public final Uri videoUri;
        public final Bitmap frame;
        public final int width;
        public final int height;
        public final int rotation;
        public final long duration;
        public final boolean landscape;
        public String outputPath = "";

        public VideoInfo(Uri videoUri, Bitmap frame, int width, int height, int rotation, long duration, boolean landscape) {
            Intrinsics.checkNotNullParameter(videoUri, "videoUri");
            this.videoUri = videoUri;
            this.frame = frame;
            this.width = width;
            this.height = height;
            this.rotation = rotation;
            this.duration = duration;
            this.landscape = landscape;
        }

        public final int getWidth() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.width;
        }

        public final int getHeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.height;
        }

        public final int getRotation() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.rotation;
        }

        public final long getDuration() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.duration;
        }

        public final Bitmap getFrame() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.frame;
        }

        public final boolean isLandscape() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.landscape;
        }

        public final String getOutputPath() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.outputPath;
        }

        public final void setOutputPath(String outputPath) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(outputPath, "<set-?>");
            this.outputPath = outputPath;
        }

        // The trim bounds are accepted but not stored.
        public final void setTrimStart(long startMs) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public final void setTrimEnd(long endMs) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String toString() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Uri uri = this.videoUri;
            Bitmap bitmap = this.frame;
            int width = this.width;
            int height = this.height;
            int rotation = this.rotation;
            long duration = this.duration;
            boolean landscape = this.landscape;
            return "Info(videoUri=" + uri + ", frame=" + bitmap + ", width=" + width + ", height=" + height + ", rotation=" + rotation + ", duration=" + duration + ", isLandscape=" + landscape + ")";
        }

        public boolean equals(Object obj) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VideoInfo)) {
                return false;
            }
            VideoInfo videoInfo = (VideoInfo) obj;
            if (!Intrinsics.areEqual(this.videoUri, videoInfo.videoUri)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.frame, videoInfo.frame)) {
                return false;
            }
            if (this.width != videoInfo.width) {
                return false;
            }
            if (this.height != videoInfo.height) {
                return false;
            }
            if (this.rotation != videoInfo.rotation) {
                return false;
            }
            if (this.duration != videoInfo.duration) {
                return false;
            }
            return this.landscape == videoInfo.landscape;
        }

        /**
         * Folds the fields in declaration order with the multiplier 31; a null frame counts as 0
         * and the boolean adds 1231 or 1237, the values Boolean.hashCode uses, so objects equal
         * under equals hash alike.
         */
        public int hashCode() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            int hashCode = this.videoUri.hashCode() * 31;
            Bitmap bitmap = this.frame;
            int hashCode2 = ((((((((hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31) + this.width) * 31) + this.height) * 31) + this.rotation) * 31) + Long.hashCode(this.duration);
            return (hashCode2 * 31) + (this.landscape ? 1231 : 1237);
        }
    }

    /**
     * startMs and endMs are milliseconds, both non-negative with endMs not below startMs; equal
     * values pass the checks. A null callback still copies but reports nothing. The output path
     * comes from StringDecoder.decodeWith applied to an encoded pattern and outputDir.
     */
    @SuppressLint({"WrongConstant"})
    public final void trimVideo(Context context, Uri uri, String outputDir, long startMs, long endMs, Function2<? super VideoInfo, ? super Boolean, Unit> callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "videoUri");
        Intrinsics.checkNotNullParameter(outputDir, "outputDir");
        // Declared outside the try so the outer catch can release whatever was created before a
        // failure; each stays null until its step runs.
        MediaMuxer mediaMuxer = null;
        MediaExtractor mediaExtractor = null;
        Map<Integer, Integer> trackMap = null;
        ByteBuffer byteBuffer = null;
        try {
            VideoInfo readVideoInfo = readVideoInfo(context, uri);
            String outputOf = StringDecoder.decodeWith("AhsPTw8wVF8IUhoJDxIKAElDHls==", outputDir);
            File file = new File(outputOf);
            // Any old file at the output path is deleted before the time checks, so a call that
            // then fails validation still removes it.
            if (file.exists()) {
                file.delete();
            }
            if (startMs < 0 || endMs < 0) {
                throw new RuntimeException(StringDecoder.decodeWith("Bh4LSwkOG051EB0EFAUiAToOU08aB0YCCDpFQElDRwIbAR4aDgoaRQsCTw===", startMs));
            }
            if (endMs - startMs < 0) {
                throw new RuntimeException(StringDecoder.decodeWith("Bh4LSwkOG05dFwgXEjwcSApHBg4WMQ1ST1RGSk8XCUojHE0DRwsIBDlSXVRV=", startMs, endMs));
            }
            int width = readVideoInfo.getWidth();
            int height = readVideoInfo.getHeight();
            int rotation = readVideoInfo.getRotation();
            MediaExtractor extractor = new MediaExtractor();
            extractor.setDataSource(context, uri, (Map<String, String>) null);
            mediaExtractor = extractor;
            mediaMuxer = new MediaMuxer(outputOf, 0);
            // Buffer size grows with frame area: above 8294400 pixels it is 4 MiB, above 2073600
            // it is 2 MiB, otherwise 1 MiB. A 1920x1080 video has exactly 2073600 pixels, not
            // above the threshold, so it gets 1048576 bytes; an unknown size of -1 counts as 0
            // pixels and also gets 1 MiB.
            int pixelCount = width > 0 && height > 0 ? width * height : 0;
            int bufferSize = pixelCount > 8294400 ? 4194304 : pixelCount > 2073600 ? 2097152 : 1048576;
            byteBuffer = ByteBuffer.allocate(RangesKt.coerceAtMost(bufferSize, 4194304));
            trackMap = new LinkedHashMap<>();
            int trackCount = mediaExtractor.getTrackCount();
            // Every track is selected, so the extractor hands out samples of all tracks
            // interleaved, and trackMap records extractor index to muxer index. MediaMuxer accepts
            // tracks only before start(), so this loop must finish first.
            for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                mediaExtractor.selectTrack(trackIndex);
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(trackIndex);
                String mime = trackFormat.getString("mime");
                if (mime == null) {
                    mime = "";
                }
                String lowerCase = mime.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                // A mime whose lowercase form contains either of the two encoded markers falls
                // through to the exception below carrying the mime, aborting the trim before the
                // muxer starts.
                if (!StringsKt.contains(lowerCase, StringDecoder.decode("GQJf="), false)) {
                    String lowerCase2 = mime.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                    if (!StringsKt.contains(lowerCase2, StringDecoder.decode("GQJe="), false)) {
                        // For mimes with the encoded prefix the format takes readVideoInfo's width
                        // and height, not the track's own, rounded down to even (1081x1921 becomes
                        // 1080x1920), plus two fixed values; in Java -1 % 2 is -1, so a missing
                        // size stays -1.
                        if (StringsKt.startsWith(mime, StringDecoder.decode("GRsDSwFA="), false)) {
                            int evenWidth = width % 2 == 1 ? width - 1 : width;
                            int evenHeight = height % 2 == 1 ? height - 1 : height;
                            trackFormat.setInteger("width", evenWidth);
                            trackFormat.setInteger("height", evenHeight);
                            trackFormat.setInteger("bitrate", 15);
                            trackFormat.setInteger("frame-rate", 5000);
                        }
                        Intrinsics.checkNotNullExpressionValue(trackFormat, "apply(...)");
                        trackMap.put(trackIndex, mediaMuxer.addTrack(trackFormat));
                        continue;
                    }
                }
                String message = "vp@" + mime;
                throw new RuntimeException(message);
            }
            // Rotation 0 or the missing value -1 leaves the hint unset; MediaMuxer needs it before
            // start().
            if (rotation > 0) {
                mediaMuxer.setOrientationHint(rotation);
            }
            mediaMuxer.start();
            // Mode 2 is MediaExtractor's SEEK_TO_CLOSEST_SYNC, so copying begins at a sync sample.
            mediaExtractor.seekTo(startMs, 2);
            boolean success = false;
            Object result;
            // Copy samples up to the end time; a failure here is reported through the callback instead of thrown.
            try {
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                while (true) {
                    // A negative track index means the extractor has no samples left.
                    int sampleTrackIndex = mediaExtractor.getSampleTrackIndex();
                    if (sampleTrackIndex < 0) {
                        break;
                    }
                    int readSampleData = mediaExtractor.readSampleData(byteBuffer, 0);
                    // getSampleTime is in microseconds, so dividing by 1000 compares whole
                    // milliseconds with endMs: with endMs 5000 a sample at 5000999 us still counts
                    // as 5000 and is copied, while one at 5001000 us ends the loop, whichever
                    // track it belongs to.
                    if (readSampleData < 0 || mediaExtractor.getSampleTime() / 1000 > endMs) {
                        bufferInfo.size = 0;
                        break;
                    }
                    bufferInfo.offset = 0;
                    bufferInfo.size = readSampleData;
                    bufferInfo.flags = mediaExtractor.getSampleFlags();
                    bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                    // A sample from an unmapped track gets -1 and is skipped.
                    Integer num = trackMap.get(sampleTrackIndex);
                    int intValue = num != null ? num.intValue() : -1;
                    if (intValue >= 0) {
                        mediaMuxer.writeSampleData(intValue, byteBuffer, bufferInfo);
                    }
                    // Without advance, getSampleTrackIndex would keep reporting the same sample.
                    mediaExtractor.advance();
                }
                bufferInfo.size = 0;
                success = true;
                result = Unit.INSTANCE;
            } catch (Throwable sampleError) {
                result = ResultKt.createFailure(sampleError);
            }
            // The callback runs only when copying did not throw past this point. success is false
            // if the sample loop failed. stop() finishes writing the output file, so it comes before
            // the callback and release().
            try {
                mediaMuxer.stop();
            } catch (Exception unused) {
            }
            // If the callback throws, the outer catch calls stop again, swallows that failure,
            // releases everything and rethrows the callback's exception.
            if (callback != null) {
                readVideoInfo.setOutputPath(outputOf);
                readVideoInfo.setTrimStart(startMs);
                readVideoInfo.setTrimEnd(endMs);
                callback.invoke(readVideoInfo, success);
            }
        } catch (Throwable throwable) {
            // Reached for failures outside the sample loop, such as unreadable metadata, bad
            // times, a rejected mime or muxer setup, and for a throwing callback. Each release
            // sits in its own try so one failure does not skip the rest.
            if (mediaMuxer != null) {
                try {
                    mediaMuxer.stop();
                } catch (Exception unused) {
                }
            }
            if (mediaMuxer != null) {
                try {
                    mediaMuxer.release();
                } catch (Exception unused) {
                }
            }
            if (mediaExtractor != null) {
                try {
                    mediaExtractor.release();
                } catch (Exception unused) {
                }
            }
            if (trackMap != null) {
                trackMap.clear();
            }
            if (byteBuffer != null) {
                ((Buffer) byteBuffer).clear();
            }
            throw sneakyThrow(throwable);
        }
        // Normal path: stop already ran above, so only release remains; both objects exist here
        // because the try could not complete without creating them.
        try {
            mediaMuxer.release();
        } catch (Exception unused) {
        }
        try {
            mediaExtractor.release();
        } catch (Exception unused) {
        }
        trackMap.clear();
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
    }

    /**
     * Reads duration, width, height and rotation (metadata keys 9, 18, 19 and 24, in the order
     * VideoInfo takes them) plus the frame at time 0; each missing key becomes -1. A non-numeric
     * value throws NumberFormatException, which, like any error here, is rethrown unchanged after
     * finally releases the retriever.
     */
    public final VideoInfo readVideoInfo(Context context, Uri uri) {
        try {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "videoUri");
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(context, uri);
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                long parseLong = extractMetadata != null ? Long.parseLong(extractMetadata) : -1L;
                // getFrameAtTime can return null, which VideoInfo accepts.
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L);
                String extractMetadata2 = mediaMetadataRetriever.extractMetadata(18);
                int parseInt = extractMetadata2 != null ? Integer.parseInt(extractMetadata2) : -1;
                String extractMetadata3 = mediaMetadataRetriever.extractMetadata(19);
                int parseInt2 = extractMetadata3 != null ? Integer.parseInt(extractMetadata3) : -1;
                String extractMetadata4 = mediaMetadataRetriever.extractMetadata(24);
                int parseInt3 = extractMetadata4 != null ? Integer.parseInt(extractMetadata4) : -1;
                // A rotation of 90 or 270 swaps the displayed axes. For example, stored 1080x1920
                // with rotation 90 counts as landscape. A missing rotation of -1 keeps the raw
                // comparison.
                boolean wider = parseInt > parseInt2;
                VideoInfo videoInfo = new VideoInfo(uri, frameAtTime, parseInt, parseInt2, parseInt3, parseLong, Math.abs(parseInt3) % 180 == 90 ? !wider : wider);
                return videoInfo;
            } finally {
                mediaMetadataRetriever.release();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked or wrapped and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
