/*
 * Search field that, when clearOnTouch is set, draws its search icon and hint centred while
 * hintShown is true. Otherwise it shows the icon at the start and a clear icon at the end once
 * text exists, and tapping that icon empties the field. updateHintOnKeyboard sets hintShown and
 * the cursor by comparing the visible window frame with cached lazy sizes, and onDraw reads the
 * result. A GlobalLayoutCallback is registered while attached, and public static wrappers expose
 * the private steps. Without XML attributes, every flag but iconAtEnd stays false.
 */
package subarea.filepath.axis.deadline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Dimens2;
import unnamed.GlobalLayoutCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ResourceUtils;
import unnamed.ShowInfoSupplier;
import unnamed.ThunkDispatcher;
import unnamed.UserBadgeUtils;

@SuppressLint({"AppCompatCustomView"})
public final class JNsCommVipGrowthSearchClientShowInfoRsp extends EditText {
    public boolean centered;
    public boolean clearOnTouch;
    public Drawable clearIcon;
    // Cached once per instance: the RTL flag is computed on first use and is not read again if the
    // layout direction changes later.
    public final Lazy rtlLazy;
    // Lazy sizes read by updateHintOnKeyboard; their suppliers are set in the constructor.
    public final Lazy halfWidthLazy;
    public final Lazy screenHeightLazy;
    public boolean hasIcon;

    public int iconRes;

    public boolean iconAtEnd;
    public boolean iconAtStart;
    public boolean showHintOnFocus;
    public String hintText;
    // True while the centred icon-and-hint layout should be drawn; it starts true and
    // updateHintOnKeyboard rewrites it.
    public boolean hintShown;
    // Last covered height seen by updateHintOnKeyboard, used to skip layout passes where nothing
    // changed; -1 means no value has been seen yet.
    public int lastKeyboardHeight;
    public GlobalLayoutCallback keyboardListener;

    public JNsCommVipGrowthSearchClientShowInfoRsp(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs and defStyleAttr both take their defaults, null and
        // 0.
        this(context, null, 0, 6, null);
    }

    public JNsCommVipGrowthSearchClientShowInfoRsp(Context context, AttributeSet attrs) {
        // Mask 4 defaults only defStyleAttr to 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }

    public JNsCommVipGrowthSearchClientShowInfoRsp(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge: each set bit in mask replaces the matching argument with
        // its default before the real constructor runs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public JNsCommVipGrowthSearchClientShowInfoRsp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults set before attributes are read; a field built in code keeps these and leaves
        // every other flag false.
        this.iconRes = R.drawable.mihaa_ic_search;
        this.hintShown = true;
        this.iconAtEnd = true;
        this.hintText = "";
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.mihaa_btn_edit_del);
        Intrinsics.checkNotNull(drawable);
        this.clearIcon = drawable;
        // The suppliers run on the first getValue call, not here, so nothing is measured during
        // construction.
        this.rtlLazy = LazyKt.lazy(new ThunkDispatcher(26));
        this.halfWidthLazy = LazyKt.lazy(new ShowInfoSupplier(this, 0));
        this.screenHeightLazy = LazyKt.lazy(new ShowInfoSupplier(this, 1));
        this.lastKeyboardHeight = -1;
        setFocusable(true);
        setFocusableInTouchMode(true);
        if (attrs != null) {
            // Attribute indices follow the order of the CenterIconEdittext styleable; each missing
            // boolean defaults to true, and a missing icon defaults to the search drawable.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CenterIconEdittext);
            Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(...)");
            this.centered = array.getBoolean(2, true);
            this.hasIcon = array.getBoolean(6, true);
            this.iconAtStart = array.getBoolean(4, true);
            this.showHintOnFocus = array.getBoolean(5, true);
            this.clearOnTouch = array.getBoolean(3, true);
            this.iconAtEnd = array.getBoolean(1, true);
            this.iconRes = array.getResourceId(0, R.drawable.mihaa_ic_search);
            // An end drawable given in XML replaces the default clear icon, so each layout can set
            // its own clear button.
            if (getCompoundDrawablesRelative()[2] != null) {
                this.clearIcon = getCompoundDrawablesRelative()[2];
            }
            // Recycle only after every read; the TypedArray must not be used afterwards.
            array.recycle();
        }
        // iconAtEnd gates the built-in look (background, padding, single line, 14sp text and
        // colours); it stays true unless an XML attribute turns it off.
        if (this.iconAtEnd) {
            setBackgroundResource(R.drawable.mihaa_shape_bg_center_edittext);
            int padding = Dimens2.contentPadding;
            setPadding(padding, 0, padding, 0);
            setSingleLine(true);
            setGravity(Gravity.CENTER_VERTICAL);
            setTextSize(14.0f);
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            setTextColor(ResourceUtils.getColor(context2, R.color.mihaa_primary_container));
            Context context3 = getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            setHintTextColor(ResourceUtils.getColor(context3, R.color.mihaa_on_primary_container));
        }
        // RTL text direction is applied once, at construction, from the cached flag.
        if (isRtlValue()) {
            setTextDirection(TEXT_DIRECTION_RTL);
            setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        }
        // The XML hint is captured only when clearOnTouch is set, since onDraw measures hintText
        // only in that mode; a null hint becomes an empty string.
        if (this.clearOnTouch) {
            String hint = "";
            if (getHint() != null) {
                String string = getHint().toString();
                hint = string == null ? "" : string;
            }
            this.hintText = hint;
        }
    }

