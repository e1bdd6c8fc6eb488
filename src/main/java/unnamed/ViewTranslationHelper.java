/*
 * Static wrappers around Android view APIs for translation requests and responses, content
 * insertion info, scroll capture targets and render effects. The translation setter and getter
 * both use the key android:text, so a value set through setTranslationValue is read back under the
 * same key. Apart from noop, each method only forwards to one framework constructor or call, so
 * callers must run on an Android version that provides these classes.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

final public class ViewTranslationHelper {
    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Stores the value under the text key, the same key getTranslationValue reads.
        builder.setValue("android:text", value);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(View containingView, Rect localVisibleRect, Point offsetInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(containingView, localVisibleRect, offsetInWindow, callback);
    }

    public static TranslationResponseValue getTranslationValue(ViewTranslationResponse response) {
        return response.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId id, long supportedFormats) {
        return new ViewTranslationRequest.Builder(id, supportedFormats);
    }

    public static void noop() {}

    public static void clearRenderEffect(RenderNode target) {
        // Passing null to setRenderEffect removes any effect currently set on the node.
        target.setRenderEffect(null);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
