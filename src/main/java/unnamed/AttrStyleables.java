package unnamed;

/**
 * Attribute sets that custom views read from their layout attributes, each sorted by attribute id as
 * obtainStyledAttributes needs. CircleProgressValue (TPDownloadProxyImpView): text size, text colour, the maximum and,
 * at index 3, the label (android:text).
 */
public final class AttrStyleables {
    public static final int[] CircleProgressValue = {
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.max,
            android.R.attr.text,
    };

    private AttrStyleables() {
    }
}
