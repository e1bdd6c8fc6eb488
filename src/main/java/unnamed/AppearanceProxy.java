/*
 * Routes every view-styling call through one swappable appearance held in the static delegate
 * field. setMaterialStyle installs either a MaterialAppearance or a DefaultAppearance, and each
 * instance method on the singleton then passes its view on to whichever one is current. Until a
 * style is set the delegate is null, so styling calls do nothing, isEnabled reports true and
 * getCount returns null. Because the delegate is static, switching style affects every caller at
 * once, including views styled later through INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class AppearanceProxy implements ProtocolViewBinder {
    public static final AppearanceProxy INSTANCE = new AppearanceProxy();
    /**
     * Null until setMaterialStyle runs. It is public, so code outside this class can also assign
     * any ProtocolViewBinder here directly.
     */
    public static ProtocolViewBinder delegate;

    private AppearanceProxy() {
    }

    /**
     * True only while the current delegate is a MaterialAppearance; it is false with no delegate
     * set or with the default style.
     */
    public static final boolean isMaterialStyle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return delegate instanceof MaterialAppearance;
    }

    @Override
    public boolean isEnabled() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Reading the static field once into a local means the null check and the call use the
        // same delegate, even if another call replaces the field in between.
        ProtocolViewBinder current = delegate;
        // With no delegate, the proxy reports styling as enabled.
        return current != null ? current.isEnabled() : true;
    }

    @Override
    public void applyAvatar(ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        // Before any style is chosen, the view is left exactly as it is.
        if (current != null) {
            current.applyAvatar(target);
        }
    }

    @Override
    public void applySubtitle(TextView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applySubtitle(target);
        }
    }

    @Override
    public void applyTabs(TabLayout target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyTabs(target);
        }
    }

    @Override
    public void applyIcon(ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyIcon(target);
        }
    }

    /** The header's search and add icons take the icon style. */
    public void applySearchIcon(ImageView target) {
        applyIcon(target);
    }

    /**
     * The add icon is styled the same way as the search icon, through applyIcon, so the same null
     * rule applies.
     */
    public void applyAddIcon(ImageView target) {
        applyIcon(target);
    }

    @Override
    public void applyTitle(TextView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyTitle(target);
        }
    }

    public static final void setMaterialStyle(boolean enabled) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        delegate = null;
        // Each call builds a fresh appearance object even when the style is unchanged; calling
        // setMaterialStyle(false) twice installs a new DefaultAppearance each time, and
        // isMaterialStyle stays false.
        ProtocolViewBinder appearance = enabled ? new MaterialAppearance() : new DefaultAppearance();
        delegate = appearance;
    }

    @Override
    public void applyCaption(TextView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyCaption(target);
        }
    }

    @Override
    public Integer getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        // Boxed so that a missing delegate can be reported as null; a caller that unboxes the
        // result without a check will throw in that state.
        return current != null ? current.getCount() : null;
    }

    @Override
    public void applyBadge(ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyBadge(target);
        }
    }

    @Override
    public void applyOverlay(View container, ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            // Unlike the other forwarding methods, this one passes the container as well as the
            // image view.
            current.applyOverlay(container, target);
        }
    }

    @Override
    public void applyLogo(ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyLogo(target);
        }
    }

    @Override
    public void applyBanner(ImageView target) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProtocolViewBinder current = delegate;
        if (current != null) {
            current.applyBanner(target);
        }
    }
}
