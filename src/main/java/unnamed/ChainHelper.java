/*
 * Walks one chain of constraint-layout widgets, starting from start and following anchors in one
 * orientation. It records the chain's ends, visible ends, head, match-constraint widgets and
 * weight totals in public fields. As defineChainProperties walks, it rewrites each widget's r0 and
 * q0 entries for this orientation: r0 links consecutive chain members, and q0 links consecutive
 * counted match-constraint members. apply guards the walk with defined, so callers should read the
 * fields only after apply.
 */
package unnamed;

import java.util.ArrayList;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

/**
 * Gathers the properties of one chain of ConstraintWidget widgets along a single orientation. apply runs the
 * walk at most once.
 */
public final class ChainHelper {

    /**
     * First widget in the chain whose visibility is not 8; it stays null when every widget has
     * visibility 8, and lastVisible follows the same rule.
     */
    public ConstraintWidget firstVisible;
    /**
     * Final widget reached by the walk, whatever its visibility.
     */
    public ConstraintWidget last;
    public ConstraintWidget lastVisible;
    /**
     * Leading widget of the chain: last for a horizontal chain in right-to-left mode, otherwise
     * start.
     */
    public ConstraintWidget head;
    /**
     * First and last widgets counted in matchConstraintsCount; lastMatchConstraint is the tail
     * that the walk extends through q0.
     */
    public ConstraintWidget firstMatchConstraint;
    public ConstraintWidget lastMatchConstraint;
    /**
     * Created lazily, so it stays null when no widget has match-constraint mode 0 or 3.
     */
    public ArrayList<ConstraintWidget> weightedMatchConstraints;
    /**
     * Counts every widget walked, including those with visibility 8, while matchConstraintsCount
     * counts only visible widgets in mode 0, 2 or 3.
     */
    public int widgetsCount;
    public int matchConstraintsCount;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexWeights;
    public boolean defined;
    /**
     * Sums only weights above zero; negative weights set hasUndefinedWeights instead.
     */
    public float totalWeight;
    public final ConstraintWidget start;
    public final int orientation;
    public final boolean isRtl;

    public ChainHelper(ConstraintWidget widget, int orientation, boolean isInRtl) {
        totalWeight = 0.0f;
        start = widget;
        this.orientation = orientation;
        isRtl = isInRtl;
    }

