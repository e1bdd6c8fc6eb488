package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入过滤
 */
public final class MaxValueInputFilter implements InputFilter {
    /**
     * 允许输入的最大值
     */
    public final int max;

    /**
     * constructor with max value
     *
     * @param maxValue max value
     */
    public MaxValueInputFilter(int maxValue) {
        max = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Add the new string in
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());

            // Accept the input if the result does not exceed the max value
            int numberEntered = Integer.parseInt(builder.toString());
            if (numberEntered <= max)
                return null;
        } catch (NumberFormatException nfe) {
        }

        return "";
    }
}
