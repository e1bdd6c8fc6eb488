/*
 * IO coroutine that SvgaParserListener launches when a download succeeds. It looks up the cached
 * file for the URL and records the file's path on the shared ChannelConfig. The listener's type
 * picks the slot: type 0 fills url and showTitle, and type 1 fills imagePath and showSubtitle.
 * When both flags are true the listener reports the task ready. A missing cache entry or missing
 * file fails the task instead. The body never suspends and runs in one pass.
 */
package unnamed;

import androidx.core.util.Pair;
import android.net.Uri;

import java.io.File;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "subarea.filepath.frames.launguage.bach.NoticeAttentionMessageCellTask$SvgaParserListener$onDownload$1", f = "NoticeAttentionMessageCellTask.kt", l = {}, m = "invokeSuspend")
public final class SvgaDownloadCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final String $url;
    public final NoticeAttentionMessageCellTask.SvgaParserListener $listener;

    public SvgaDownloadCoroutine(String url, NoticeAttentionMessageCellTask.SvgaParserListener svgaParserListener, Continuation<? super SvgaDownloadCoroutine> continuation2) {
        super(1, (Continuation) continuation2);
        this.$url = url;
        this.$listener = svgaParserListener;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        CoroutineUtils3.getCoroutineSuspended();
        ResultKt.throwOnFailure(obj);
        // The cache lookup combines the cache file for the URL with a format built from one of the
        // URL's query parameters, which toIntSafe reads as an int.
        Pair pair = DownloadTask.findCached(DownloadTask.getCacheFile(this.$url), DownloadTask.Format.of(UserBadgeUtils.toIntSafe(Uri.parse(this.$url).getQueryParameter(StringDecoder.decode("HAAEehcfEg===")))));
        if (pair != null) {
            File file2 = (File) pair.first;
            // An entry whose file is null or no longer exists counts as a failed download.
            if (file2 == null || !file2.exists()) {
                this.$listener.onFailed();
            } else {
                // Any type other than 0 or 1 sets neither a path nor a flag, but still reaches the
                // readiness check below.
                if (this.$listener.getType() == 0) {
                    this.$listener.getSvgaInfo().url = file2.getAbsolutePath();
                    this.$listener.getSvgaInfo().showTitle = true;
                } else if (this.$listener.getType() == 1) {
                    this.$listener.getSvgaInfo().imagePath = file2.getAbsolutePath();
                    this.$listener.getSvgaInfo().showSubtitle = true;
                }
                // Readiness needs both flags. For example, after the name arrives (showTitle true)
                // while the title link is still pending (showSubtitle false), nothing is reported
                // until the second callback completes.
                if (this.$listener.getSvgaInfo().showTitle && this.$listener.getSvgaInfo().showSubtitle) {
                    this.$listener.notifyReady();
                }
            }
        } else {
            this.$listener.onFailed();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Copies the captured URL and listener into a new instance for each launch.
        return (Continuation<Unit>) (Continuation) new SvgaDownloadCoroutine(this.$url, this.$listener, (Continuation) continuation2);
    }

    public final Object invoke(Continuation<? super Unit> continuation2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Runs the new instance's body once, with Unit as the resume value.
        return ((SvgaDownloadCoroutine) (Object) create(continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return invoke((Continuation) o);
    }
}
