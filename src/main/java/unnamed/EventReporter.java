package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * One class serves many callback interfaces. Methods that switch on id use it to pick a branch;
 * the others ignore it.
 */
public final class EventReporter implements BatchLoader.Callback, Easing, Dimens2.Painter, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, ViewBinder, ProviderFactory.KeyResolver, SnapshotStore.Reader, TaskContinuation, TaskValueExtractor, SessionManager2.ResultCallback, ItemPainter {
    public final int id;

    public static float scaleOffset(float value, float origin, float scale, float shift) {
        // Maps value from one frame to another. For example, value 5, origin 1, scale 2 and shift
        // 3 give (5-1)*2+3 = 11.
        return (value - origin) * scale + shift;
    }

    public static int hashFloat(float value, int seed, int multiplier) {
        // floatToIntBits folds every NaN into one bit pattern, so all NaNs hash alike, while 0.0
        // and -0.0 differ. The product wraps on overflow.
        return (Float.floatToIntBits(value) + seed) * multiplier;
    }

    public static Object peekFromEnd(NodeStack nodeStack, int depth) {
        // Depth 1 returns the last element, depth 2 the one before it.
        return nodeStack.get(nodeStack.size() - depth);
    }

    public static Object composeKeyedModifier(androidx.compose.ui.Modifier modifier, String name, Composer composer, int key, int innerKey) {
        Intrinsics.checkNotNullParameter(modifier, name);
        // Opens two groups and returns with both still open; the caller must close them.
        composer.startReplaceGroup(key);
        composer.startReplaceGroup(innerKey);
        return composer.rememberedValue();
    }

    public static String formatWithComposer(Composer composer, int key, int resId, Composer composer2, int changed) {
        String format;
        // The lookup runs inside a replace group keyed by key, which is closed before returning.
        composer.startReplaceGroup(key);
        {
            format = StringResources_androidKt.stringResource(resId, composer2, changed);
            composer.endReplaceGroup();
        }
        return format;
    }

    public static String concatFragment(String str, Fragment fragment, String str2) {
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static String formatArgs(Object[] objArr, int count, String str, String str2) {
        String format;
        // Only the first count arguments are passed. If count exceeds the array length, copyOf
        // pads the extra slots with null.
        format = String.format(str, Arrays.copyOf(objArr, count));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }

    public static String formatLocalized(Object[] objArr, int count, Locale locale, String str, String str2) {
        String format;
        format = String.format(locale, str, Arrays.copyOf(objArr, count));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }

    public static void executeQuery(String str, EventReport.Builder builder, String str2) {
        builder.put(StringDecoder.decode(str), str2).build().send();
    }

    public static void appendAndExecuteSql(String str, StringBuilder sb, SQLiteDatabase database) {
        // sb still holds the appended text after the statement runs.
        sb.append(StringDecoder.decode(str));
        database.execSQL(sb.toString());
    }

    public EventReporter(int id) {
        this.id = id;
    }

    @Override
    public final Object getSnapshotValue(Object resolver) {
        return ((SnapshotEntry) resolver).getValue();
    }

    @Override
    public final Object extractValue(Continuation3 continuation3) {
        return TaskResults.extract(continuation3);
    }

    @Override
    public final String getRegistrarName(Object obj) {
        // The argument must be a Context, or the cast throws.
        Context context = (Context) obj;
        // Ids 14, 15 and 16 each pick a distinct call; every other id takes the default.
        switch (this.id) {
            case 14:
                return FirebaseCommonRegistrar.c(context);
            case 15:
                return FirebaseCommonRegistrar.b(context);
            case 16:
                return FirebaseCommonRegistrar.d(context);
            default:
                return FirebaseCommonRegistrar.a(context);
        }
    }

    @Override
    public final GraphRequest createPostRequest(AccessToken token, String str2, JSONObject object, GraphRequest.Callback callback) {
        return FacebookSdk.e(token, str2, object, callback);
    }

    @Override
    public final void paint(DialogCallback dialogCallback, int value) {
        ViewInsetsKt.dispatchDialogEvent(dialogCallback, value);
    }

    @Override
    public final float toDensityPixels(float value) {
        return EasingTokens.transform(value);
    }

    @Override
    public final void setAccessibilityDelegate(View view, ViewInsets runnable) {
        CardOverlayController.applyBottomInset(view, runnable);
    }

    @Override
    public final void onResult(boolean z, List list, Object obj) {
        // Only id 23 forwards as fetched; every other id forwards as status.
        switch (this.id) {
            case 23:
                ForumInitCoroutine.forwardFetched(z, list, obj);
                return;
            default:
                ForumInitCoroutine.forwardStatus(z, list, obj);
                return;
        }
    }

    @Override
    public final Continuation3 continueWithTask(Object obj) {
        // obj must be of the remote-config type named in the cast, or a ClassCastException is
        // thrown.
        return ConfigTasks.continueFetch((com.google.firebase.remoteconfig.internal.c.a) obj);
    }

    @Override
    public final void onCompleted(boolean z) {
        // Ids 8 through 11 each map to their own call; any other id falls through to the default.
        switch (this.id) {
            case 8:
                FacebookSdk.b(z);
                return;
            case 9:
                FacebookSdk.f(z);
                return;
            case 10:
                FacebookSdk.g(z);
                return;
            case 11:
                FacebookSdk.c(z);
                return;
            default:
                FacebookSdk.h(z);
                return;
        }
    }
}
