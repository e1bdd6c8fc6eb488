/*
 * Shows a block of text clipped to maxLines, with a toggle (arrow icon, label or both) that
 * switches between a shortened and the full text. The constructor reads styled attributes first,
 * then inflates the child views and styles them. setText stores fullText, and once a positive
 * container width is known (from measuredWidth, onMeasure or a GlobalLayoutListener), applyWidth
 * runs layoutText, which lays the text out with a StaticLayout. If the text needs more than
 * maxLines lines, fitFirstLines builds displayText ending in the ellipsis and
 * appendNewlineIfOverflow may extend fullText. expand and collapse then swap the content view
 * between fullText and displayText as clicks flip expanded.
 */
package subarea.filepath.frames.recoginition.fitsize;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.KindDispatcher;
import unnamed.PairArgLambda;
import unnamed.FloatSupplier;
import unnamed.CallbackDispatcher;
import unnamed.StringDecoder;
import unnamed.Dimens2;
import unnamed.IntArgLambda;
import unnamed.AppConfig2;
import unnamed.DispatchingFunction;
import unnamed.ArgLambda;

public class FullScreenInterstitialCoverViewLayout extends PgcSizeAlignedFlowLayoutLayout implements View.OnClickListener {
    static final String TAG = "FullScreenInterstitialCoverViewLayout";

    public static final int DEFAULT_VALUE = 0;

    public transient long timestamp;
    public transient int counter;
    public transient float ratio;

    public TextView contentTextView;
    public TextView toggleTextView;
    public TextView helperTextView;
    public ImageView arrowIcon;
    public LinearLayout expandContainer;

    // state

    public boolean expanded = false;
    /**
     * The text last passed to setText; appendNewlineIfOverflow may add a trailing newline to it,
     * and expand shows it as it stands.
     */
    public String fullText;
    /**
     * Collapsed text: fullText up to the cut point plus the ellipsis, or all of fullText when it
     * fits in maxLines.
     */
    public String displayText;

    // attributes

    public int maxLines = 2;

    /**
     * Resource ids here and below are 0 when the attribute is missing, and 0 means no icon is
     * applied.
     */
    public int collapsedIconRes;

    public int expandedIconRes;

    public String expandedText;

    public String collapsedText;

    /**
     * Text sizes are in pixels, already converted from the sp defaults in readAttributes.
     */
    public int contentTextSize;

    public int contentTextColor;

    public int toggleTextSize;

    public int toggleTextColor;

    // 0: icon and text, 1: icon only, 2: text only
    public int toggleMode = 0;
    /**
     * Pixels counted for the arrow icon when measuring the toggle; readAttributes always replaces
     * the 15 here with the attribute or 15dp converted to pixels.
     */
    public int prefixWidth = 15;
    /**
     * Gap in pixels left between the ellipsis and the toggle when fitting the last collapsed line.
     */
    public int ellipsisSpacing = 20;

    public float lineSpacingAdd = 0f;
    public float lineSpacingMult = 1f;
    /**
     * When set before the text overflows, this listener replaces the view's own onClick, so clicks
     * no longer switch expanded and collapsed by themselves.
     */
    public View.OnClickListener externalClickListener;
    /**
     * Container width in pixels used for text layout; onMeasure fills it only while it is still 0
     * or less, so later size changes seen there do not redo the layout.
     */
    public int measuredWidth;

    public FullScreenInterstitialCoverViewLayout(Context context) {
        this(context, null);
    }

    public FullScreenInterstitialCoverViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before inflateViews, since it styles the children from the fields
     * readAttributes fills.
     */
    public FullScreenInterstitialCoverViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        inflateViews();
    }

    /**
     * Reads ExpandLayout attributes by their index in the styleable array, so the indices must
     * follow the attribute order of that declaration; size defaults are 14sp for both texts, 15dp
     * for the icon space and 20dp for the ellipsis gap.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandLayout);
        if (ta != null) {
            maxLines = ta.getInt(12, 2);
            collapsedIconRes = ta.getResourceId(4, 0);
            expandedIconRes = ta.getResourceId(0, 0);
            collapsedText = ta.getString(6);
            expandedText = ta.getString(1);
            contentTextSize = ta.getDimensionPixelSize(3, spToPx(context, 14.0F));
            contentTextColor = ta.getColor(2, 0);
            toggleTextSize = ta.getDimensionPixelSize(9, spToPx(context, 14.0F));
            toggleTextColor = ta.getColor(8, 0);
            toggleMode = ta.getInt(7, 0);
            prefixWidth = ta.getDimensionPixelSize(5, dpToPx(context, 15.0F));
            ellipsisSpacing = ta.getDimensionPixelSize(13, dpToPx(context, 20.0F));
            lineSpacingAdd = ta.getDimensionPixelSize(10, 0);
            lineSpacingMult = ta.getFloat(11, 1f);
            ta.recycle();
        }
        // maxLines is kept at least 1 because fitFirstLines reads line maxLines - 1 of the layout.
        if (maxLines < 1) {
            maxLines = 1;
        }
    }

    /**
     * Rounds to the nearest pixel: 14sp at a scaledDensity of 2.625 gives 36.75 + 0.5 = 37.25,
     * cast down to 37.
     */
    public int spToPx(Context context, float sp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * Same rounding with density: 15dp at a density of 3.0 gives 45 + 0.5 = 45.5, cast down to 45.
     */
    private int dpToPx(Context context, float dp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The inflated children are attached to this view; the color and icon setters skip a value of
     * 0, so missing attributes keep whatever the inflated layout defines.
     */
    private void inflateViews() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_expand_layout_expand, this, true);

        contentTextView = findViewById(R.id.mihaa_expand_content_tv);
        expandContainer = findViewById(R.id.mihaa_expand_ll);
        arrowIcon = findViewById(R.id.mihaa_expand_iv);
        toggleTextView = findViewById(R.id.mihaa_expand_tv);
        helperTextView = findViewById(R.id.mihaa_expand_helper_tv);

        toggleTextView.setText(collapsedText);
        // Sizes are already pixels, so COMPLEX_UNIT_PX keeps them from being scaled again;
        // helperTextView gets the same size and spacing as the content.
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        helperTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        toggleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, toggleTextSize);

        contentTextView.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        helperTextView.setLineSpacing(lineSpacingAdd, lineSpacingMult);
        toggleTextView.setLineSpacing(lineSpacingAdd, lineSpacingMult);

        setCollapsedIcon(collapsedIconRes);
        setContentColor(contentTextColor);
        setToggleColor(toggleTextColor);

        // Mode 1 shows only the icon, mode 2 only the label, and any other value both.
        switch (toggleMode) {
            case 1:
                arrowIcon.setVisibility(VISIBLE);
                toggleTextView.setVisibility(GONE);
                break;
            case 2:
                arrowIcon.setVisibility(GONE);
                toggleTextView.setVisibility(VISIBLE);
                break;
            default:
                arrowIcon.setVisibility(VISIBLE);
                toggleTextView.setVisibility(VISIBLE);
                break;
        }
    }

    public void setText(String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setText(text, null);
    }

    /**
     * Builds a log message from a decoded prefix, maxLines and the measured tail width; the
     * describe methods below follow the same pattern with their own value.
     */
    private String describeTailWidth(float width) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("iN7L=") + maxLines + StringDecoder.decode("h9PrDoj58Iiyz4Dw2ZTV1EcTTg===") + width;
    }

    private String describeCollapsedState(String textPrefix) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("iN7L=") + maxLines + StringDecoder.decode("h9PrDlNP=") + textPrefix;
    }

    private String describeViewWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ABwqSw8cAhxLTwQABwIaAAJ5BwsDBg5eSQ===") + getMeasuredWidth();
    }

    private static String describeSuffixWidth(float width) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("hu7nxsjunsyqhPz8gevrm/KRi9XRThND=") + width;
    }

    private static String describeLineIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("DB0VXAsMAytABzkKFVFSUg===") + index;
    }

    private static String describeLastLineStart(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ie7ny/7hk9aui8jpRhQBFjdBHU9KTg===") + offset;
    }

    private static String describeLastLine(String line) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ie7ny/7hk9aui8jpRpTp94KA109KTg===") + line;
    }

    private static String describeLastLineWidth(float width) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ie7ny/7hk9aui8jpRpf59YGywobi0cvZz0VbUQ===") + width;
    }

    private static String describeLastLineEnd(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ie7ny/7hk9aui8jpRgIbExVaPgAEThND=") + offset;
    }

    private static String describeLayoutPending() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("itzay9TJkt60hfXPjv/Yl+i4i+fHgZLvjsnKldfygYLPiv3Oxt7U=");
    }

    private static String describeLayoutReady() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("itzay9TJktmci+fSg/75l++egdP7h7P9jsnKldfygYLPiv3Oxt7U=");
    }

    private static String describeLineOffset(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("HAYGXBo/GB0OXkk==") + offset;
    }

    private static String describeLineEnd(int offset) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("ChwDfgEcV1MO=") + offset;
    }

    /**
     * These public static wrappers give other classes access to the private message builders and
     * to applyWidth.
     */
    public static String lastLineStartMessage(int offset) {
        return describeLastLineStart(offset);
    }

    public static String viewWidthMessage(FullScreenInterstitialCoverViewLayout layout) {
        return layout.describeViewWidth();
    }

    public static String lineIndexMessage(int index) {
        return describeLineIndex(index);
    }

    public static String layoutPendingMessage() {
        return describeLayoutPending();
    }

    public static String suffixWidthMessage(float width) {
        return describeSuffixWidth(width);
    }

    public static String layoutReadyMessage() {
        return describeLayoutReady();
    }

    public static String lastLineEndMessage(int offset) {
        return describeLastLineEnd(offset);
    }

    public static String lastLineWidthMessage(float width) {
        return describeLastLineWidth(width);
    }

    public static String collapsedStateMessage(FullScreenInterstitialCoverViewLayout layout, String textPrefix) {
        return layout.describeCollapsedState(textPrefix);
    }

    public static String lineOffsetMessage(int offset) {
        return describeLineOffset(offset);
    }

    public static String lastLineMessage(String line) {
        return describeLastLine(line);
    }

    public static String lineEndMessage(int offset) {
        return describeLineEnd(offset);
    }

    /**
     * Lets GlobalLayoutListener start the text layout, since applyWidth is private.
     */
    public static void applyWidthTo(FullScreenInterstitialCoverViewLayout layout, int viewWidth) {
        layout.applyWidth(viewWidth);
    }

    public void setText(String text, Callback callback) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Null or empty text returns at once and leaves the previous text shown.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        fullText = text;
        // Until a width is known, the content view shows fullText clipped by maxLines.
        contentTextView.setMaxLines(maxLines);
        contentTextView.setText(fullText);

        int curMeasuredWidth = measuredWidth;
        if (curMeasuredWidth <= 0) {
            // With no width yet, layout waits for a GlobalLayoutListener registered through
            // Dimens2, which removes itself after its first call.
            AppConfig2.log(TAG, new ArgLambda(16));
            // width not known yet: wait for the first layout pass
            Dimens2.addGlobalLayoutListener(FullScreenInterstitialCoverViewLayout.this, new GlobalLayoutListener(FullScreenInterstitialCoverViewLayout.this));
        } else {
            // A width from an earlier pass is reused, so the new text is laid out at once.
            AppConfig2.log(TAG, new ArgLambda(17));
            applyWidth(curMeasuredWidth);
        }
    }


    /**
     * Skips layout when no text has been set yet, which happens when onMeasure finds a width
     * before setText is called.
     */
    private void applyWidth(int viewWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (TextUtils.isEmpty(fullText)) {
            return;
        }
        layoutText(viewWidth);
    }

    /**
     * Captures only the first positive measured width and lays out any pending text with it; both
     * this and the GlobalLayoutListener can trigger applyWidth for the same text.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppConfig2.log(TAG, new DispatchingFunction(this, 14));
        if (measuredWidth <= 0 && getMeasuredWidth() > 0) {
            measuredWidth = getMeasuredWidth();
            applyWidth(measuredWidth);
        }
    }

    /**
     * Breaks fullText into lines with the content view's paint and line spacing at viewWidth, the
     * container width, to decide whether the toggle is needed.
     */
    private void layoutText(int viewWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TextPaint textPaint = contentTextView.getPaint();
        StaticLayout layout = new StaticLayout(fullText, textPaint, viewWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMult, lineSpacingAdd, false);
        // Text that fits in maxLines is shown whole, with the toggle hidden and no click listener
        // set here.
        if (layout.getLineCount() <= maxLines) {
            // show full text
            displayText = fullText;
            expandContainer.setVisibility(GONE);
            contentTextView.setMaxLines(Integer.MAX_VALUE);
            contentTextView.setText(fullText);
        } else {
            // The click listener is set only when the text overflows; with an external listener,
            // the built-in expand and collapse on click are not used.
            if (externalClickListener == null) {
                setOnClickListener(this);
            } else {
                setOnClickListener(externalClickListener);
            }
            expandContainer.setVisibility(VISIBLE);

            // fitFirstLines runs first, so displayText comes from the text before
            // appendNewlineIfOverflow may add a newline; only fullText, shown when expanded, gets
            // it.
            fitFirstLines(layout, viewWidth);
            appendNewlineIfOverflow(layout, viewWidth);

            // Reapplies the current state, so new text keeps the expanded or collapsed mode of the
            // old.
            if (expanded) {
                expand();
            } else {
                collapse();
            }
        }
    }

    /**
     * Cuts the text so that line maxLines still has room for the ellipsis, the gap and the toggle;
     * line maxLines - 1 exists because layoutText calls this only when the layout has more lines
     * than maxLines.
     */
    private void fitFirstLines(StaticLayout staticLayout, int viewWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if(staticLayout == null){
            return;
        }
        Paint textPaint = contentTextView.getPaint();
        int lineStart = staticLayout.getLineStart(maxLines - 1);
        int lineEnd = staticLayout.getLineEnd(maxLines - 1);
        AppConfig2.log(TAG, new IntArgLambda(lineStart, 4));
        AppConfig2.log(TAG, new IntArgLambda(lineEnd, 5));
        // Offsets are clamped into fullText so that substring cannot throw.
        lineStart = lineStart < 0 ? 0 : lineStart;
        lineEnd = lineEnd > fullText.length() ? fullText.length() : lineEnd;
        lineStart = lineStart > lineEnd ? lineEnd : lineStart;

        String tail = fullText.substring(lineStart, lineEnd);
        float tailWidth = textPaint.measureText(tail);

        AppConfig2.log(TAG, new PairArgLambda(this, tail, 9));
        AppConfig2.log(TAG, () -> describeTailWidth(tailWidth));
        String ellipsis = StringDecoder.decode("QVxJ=");
        float suffixWidth = textPaint.measureText(ellipsis);
        float toggleWidth = measureToggleWidth();
        // Space the collapsed view needs after the text: ellipsis width plus ellipsisSpacing plus
        // the toggle's width.
        float visibleSuffix = suffixWidth + ellipsisSpacing + toggleWidth;
        AppConfig2.log(TAG, new FloatSupplier(visibleSuffix, 1));
        float totalWidth = visibleSuffix + tailWidth;

        // shorten the last visible line in proportion to the overflow
        if (totalWidth > viewWidth) {
            // Drops characters in proportion to the overflow, taking characters as equally wide:
            // viewWidth 600, tailWidth 500 and visibleSuffix 200 give over 100, and with 40
            // characters on the line (int) (100 / 500 * 40) = 8 are removed.
            float over = totalWidth - viewWidth;
            // A zero tail width leaves lineEnd unchanged rather than dividing by zero.
            if (tailWidth != 0.0F) {
                int charsToDrop = (int) (over / tailWidth * 1.0F * (lineEnd - lineStart));
                lineEnd -= charsToDrop;
            }
        }

        AppConfig2.log(TAG, new IntArgLambda(lineEnd, 1));
        // The cut text keeps every earlier line; one trailing newline is trimmed so the ellipsis
        // stays on the same line.
        String mainText = fullText.substring(0, lineEnd);
        displayText = CallbackDispatcher.appendBoth(new StringBuilder(), trimTrailingNewline(mainText), ellipsis);
    }

    /**
     * Measures the last line of the full layout with the content paint and adds at most one
     * newline per call; the offsets refer to fullText before that newline.
     */
    private void appendNewlineIfOverflow(StaticLayout staticLayout, int viewWidth) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if(staticLayout == null){
            return;
        }
        int lineCount = staticLayout.getLineCount();

        // An empty layout has no last line to measure.
        if (lineCount < 1) {
            return;
        }
        int last = lineCount - 1;
        int start = staticLayout.getLineStart(last);
        int end = staticLayout.getLineEnd(last);
        AppConfig2.log(TAG, new IntArgLambda(start, 2));
        AppConfig2.log(TAG, new IntArgLambda(end, 3));
        start = start < 0 ? 0 : start;
        end = end > fullText.length() ? fullText.length() : end;
        start = start > end ? end : start;
        String lastLine = fullText.substring(start, end);

        AppConfig2.log(TAG, new KindDispatcher(lastLine, 3));

        float lineWidth = contentTextView.getPaint().measureText(lastLine);
        AppConfig2.log(TAG, new FloatSupplier(lineWidth, 2));

        // the toggle does not fit after the last line: move it to a new line
        if (lineWidth + measureToggleWidth() > viewWidth) {
            fullText = CallbackDispatcher.appendBoth(new StringBuilder(), fullText, "\n");
        }
    }

    /**
     * Toggle width used for fitting: prefixWidth for the icon in modes 0 and 1, plus the
     * collapsedText label in modes 0 and 2, and 0 for any other mode; for example, mode 0 with
     * prefixWidth 45 and a label 120 wide gives 165.
     */
    private float measureToggleWidth() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        float toggleWidth = 0;

        if (toggleMode == 0 || toggleMode == 1) {
            toggleWidth += prefixWidth;
        }
        if ((toggleMode == 0 || toggleMode == 2) && collapsedText != null) {
            toggleWidth += toggleTextView.getPaint().measureText(collapsedText);
        }
        return toggleWidth;
    }

    /**
     * Removes only one trailing newline; null stays null.
     */
    private String trimTrailingNewline(CharSequence text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (text == null) return null;
        String s = text.toString();
        if (s.endsWith("\n")) {
            return s.substring(0, s.length() - 1);
        }
        return s;
    }

    /**
     * displayText is already cut to fit, so the line limit is lifted rather than applied again.
     */
    public void collapse() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setExpanded(false);
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        contentTextView.setText(displayText);
        toggleTextView.setText(collapsedText);
        if (collapsedIconRes != 0) {
            arrowIcon.setImageResource(collapsedIconRes);
        }
    }

    /**
     * Installed by layoutText only while the text overflows and no external listener is set; each
     * click flips the state.
     */
    @Override
    public void onClick(View v) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (!expanded) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * Returns 1 for any input; compareSizes below does the same.
     */
    public int checkTimestamp(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int compareSizes(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Shows fullText with no line limit, plus the expanded label and icon; the icon stays as it
     * was when expandedIconRes is 0.
     */
    public void expand() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        setExpanded(true);
        contentTextView.setMaxLines(Integer.MAX_VALUE);
        contentTextView.setText(fullText);
        toggleTextView.setText(expandedText);
        if (expandedIconRes != 0) {
            arrowIcon.setImageResource(expandedIconRes);
        }
    }

    /**
     * Only stores the flag; the views follow on the next expand, collapse or layoutText.
     */
    public void setExpanded(boolean expanded) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.expanded = expanded;
    }

    /**
     * Updates the label at once, even while expanded; measureToggleWidth uses the new text on the
     * next layout.
     */
    public void setCollapsedText(String text) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.collapsedText = text;
        if (toggleTextView != null) {
            toggleTextView.setText(text);
        }
    }

    public void setExternalClickListener(View.OnClickListener listener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.externalClickListener = listener;
    }

    /**
     * A color of 0 is ignored, so a fully transparent color cannot be set through this method;
     * setToggleColor works the same way.
     */
    public void setContentColor(int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (color != 0) {
            contentTextColor = color;
            contentTextView.setTextColor(color);
        }
    }

    public void setToggleColor(int color) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (color != 0) {
            toggleTextColor = color;
            toggleTextView.setTextColor(color);
        }
    }

    /**
     * Stores a nonzero icon, which is shown now only while collapsed and otherwise on the next
     * collapse.
     */
    public void setCollapsedIcon(int iconRes) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (iconRes != 0) {
            collapsedIconRes = iconRes;
            if (!expanded) {
                arrowIcon.setImageResource(iconRes);
            }
        }
    }

    public interface Callback {
    }

}
