package unnamed;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Small shared helpers: labelling a text view and finding a view beside it, the hash and toString steps of
 * data classes, argument checks of commands. An instance, chosen by its id, is a dialog button that closes
 * its dialog (8, 25, 26).
 */
public final class HashUtils2 implements ItemPainter {
    public final int id;

    public HashUtils2(int id) {
        this.id = id;
    }

    /** Every dialog button of this class closes its dialog. */
    @Override
    public void paint(DialogCallback dialogCallback, int which) {
        dialogCallback.dismiss();
    }

    /** Sets textRes on textView, then returns the view id of root. */
    public static <T extends View> T setLabelAndFindView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findJoinWrapper(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findWithLabel(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T setTextAndFindView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T setTextAndFind(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T bindLabelView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T bindTitle(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findReportView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    public static <T extends View> T findTextView(int textRes, TextView textView, View root, int id) {
        return ViewFinder.findView(textRes, textView, root, id);
    }

    /** One step of a data class's hashCode: (hash + the value's hash, 0 for null) * multiplier. */
    public static int combineHash(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** The count as text, followed by suffix. */
    public static String formatNumber(long count, String suffix) {
        return count + suffix;
    }

    /** Checks that the command got exactly count arguments and returns the one at index. */
    public static Object requireArgument(Enum<?> command, int count, List<?> arguments, int index) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(command.name() + " operation requires " + count
                    + " parameters found " + arguments.size());
        }
        return arguments.get(index);
    }

    public static void appendIntsAndStrings(StringBuilder builder, int first, String between, int second, String after) {
        builder.append(first).append(between).append(second).append(after);
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String finishToString(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }

    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return finishToString(builder, value, close);
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char close) {
        return finishToString(builder, value, close);
    }

    /** Appends value and separator, and returns the text. */
    public static String join(StringBuilder builder, Object value, char separator) {
        return builder.append(value).append(separator).toString();
    }
}
