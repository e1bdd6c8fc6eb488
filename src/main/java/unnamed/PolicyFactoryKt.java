/*
 * Builds a new ViewStyle from header, footer, secure-policy, divider and badge values.
 * createPolicy only null-checks the receiver, while the $default variant reads any omitted
 * argument from it.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.window.SecureFlagPolicy;

public final class PolicyFactoryKt {
    public static final ViewStyle createPolicy(ViewStyle viewStyle, boolean showHeader, boolean showFooter, SecureFlagPolicy securePolicy, boolean showDivider, boolean showBadge) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Throws naming the parameter when either reference is null.
        Intrinsics.checkNotNullParameter(viewStyle, "<this>");
        Intrinsics.checkNotNullParameter(securePolicy, "securePolicy");
        return new ViewStyle(showHeader, showFooter, securePolicy, showDivider, showBadge);
    }

    public static ViewStyle createPolicy$default(ViewStyle viewStyle, boolean showHeader, boolean showFooter, SecureFlagPolicy securePolicy, boolean showDivider, boolean showBadge, int i, Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Bits 1, 2, 4, 8 and 16 mark header, footer, policy, divider and badge as omitted. For
        // example, i = 5 takes the header and the alignment policy from viewStyle and keeps the
        // caller's footer, divider and badge.
        if ((i & 1) != 0) {
            showHeader = viewStyle.getShowHeader();
        }
        if ((i & 2) != 0) {
            showFooter = viewStyle.getShowFooter();
        }
        boolean resolvedShowFooter = showFooter;
        if ((i & 4) != 0) {
            securePolicy = viewStyle.getAlignment();
        }
        SecureFlagPolicy resolvedPolicy = securePolicy;
        if ((i & 8) != 0) {
            showDivider = viewStyle.getShowDivider();
        }
        boolean resolvedShowDivider = showDivider;
        if ((i & 16) != 0) {
            showBadge = viewStyle.getShowBadge();
        }
        return createPolicy(viewStyle, showHeader, resolvedShowFooter, resolvedPolicy, resolvedShowDivider, showBadge);
    }
}
