/*
 * Lays out one child of a constraint layout so it fills the horizontal gap between two sibling
 * references and spans the parent's full height. The two references are captured at construction
 * and read each time the constraint block runs. constrainAs calls invoke, which forwards to
 * applyConstraints.
 */
package unnamed;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

public final class AnchorBetweenConstraints implements Function1 {
    /**
     * Sibling whose end edge bounds the gap on the start side; $secondBadge bounds it on the end
     * side.
     */
    public final ConstrainedLayoutReference $firstTitle;
    public final ConstrainedLayoutReference $secondBadge;

    public AnchorBetweenConstraints(ConstrainedLayoutReference constraintRef, ConstrainedLayoutReference constraintRef2) {
        this.$firstTitle = constraintRef;
        this.$secondBadge = constraintRef2;
    }

    /**
     * Fill-to-constraints width stretches between the two anchors minus their margins: if
     * $firstTitle ends at 100 and $secondBadge starts at 300, the width is (300 − 13) − (100 + 7)
     * = 180. Top and bottom are both tied to the parent, which centers the child vertically. By
     * Kotlin's $default bitmask, mask 6 leaves both margins at their defaults, so the 0.0f values
     * are ignored, while mask 4 keeps the given margin and defaults only the gone margin.
     */
    public final void applyConstraints(ConstrainScope constraintScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter((Object)constraintScope, "$this$constrainAs");
        constraintScope.setWidth(Dimension.Companion.getFillToConstraints());
        HorizontalLinks.linkTo$default(constraintScope.getTop(), constraintScope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getBottom(), constraintScope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        HorizontalLinks.linkTo$default(constraintScope.getStart(), this.$firstTitle.getEnd(), Dimens.dp(7), 0.0f, 4, null);
        HorizontalLinks.linkTo$default(constraintScope.getEnd(), this.$secondBadge.getStart(), Dimens.dp(13), 0.0f, 4, null);
    }

    @Override
    public Object invoke(Object object) {
        // Casts the argument to ConstrainScope, so any other type throws ClassCastException, and
        // returns Unit as Function1 requires.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.applyConstraints((ConstrainScope)object);
        return Unit.INSTANCE;
    }
}