    // Static wrappers that let code outside the class reach the private helpers below; each one
    // just forwards its call.
    public static boolean resolveRtl() {
        return checkRtl();
    }

    public static void requestHintUpdate(JNsCommVipGrowthSearchClientShowInfoRsp rsp) {
        postLayoutCheck(rsp);
    }

    public static int resolveScreenHeight(JNsCommVipGrowthSearchClientShowInfoRsp rsp) {
        return screenHeight(rsp);
    }

    public static int resolveKeyboardThreshold(JNsCommVipGrowthSearchClientShowInfoRsp rsp) {
        return keyboardThreshold(rsp);
    }

    public static void applyHintUpdate(JNsCommVipGrowthSearchClientShowInfoRsp rsp) {
        updateHintOnKeyboard(rsp);
    }

    private final boolean isRtlValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Boolean) this.rtlLazy.getValue()).booleanValue();
    }

    private final int getScreenHeightValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Number) this.screenHeightLazy.getValue()).intValue();
    }

    private final int getHalfWidthValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ((Number) this.halfWidthLazy.getValue()).intValue();
    }

    // Keeps hintText, which onDraw measures and updateHintOnKeyboard restores, in step with the
    // displayed hint; a null argument is rejected.
    public final void setHintText(String hintText) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(hintText, "hintText");
        this.hintText = hintText;
        setHint(hintText);
    }

    // Changes only the end slot (index 2) of the relative compound drawables and keeps start, top
    // and bottom; does nothing unless iconAtStart is set.
    private final void updateClearIcon(boolean show) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this.iconAtStart) {
            Drawable drawable = show ? this.clearIcon : null;
            Drawable[] compoundDrawablesRelative = getCompoundDrawablesRelative();
            setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3]);
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void onAttachedToWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onAttachedToWindow();
        // The null check stops a second listener being added if attach runs again before detach;
        // no listener is registered when clearOnTouch is off.
        if (this.keyboardListener == null && this.clearOnTouch) {
            GlobalLayoutCallback listener = new GlobalLayoutCallback(this, 1);
            this.keyboardListener = listener;
            getViewTreeObserver().addOnGlobalLayoutListener(this.keyboardListener);
        }
    }

    @Override // android.widget.TextView, android.view.View
    public void onDetachedFromWindow() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onDetachedFromWindow();
        // Removing and nulling the listener on detach lets the next attach register a fresh one.
        getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardListener);
        this.keyboardListener = null;
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Without clearOnTouch the field draws normally and none of the icon logic runs.
        if (!this.clearOnTouch) {
            super.onDraw(canvas);
            return;
        }
        boolean centered = this.centered;
        int iconRes = this.iconRes;
        // Centred mode: the search icon sits in the start slot, and the whole text area is shifted
        // so that icon plus hint sit in the middle.
        if (centered && this.hintShown) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), iconRes), null, null, null);
            float hintWidth = getPaint().measureText(this.hintText);
            int drawablePadding = getCompoundDrawablePadding();
            Drawable icon = ContextCompat.getDrawable(getContext(), iconRes);
            Intrinsics.checkNotNull(icon);
            float contentWidth = hintWidth + icon.getIntrinsicWidth() + drawablePadding;
            // Shift the icon and hint so they sit in the middle of the field
            float offset = (getWidth() - contentWidth - getPaddingStart() - getPaddingEnd()) / 2;
            // Example: width 600, paddings of 30 each, hint 200, icon 40 and drawable padding 10
            // give content 250 and offset (600-250-30-30)/2 = 145. In RTL the start is on the
            // right, so the shift goes left.
            canvas.translate(isRtlValue() ? -offset : offset, 0.0f);
            super.onDraw(canvas);
            // The clear icon is removed while centred, so it never shows beside the centred hint.
            updateClearIcon(false);
        } else {
            // Editing mode: the start icon appears only when hasIcon is set; setting all four
            // slots also empties the end slot before updateClearIcon decides on it.
            if (this.hasIcon) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), iconRes), null, null, null);
            } else {
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            }
            // The clear icon appears only while there is text, and only if iconAtStart lets
            // updateClearIcon act.
            if (getText().toString().length() > 0) {
                updateClearIcon(true);
            } else {
                updateClearIcon(false);
            }
            super.onDraw(canvas);
        }
    }

    private static final boolean checkRtl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return UserBadgeUtils.isRtlLayout();
    }

    private static final void postLayoutCheck(JNsCommVipGrowthSearchClientShowInfoRsp view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Posting defers the check until after the current layout pass, so the visible display
        // frame already reflects the new layout.
        view.post(() -> applyHintUpdate(view));
    }

    private static final void updateHintOnKeyboard(JNsCommVipGrowthSearchClientShowInfoRsp view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // Part of the screen below the visible frame, i.e. covered by the soft keyboard
        int halfWidthValue = view.getHalfWidthValue() - rect.bottom;
        // The same difference as last time means the keyboard state has not changed, so hint and
        // cursor are left alone.
        if (view.lastKeyboardHeight == halfWidthValue) {
            return;
        }
        view.lastKeyboardHeight = halfWidthValue;
        // A difference below getScreenHeightValue() counts as keyboard hidden. Example: if the
        // first lazy value is 2400 and rect.bottom is 2400, the difference 0 takes this branch; if
        // rect.bottom is 1500, 900 is compared instead.
        if (halfWidthValue < view.getScreenHeightValue()) {
            view.setCursorVisible(false);
            // The centred hint returns only when the field is empty; with text present, onDraw
            // keeps the editing layout.
            view.hintShown = view.getText().toString().length() == 0;
            if (view.hintText.length() > 0) {
                view.setHint(view.hintText);
                return;
            }
            return;
        }
        // Keyboard up: the cursor shows, centring stops, and the hint is blanked or kept depending
        // on showHintOnFocus.
        view.setCursorVisible(true);
        view.hintShown = false;
        if (!view.showHintOnFocus) {
            view.setHint("");
        } else if (view.hintText.length() > 0) {
            view.setHint(view.hintText);
        }
    }

    private static final int keyboardThreshold(JNsCommVipGrowthSearchClientShowInfoRsp view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Integer division drops the remainder: a value of 2400 gives 400, and 2405 gives 400 as
        // well.
        return view.getHalfWidthValue() / 6;
    }

    private static final int screenHeight(JNsCommVipGrowthSearchClientShowInfoRsp view) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Full display height in pixels, taken from the current resources.
        return view.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (event != null) {
            // The clear check runs once, when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // LTR: the tap must fall in the end strip between the text area and the end
                // padding, where the end compound drawable and its padding sit.
                boolean inClearArea = event.getX() > ((float) getWidth()) - ((float) getTotalPaddingEnd()) && event.getX() < ((float) getWidth()) - ((float) getPaddingEnd());
                boolean rtl = isRtlValue();
                Drawable clearIcon = this.clearIcon;
                // RTL replaces the horizontal test with a strip one icon wide that starts
                // paddingEnd pixels from the left edge.
                if (rtl) {
                    inClearArea = event.getX() > ((float) getPaddingEnd()) && event.getX() < ((float) (clearIcon.getIntrinsicWidth() + getPaddingEnd()));
                }
                Rect bounds = clearIcon.getBounds();
                Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
                int iconHeight = bounds.height();
                // The icon is centred vertically: height 100 and icon 40 give top 30, so y must
                // lie strictly between 30 and 70. An icon without bounds has height 0 and matches
                // no tap.
                int top = (getHeight() - iconHeight) / 2;
                if (event.getY() > top && event.getY() < iconHeight + top && inClearArea) {
                    setText("");
                }
            }
        }
        // super always runs, so focus, cursor and keyboard handling continue even when the text
        // was just cleared.
        return super.onTouchEvent(event);
    }
}
