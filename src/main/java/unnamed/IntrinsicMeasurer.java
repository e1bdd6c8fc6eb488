package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/**
 * Answers intrinsic size queries for one node by delegating to its current measure policy.
 */
public final class IntrinsicMeasurer {
    public final LayoutNode2 node;
    public final MutableState<MeasurePolicy> measurePolicyState;

    public IntrinsicMeasurer(LayoutNode2 node, MeasurePolicy measurePolicy) {
        this.node = node;
        // The policy is kept in snapshot state, so reads during measurement are observed and a
        // later update can trigger remeasurement.
        this.measurePolicyState = SnapshotStateKt.mutableStateOf(measurePolicy, SnapshotStateKt.structuralEqualityPolicy());
    }

    private final MeasurePolicy getMeasurePolicy() {
        return this.measurePolicyState.getValue();
    }

    private final void setMeasurePolicy(MeasurePolicy measurePolicy) {
        this.measurePolicyState.setValue(measurePolicy);
    }

    /**
     * "Layout" variants measure the primary children and "Intrinsic" variants the secondary ones.
     * The argument is the size on the opposite axis.
     */
    public final int maxHeightForLayoutWidth(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.maxIntrinsicHeight(layoutNode2.getMeasureScope(), layoutNode2.getPrimaryChildren(), i);
    }

    public final int maxWidthForLayoutHeight(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.maxIntrinsicWidth(layoutNode2.getMeasureScope(), layoutNode2.getPrimaryChildren(), i);
    }

    public final int maxHeightForIntrinsicWidth(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.maxIntrinsicHeight(layoutNode2.getMeasureScope(), layoutNode2.getSecondaryChildren(), i);
    }

    public final int maxWidthForIntrinsicHeight(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.maxIntrinsicWidth(layoutNode2.getMeasureScope(), layoutNode2.getSecondaryChildren(), i);
    }

    public final int minHeightForLayoutWidth(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.minIntrinsicHeight(layoutNode2.getMeasureScope(), layoutNode2.getPrimaryChildren(), i);
    }

    public final int minWidthForLayoutHeight(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.minIntrinsicWidth(layoutNode2.getMeasureScope(), layoutNode2.getPrimaryChildren(), i);
    }

    public final int minHeightForIntrinsicWidth(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.minIntrinsicHeight(layoutNode2.getMeasureScope(), layoutNode2.getSecondaryChildren(), i);
    }

    public final int minWidthForIntrinsicHeight(int i) {
        MeasurePolicy measurePolicy = getMeasurePolicy();
        LayoutNode2 layoutNode2 = this.node;
        return measurePolicy.minIntrinsicWidth(layoutNode2.getMeasureScope(), layoutNode2.getSecondaryChildren(), i);
    }

    /**
     * Replaces the policy. Later intrinsic queries on either child list use the new one.
     */
    public final void updateMeasurePolicy(MeasurePolicy measurePolicy) {
        setMeasurePolicy(measurePolicy);
    }
}
