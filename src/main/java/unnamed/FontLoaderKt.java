/*
 * Loads a Typeface for a FontResource in one of two ways: synchronously through
 * FontResources.getFont, or as a suspending call that turns the callback form,
 * FontResources.requestFont, into a coroutine result.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Typeface;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;

public final class FontLoaderKt {
    public static final Typeface loadTypeface(FontResource request, Context context) {
        return loadSystemTypeface(request, context);
    }

    public static final Object loadTypefaceSuspend(FontResource request, Context context, Continuation continuation) {
        return awaitTypeface(request, context, continuation);
    }

    /**
     * If FontResources returns no typeface, checkNotNull throws instead of handing null back.
     */
    private static final Typeface loadSystemTypeface(FontResource request, Context context) {
        Typeface typeface = FontResources.getFont(context, request.getResId());
        Intrinsics.checkNotNull(typeface);
        return typeface;

    }

    /**
     * Wraps the caller's intercepted continuation in a cancellable task. The task is resumed with
     * the typeface, or cancelled with an IllegalStateException naming the request and reason. The
     * method returns the result if it is already there, otherwise the suspended marker.
     */
    private static final Object awaitTypeface(final FontResource request, Context context, Continuation continuation) {
        ResumableTask task = new ResumableTask(IntrinsicsKt.intercepted(continuation), 1);
        final CancellableContinuation cont = task;
        task.initCancellability();
        FontResources.requestFont(context, request.getResId(),
                new FontResources.FontCallback() {
                    @Override
                    public void onFontRetrieved(Typeface typeface) {

                        cont.resumeWith(Result2.of(typeface));
                    }

                    @Override
                    public void onFontRetrievalFailed(int reason) {
                        IllegalStateException error = new IllegalStateException("Unable to load font " + request + " (reason=" + reason + ")");
                        cont.cancel(error);
                    }
                }, null);
        Object var = task.getResult();
        // Reports the suspension only when the callback has not completed yet.
        if (var == CoroutineUtils3.getCoroutineSuspended()) {
            ProbeUtils.onSuspended(continuation);
        }

        return var;
    }
}
