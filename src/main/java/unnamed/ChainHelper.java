package unnamed;

import java.util.ArrayList;

/**
 * Gathers the properties of one chain of ff0 widgets along a single orientation. apply runs the
 * walk at most once.
 */
public final class ChainHelper {

    public ff0 firstVisible;
    public ff0 last;
    public ff0 lastVisible;
    public ff0 head;
    public ff0 firstMatchConstraint;
    public ff0 lastMatchConstraint;
    public ArrayList<ff0> weightedMatchConstraints;
    public int widgetsCount;
    public int matchConstraintsCount;
    public boolean hasUndefinedWeights;
    public boolean hasDefinedWeights;
    public boolean hasComplexWeights;
    public boolean defined;
    public float totalWeight;
    public final ff0 start;
    public final int orientation;
    public final boolean isRtl;

    public ChainHelper(ff0 widget, int orientation, boolean isInRtl) {
        totalWeight = 0.0f;
        start = widget;
        this.orientation = orientation;
        isRtl = isInRtl;
    }

    private void defineChainProperties() {
        int orientation = this.orientation;
        // Anchors come in start/end pairs per orientation, at offset and offset + 1. Orientation 0
        // uses indices 0 and 1, and orientation 1 uses 2 and 3.
        int offset = orientation * 2;
        ff0 start = this.start;
        boolean complex = false;
        ff0 widget = start;
        ff0 previous = widget;
        boolean done = false;
        // Walk the chain along connected anchors, resetting links and collecting counts and weights.
        while (!done) {
            this.widgetsCount++;
            ff0[] nextInChain = widget.r0;
            ff0 next = null;
            // Clears links left from an earlier pass, so only this walk's next and
            // match-constraint links remain.
            nextInChain[orientation] = null;
            widget.q0[orientation] = null;
            int visibility = widget.W();
            qe0[] anchors = widget.T;
            // Widgets with visibility 8 still count in widgetsCount and stay linked in the chain,
            // but they skip all visible and match-constraint bookkeeping.
            if (visibility != 8) {
                ff0.b behaviour = widget.w(orientation);
                ff0.b matchConstraint = ff0.b.MATCH_CONSTRAINT;
                if (behaviour != matchConstraint) {
                    widget.H(orientation);
                }
                anchors[offset].f();
                int endOffset = offset + 1;
                anchors[endOffset].f();
                anchors[offset].f();
                anchors[endOffset].f();
                if (this.firstVisible == null) {
                    this.firstVisible = widget;
                }
                this.lastVisible = widget;
                if (widget.W[orientation] == matchConstraint) {
                    int defaultMode = widget.v[orientation];
                    // Modes 0, 3 and 2 count toward matchConstraintsCount, but only modes 0 and 3
                    // go into weightedMatchConstraints.
                    if (defaultMode == 0 || defaultMode == 3 || defaultMode == 2) {
                        matchConstraintsCount++;
                        float weight = widget.p0[orientation];
                        // Only positive weights add to totalWeight. For example, three mode-0
                        // widgets weighted 1.5, -1 and 2 give totalWeight 3.5 and set both weight
                        // flags, which makes hasComplexWeights true.
                        if (weight > 0.0F) {
                            totalWeight += weight;
                        }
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
                        // Threads the match-constraint widgets together through q0 in chain order.
                        ff0 lastMatch = this.lastMatchConstraint;
                        if (lastMatch != null) {
                            lastMatch.q0[orientation] = widget;
                        }
                        this.lastMatchConstraint = widget;
                    }
                    if (orientation == 0) {
                        if (widget.t == 0 && widget.w == 0) {
                            int ignored = widget.x;
                        }
                    } else if (widget.u == 0 && widget.z == 0) {
                        int ignored = widget.A;
                    }
                }
            }
            if (previous != widget) {
                previous.r0[orientation] = widget;
            }
            // Moves on only when the link is mutual: this widget's end anchor targets the owner,
            // and the owner's start anchor targets this widget. A one-sided link ends the chain.
            qe0 endTarget = anchors[offset + 1].f;
            if (endTarget != null) {
                ff0 owner = endTarget.d;
                qe0 ownerStartTarget = owner.T[offset].f;
                if (ownerStartTarget != null && ownerStartTarget.d == widget) {
                    next = owner;
                }
            }
            if (next == null) {
                next = widget;
                done = true;
            }
            previous = widget;
            widget = next;
        }
        ff0 firstVisible = this.firstVisible;
        if (firstVisible != null) {
            firstVisible.T[offset].f();
        }
        ff0 lastVisible = this.lastVisible;
        if (lastVisible != null) {
            lastVisible.T[offset + 1].f();
        }
        last = widget;
        // For horizontal chains in RTL the head is the last widget reached. Otherwise it is start.
        if (orientation == 0 && isRtl) {
            head = widget;
        } else {
            head = start;
        }
        hasComplexWeights = hasDefinedWeights && hasUndefinedWeights ? true : complex;
    }

    private static boolean isMatchConstraintWidget(ff0 widget, int orientation) {
        return widget.W() != 8 && widget.W[orientation] == ff0.b.MATCH_CONSTRAINT && (widget.v[orientation] == 0 || widget.v[orientation] == 3);
    }

    public void apply() {
        // The counters are only ever incremented, so a second walk would double them. The defined
        // flag prevents that.
        if (!this.defined) {
            defineChainProperties();
        }
        this.defined = true;
    }
}
