/*
 * Holds static helpers for Compose group bookkeeping, arithmetic and string formatting, plus an
 * instance type chosen by an id. As an Easing it passes transform to EasingTokens. As a
 * SessionManager config callback it sends results to ForumInitCoroutine according to that id. The
 * formatting helpers call String.format with a cut-down argument array, and two other helpers
 * decode a key or SQL fragment before sending an analytics event or running a statement.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.collection.MutableVector;
import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;


import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class EventReporter implements Easing, SessionManager.ConfigCallback {
    public final int id;

    public static float scaleOffset(float value, float origin, float scale, float shift) {
        // Example: value 5, origin 2, scale 3, shift 1 gives (5-2)*3+1 = 10.
        return (value - origin) * scale + shift;
    }

    public static int hashFloat(float value, int seed, int multiplier) {
        return (Float.floatToIntBits(value) + seed) * multiplier;
    }

    public static Object peekFromEnd(MutableVector nodeStack, int depth) {
        // Depth 1 is the last element and depth equal to the size is index 0; depth 0 or a depth
        // above the size is out of range.
        return nodeStack.get(nodeStack.getSize() - depth);
    }

    public static Object composeKeyedModifier(androidx.compose.ui.Modifier modifier, String name, Composer composer, int key, int innerKey) {
        // The name argument is used as the parameter name in the null-check failure.
        Intrinsics.checkNotNullParameter(modifier, name);
        // Opens two nested replace groups and leaves both open, so matching endReplaceGroup calls
        // must follow elsewhere to keep the composer balanced.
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

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String formatArgs(Object[] args, int count, String pattern, String expression) {
        String format;
        // Only the first count arguments are passed; for example, args {a,b,c} with count 2
        // formats with a and b only, and a count above the length pads with nulls.
        format = String.format(pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format, expression);
        return format;
    }

    public static String formatLocalized(Object[] args, int count, Locale locale, String pattern, String expression) {
        String format;
        // Same as formatArgs, but uses the given locale for number and date formatting.
        format = String.format(locale, pattern, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(format, expression);
        return format;
    }

    public static void executeQuery(String key, Analytics.Builder builder, String value) {
        // The key is decoded before use, and the event is built and sent in one chain.
        builder.put(StringDecoder.decode(key), value).build().send();
    }

    public static void appendAndExecuteSql(String sql, StringBuilder sb, SQLiteDatabase database) {
        // The decoded fragment is appended to whatever sb already holds, and the whole buffer runs
        // as one statement.
        sb.append(StringDecoder.decode(sql));
        database.execSQL(sb.toString());
    }

    public EventReporter(int id) {
        // The id is fixed at construction and decides which dispatch onResult uses.
        this.id = id;
    }

    @Override
    public final float transform(float value) {
        return EasingTokens.transform(value);
    }

    @Override
    public final void onResult(boolean z, List list, Object obj) {
        // Id 23 (SessionManager.loadAccount) forwards the load result; every other id forwards
        // the fetch result.
        switch (this.id) {
            case 23:
                ForumInitCoroutine.dispatchLoadResult(z, list, obj);
                return;
            default:
                ForumInitCoroutine.dispatchFetchResult(z, list, obj);
                return;
        }
    }
}