    private void defineChainProperties() {
        int orientation = this.orientation;
        // Anchors come in start/end pairs per orientation: orientation 0 uses indexes 0 and 1, and
        // orientation 1 uses 2 and 3.
        int offset = orientation * 2;
        ConstraintWidget start = this.start;
        boolean complex = false;
        ConstraintWidget widget = start;
        ConstraintWidget previous = widget;
        boolean done = false;
        // Walk the chain along connected anchors, resetting links and collecting counts and weights.
        while (!done) {
            this.widgetsCount++;
            ConstraintWidget[] nextInChain = widget.r0;
            ConstraintWidget next = null;
            // Resets this widget's forward links first; they are filled only when a following
            // chain member or counted match-constraint widget is found, so the last ones end as
            // null.
            nextInChain[orientation] = null;
            widget.q0[orientation] = null;
            int visibility = widget.getVisibility();
            ConstraintAnchor[] anchors = widget.mListAnchors;
            if (visibility != 8) {
                ConstraintWidget.DimensionBehaviour behaviour = widget.getDimensionBehaviour(orientation);
                ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                if (behaviour != matchConstraint) {
                    widget.getLength(orientation);
                }
                anchors[offset].getMargin();
                int endOffset = offset + 1;
                anchors[endOffset].getMargin();
                anchors[offset].getMargin();
                anchors[endOffset].getMargin();
                if (this.firstVisible == null) {
                    this.firstVisible = widget;
                }
                this.lastVisible = widget;
                if (widget.mListDimensionBehaviors[orientation] == matchConstraint) {
                    int defaultMode = widget.mResolvedMatchConstraintDefault[orientation];
                    // Modes 0, 2 and 3 are counted, but only 0 and 3 also pass
                    // isMatchConstraintWidget and join the weighted list.
                    if (defaultMode == 0 || defaultMode == 3 || defaultMode == 2) {
                        matchConstraintsCount++;
                        float weight = widget.mWeight[orientation];
                        if (weight > 0.0F) {
                            totalWeight += weight;
                        }
                        // A weight below zero sets hasUndefinedWeights, and zero or above sets
                        // hasDefinedWeights; for weights 2, -1 and 0, totalWeight is 2 and both
                        // flags end true.
                        if (isMatchConstraintWidget(widget, orientation)) {
                            if (weight < 0.0F) {
                                hasUndefinedWeights = true;
                            } else {
                                hasDefinedWeights = true;
                            }
                            if (weightedMatchConstraints == null) {
                                weightedMatchConstraints = new ArrayList<>();
                            }
                            weightedMatchConstraints.add(widget);
                        }
                        if (this.firstMatchConstraint == null) {
                            this.firstMatchConstraint = widget;
                        }
                        ConstraintWidget lastMatch = this.lastMatchConstraint;
                        if (lastMatch != null) {
                            // Appends this widget to the q0 list of counted match-constraint
                            // widgets.
                            lastMatch.q0[orientation] = widget;
                        }
                        this.lastMatchConstraint = widget;
                    }
                    if (orientation == 0) {
                        if (widget.mMatchConstraintDefaultWidth == 0 && widget.mMatchConstraintMinWidth == 0) {
                            int ignored = widget.mMatchConstraintMaxWidth;
                        }
                    } else if (widget.mMatchConstraintDefaultHeight == 0 && widget.mMatchConstraintMinHeight == 0) {
                        int ignored = widget.mMatchConstraintMaxHeight;
                    }
                }
            }
            // Skipped for the first widget, where previous and widget are the same object.
            if (previous != widget) {
                previous.r0[orientation] = widget;
            }
            // Follows the end anchor to its owner and accepts that owner as next only if its start
            // anchor points back to this widget, so a one-way connection ends the chain.
            ConstraintAnchor endTarget = anchors[offset + 1].mTarget;
            if (endTarget != null) {
                ConstraintWidget owner = endTarget.mOwner;
                ConstraintAnchor ownerStartTarget = owner.mListAnchors[offset].mTarget;
                if (ownerStartTarget != null && ownerStartTarget.mOwner == widget) {
                    next = owner;
                }
            }
            // With no two-way link, widget stays as the final member, so after the loop widget
            // holds the chain's last widget.
            if (next == null) {
                next = widget;
                done = true;
            }
            previous = widget;
            widget = next;
        }
        ConstraintWidget firstVisible = this.firstVisible;
        if (firstVisible != null) {
            firstVisible.mListAnchors[offset].getMargin();
        }
        ConstraintWidget lastVisible = this.lastVisible;
        if (lastVisible != null) {
            lastVisible.mListAnchors[offset + 1].getMargin();
        }
        last = widget;
        // In right-to-left horizontal chains, the walk's last widget is the leading one.
        if (orientation == 0 && isRtl) {
            head = widget;
        } else {
            head = start;
        }
        // complex is never set during the walk, so this is true only when both defined and
        // undefined weights were seen.
        hasComplexWeights = hasDefinedWeights && hasUndefinedWeights ? true : complex;
    }

    private static boolean isMatchConstraintWidget(ConstraintWidget widget, int orientation) {
        // Rechecks visibility and behaviour, then accepts only resolved default modes 0 and 3.
        return widget.getVisibility() != 8 && widget.mListDimensionBehaviors[orientation] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (widget.mResolvedMatchConstraintDefault[orientation] == 0 || widget.mResolvedMatchConstraintDefault[orientation] == 3);
    }

    public void apply() {
        // The walk increments counters without resetting them, so a second run would double them;
        // defined keeps later calls from repeating it.
        if (!this.defined) {
            defineChainProperties();
        }
        this.defined = true;
    }
}
