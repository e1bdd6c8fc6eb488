/*
 * Holds small static helpers: string concatenation, protobuf size sums, and puts into maps or
 * Analytics builders combined with StringDecoder.decode. As an instance it serves three
 * interfaces. unwrap and paint ignore kind, while onCompleted uses it to pick which instrument
 * handler to enable.
 */
package unnamed;

import android.view.ViewGroup;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.protobuf.CodedOutputStream;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several callback interfaces. The kind passed in picks the branch that
 * onCompleted takes, so each instance is built for a single use site.
 */
public final class CallbackDispatcher implements FeatureManager.Callback, ItemPainter, ValueUnwrapper {
    /**
     * Read only by onCompleted. The values 2 and 3 are matched, and any other value takes the
     * default branch.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Example: a hashFloat of 5 with offset 1 and multiplier 31 gives (5 + 1) * 31 = 186.
     */
    public static int scaledSize(float value, int offset, int multiplier) {
        return (Dimens.hashFloat(value) + offset) * multiplier;
    }

    /**
     * Adds the varint byte length of value to three precomputed sizes. For example, value 300
     * needs 2 bytes, so with 1, 2 and 3 the result is 8.
     */
    public static int fieldSizeSum(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /**
     * Only group is null-checked, and paramName is the name reported if that check fails. The
     * holder's view is the layout index inflated for target, not attached.
     */
    public static CellViewHolder createWrapper(ViewGroup group, String paramName, ViewGroup target, int index) {
        Intrinsics.checkNotNullParameter(group, paramName);
        return new CellViewHolder(target, index);
    }

    /**
     * The float goes into bundle, but the result is built from builder. The two may be the same
     * object or different ones.
     */
    public static Analytics putFloatAndBuild(float value, Analytics.Builder bundle, String key, Analytics.Builder builder) {
        bundle.put(key, String.valueOf(value));
        return builder.build();
    }

    public static String concatWithTwoInts(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatWithInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Appends to the caller's builder and keeps it, so the builder grows with each call. The
     * return value is the builder's full text, not only the added part.
     */
    public static String appendLongAndSuffix(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * The map entry and the returned text are independent: key maps to the current user id, and
     * the result is the decoded encoded argument.
     */
    public static String putFirstAndDecode(String key, String encoded, HashMap map) {
        map.put(key, UserSession.getUserId());
        return StringDecoder.decode(encoded);
    }

    /**
     * Decodes twice: once for the stored value and once for the returned text.
     */
    public static String putDecodedAndDecode(String encodedValue, HashMap map, String key, String encoded) {
        map.put(key, StringDecoder.decode(encodedValue));
        return StringDecoder.decode(encoded);
    }

    public static String appendIntAndSuffix(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoth(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Puts, builds and sends in one chain, so each call sends exactly one event.
     */
    public static void addDecodedParam(String encodedValue, Analytics.Builder builder, String key) {
        builder.put(key, StringDecoder.decode(encodedValue)).build().send();
    }

    /**
     * computeTagSize counts the bytes of the field-number tag: field 1 needs 1 byte, and field 16
     * needs 2.
     */
    public static int tagSizeSum(int value, int first, int second, int third) {
        return CodedOutputStream.computeTagSize(value) + first + second + third;
    }

    /**
     * Same shape as putFirstAndDecode, but it stores UserSession.getToken() instead of the user
     * id.
     */
    public static String putSecondAndDecode(String key, String encoded, HashMap map) {
        map.put(key, UserSession.getToken());
        return StringDecoder.decode(encoded);
    }

    /**
     * Throws ClassCastException when obj is not a ValueHolder.
     */
    @Override
    public Object unwrap(Object obj) {
        return ((ValueHolder) obj).getValue();
    }

    @Override
    public void paint(DialogCallback dialogCallback, int i) {
        GroupSettingDialog.onSwitchPkCancelled(dialogCallback, i);
    }

    /**
     * A false z leaves every handler untouched. Example: kind 2 with true enables CrashHandler,
     * while kind 0 or 1 with true enables ANRHandler.
     */
    @Override
    public void onCompleted(boolean z) {
        switch (this.kind) {
            case 2:
                if (z) {
                    CrashHandler.Companion.enable();
                }
                return;
            case 3:
                if (z) {
                    ErrorReportHandler.enable();
                }
                return;
            default:
                if (z) {
                    ANRHandler.enable();
                }
                return;
        }
    }
}
