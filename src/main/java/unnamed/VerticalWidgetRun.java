/*
 * Vertical counterpart of a ConstraintLayout dependency-graph run: it holds top (start), bottom
 * (end), baseline and height (dimension) nodes for one widget and resolves them into a vertical
 * offset. buildDependencies reads the widget's height behaviour and anchors, fixes values it
 * already knows and links the nodes to targets in parent or sibling runs. apply then computes
 * height from percent or ratio and positions from margins and bias. applyToWidget writes the
 * resolved top onto the widget; reset and invalidate clear state for a new pass.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

public final class VerticalWidgetRun extends WidgetRun {
    /**
     * Created in buildDependencies only for widgets with a baseline, and used to link the baseline
     * node to start.
     */
    public BaseWrapper dimensionDependency = null;
    /**
     * Baseline position node, typed BASELINE in the constructor and bound to start at the widget's
     * baseline distance.
     */
    public final DependencyNode baseline = new DependencyNode(this);

    @Override
    public void apply(Solver system) {
        int size;
        // A CENTER run, set when both top and bottom are connected outside a chain, is handled
        // entirely by updateRunCenter and returns; START and END runs update that side, then fall
        // through to the size and position logic below.
        switch (this.type) {
            case START:
                updateRunStart(system);
                break;
            case END:
                updateRunEnd(system);
                break;
            case CENTER:
                updateRunCenter(system, this.widget.topAnchor, this.widget.bottomAnchor, 1);
                return;
        }
        if (this.dimension.readyToSolve && !this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            // Percent height: parent height 600 and percentHeight 0.25 give (int)(150 + 0.5) =
            // 150; nothing happens until the parent's height is resolved.
            if (this.widget.defaultHeight == 2) {
                ConstraintWidget parent = this.widget.getParentWidget();
                if (parent != null) {
                    DependencyNode dimension = parent.verticalRun.dimension;
                    if (dimension.resolved) {
                        this.dimension.setValue((int) ((dimension.value * this.widget.percentHeight) + 0.5f));
                    }
                }
            } else if (this.widget.defaultHeight == 3 && this.widget.horizontalRun.dimension.resolved) {
                // Ratio height from a resolved width: sides -1 and 1 divide by the ratio, 0
                // multiplies, any other side yields 0; width 300 and ratio 1.5 on side -1 give
                // 200.
                switch (this.widget.getRatioSide()) {
                    case -1:
                        size = (int) ((this.widget.horizontalRun.dimension.value / this.widget.getRatio()) + 0.5f);
                        break;
                    case 0:
                        size = (int) ((this.widget.horizontalRun.dimension.value * this.widget.getRatio()) + 0.5f);
                        break;
                    case 1:
                        size = (int) ((this.widget.horizontalRun.dimension.value / this.widget.getRatio()) + 0.5f);
                        break;
                    default:
                        size = 0;
                        break;
                }
                this.dimension.setValue(size);
            }
        }
        if (this.start.readyToSolve && this.end.readyToSolve) {
            // Both edges and the height already resolved leaves nothing to compute.
            if (this.start.resolved && this.end.resolved && this.dimension.resolved) {
                return;
            }
            // A spread match-constraint widget outside a chain fills the whole span between its
            // targets: targets 0 and 500 with margins 10 and -10 give start 10, end 490 and height
            // 480.
            if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && (this.widget.matchConstraintMode == 0 && !this.widget.isInChain())) {
                DependencyNode start = (DependencyNode) this.start.dependencies.get(0);
                DependencyNode end = (DependencyNode) this.end.dependencies.get(0);
                int startTarget = start.value + this.start.margin;
                int endTarget = end.value + this.end.margin;
                this.start.setValue(startTarget);
                this.end.setValue(endTarget);
                this.dimension.setValue(endTarget - startTarget);
                return;
            }
            // With dependencyMode 1 the height is the available span capped by extraSpace, e.g.
            // span 300 and extraSpace 200 give 200; there is no return, so the placement below
            // runs once the height is resolved.
            if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.dependencyMode == 1 && this.start.dependencies.size() > 0 && this.end.dependencies.size() > 0) {
                DependencyNode start2 = (DependencyNode) this.start.dependencies.get(0);
                int diff = ((DependencyNode) this.end.dependencies.get(0)).value + this.end.margin - (start2.value + this.start.margin);
                int droppedSize = this.dimension.extraSpace;
                if (diff < droppedSize) {
                    this.dimension.setValue(diff);
                } else {
                    this.dimension.setValue(droppedSize);
                }
            }
            if (this.dimension.resolved && this.start.dependencies.size() > 0 && this.end.dependencies.size() > 0) {
                DependencyNode startDependencyNode = (DependencyNode) this.start.dependencies.get(0);
                DependencyNode endDependencyNode = (DependencyNode) this.end.dependencies.get(0);
                int startPos = this.start.margin + startDependencyNode.value;
                int endPos = endDependencyNode.value + this.end.margin;
                float ratio2 = this.widget.getBias();
                // When both sides point at the same node the margins are dropped and the widget is
                // centred on that node's value.
                if (startDependencyNode == endDependencyNode) {
                    startPos = startDependencyNode.value;
                    endPos = endDependencyNode.value;
                    ratio2 = 0.5f;
                }
                // Bias places the height within the free span and rounds: span 0 to 500, height
                // 100 and bias 0.3 give start (int)(0.5 + 400 * 0.3) = 120 and end 220.
                this.start.setValue((int) ((startPos + 0.5f) + (((endPos - startPos) - this.dimension.value) * ratio2)));
                this.end.setValue(this.start.value + this.dimension.value);
            }
        }
    }

    public VerticalWidgetRun(ConstraintWidget widget) {
        super(widget);
        // Start and end, inherited from WidgetRun, are retyped as the top and bottom edges.
        this.start.type = DependencyNode.Type.TOP;
        this.end.type = DependencyNode.Type.BOTTOM;
        this.baseline.type = DependencyNode.Type.BASELINE;
        this.orientation = 1;
    }

    @Override
    public void buildDependencies() {
        // A fixed height is known before any linking, so it is set first and the resolved branches
        // below can bind edges at fixed offsets.
        if (this.widget.hasFixedHeight) {
            this.dimension.setValue(this.widget.getHeight());
        }
        if (this.dimension.resolved) {
            // Already sized and matching a fixed-height parent: the edges are bound to the
            // parent's edges with the top margin and the negated bottom margin, and nothing else
            // is linked.
            if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                ConstraintWidget parent = this.widget.getParentWidget();
                if (parent != null && parent.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                    bind(this.start, parent.verticalRun.start, this.widget.topAnchor.getMargin());
                    bind(this.end, parent.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                    return;
                }
            }
        } else {
            // The behaviour is refreshed from the widget only on this unresolved path; a resolved
            // run keeps the one stored earlier.
            this.dimensionBehavior = this.widget.getVerticalBehaviour();
            if (this.widget.hasBaseline()) {
                this.dimensionDependency = new BaseWrapper(this);
            }
            if (this.dimensionBehavior != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent2 = this.widget.getParentWidget();
                    if (parent2 != null && parent2.getVerticalBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                        // Matching a fixed parent: height is the parent's minus both margins, e.g.
                        // 800 - 16 - 16 = 768, and the edges are bound to the parent's edges.
                        int top = (parent2.getHeight() - this.widget.topAnchor.getMargin()) - this.widget.bottomAnchor.getMargin();
                        bind(this.start, parent2.verticalRun.start, this.widget.topAnchor.getMargin());
                        bind(this.end, parent2.verticalRun.end, -this.widget.bottomAnchor.getMargin());
                        this.dimension.setValue(top);
                        return;
                    }
                }
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.FIXED) {
                    this.dimension.setValue(this.widget.getHeight());
                }
            }
        }
        // With a known height every anchor case binds the edges at fixed offsets, so no dimension
        // links are made and every branch returns.
        if (this.dimension.resolved && this.widget.hasFixedHeight) {
            if (this.widget.anchors[2].target != null && this.widget.anchors[3].target != null) {
                // In a chain only the margins are stored on the edge nodes and no targets are
                // bound.
                if (this.widget.isInChain()) {
                    this.start.margin = this.widget.anchors[2].getMargin();
                    this.end.margin = -this.widget.anchors[3].getMargin();
                } else {
                    DependencyNode topTarget = resolveAnchor(this.widget.anchors[2]);
                    if (topTarget != null) {
                        bind(this.start, topTarget, this.widget.anchors[2].getMargin());
                    }
                    DependencyNode bottomTarget = resolveAnchor(this.widget.anchors[3]);
                    if (bottomTarget != null) {
                        bind(this.end, bottomTarget, -this.widget.anchors[3].getMargin());
                    }
                    this.start.updateNeeded = true;
                    this.end.updateNeeded = true;
                }
                if (this.widget.hasBaseline()) {
                    bind(this.baseline, this.start, this.widget.getBaselineDistance());
                    return;
                }
                return;
            } else if (this.widget.anchors[2].target != null) {
                DependencyNode target = resolveAnchor(this.widget.anchors[2]);
                if (target != null) {
                    bind(this.start, target, this.widget.anchors[2].getMargin());
                    // Top only: the bottom edge follows the top at exactly the height.
                    bind(this.end, this.start, this.dimension.value);
                    if (this.widget.hasBaseline()) {
                        bind(this.baseline, this.start, this.widget.getBaselineDistance());
                        return;
                    }
                    return;
                }
                return;
            } else if (this.widget.anchors[3].target != null) {
                DependencyNode target2 = resolveAnchor(this.widget.anchors[3]);
                if (target2 != null) {
                    bind(this.end, target2, -this.widget.anchors[3].getMargin());
                    // Bottom only: the top edge sits the height above the bottom, hence the
                    // negated offset.
                    bind(this.start, this.end, -this.dimension.value);
                }
                if (this.widget.hasBaseline()) {
                    bind(this.baseline, this.start, this.widget.getBaselineDistance());
                    return;
                }
                return;
            } else if (this.widget.anchors[4].target != null) {
                DependencyNode target3 = resolveAnchor(this.widget.anchors[4]);
                if (target3 != null) {
                    // Baseline only: the baseline sits on its target, the top is the baseline
                    // distance above it and the bottom is the height below the top.
                    bind(this.baseline, target3, 0);
                    bind(this.start, this.baseline, -this.widget.getBaselineDistance());
                    bind(this.end, this.start, this.dimension.value);
                    return;
                }
                return;
            } else if (!(this.widget instanceof ActionCallback) && this.widget.getParentWidget() != null && this.widget.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                bind(this.start, this.widget.getParentWidget().verticalRun.start, this.widget.getTopMarginValue());
                bind(this.end, this.start, this.dimension.value);
                if (this.widget.hasBaseline()) {
                    bind(this.baseline, this.start, this.widget.getBaselineDistance());
                    return;
                }
                return;
            } else {
                return;
            }
        }
        // An unresolved match-constraint height waits on another run's dimension: in ratio mode 3
        // on this widget's width, unless in a chain or matchConstraintMode is 3, and in percent
        // mode 2 on the parent's height; the dimension then lists start and end as its dependents.
        if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            switch (this.widget.defaultHeight) {
                case 3:
                    if (!this.widget.isInChain() && this.widget.matchConstraintMode != 3) {
                        DependencyNode target4 = this.widget.horizontalRun.dimension;
                        this.dimension.dependencies.add(target4);
                        target4.dependents.add(this.dimension);
                        this.dimension.updateNeeded = true;
                        this.dimension.dependents.add(this.start);
                        this.dimension.dependents.add(this.end);
                        break;
                    }
                    break;
                case 2:
                    ConstraintWidget parent3 = this.widget.getParentWidget();
                    if (parent3 != null) {
                        DependencyNode target5 = parent3.verticalRun.dimension;
                        this.dimension.dependencies.add(target5);
                        target5.dependents.add(this.dimension);
                        this.dimension.updateNeeded = true;
                        this.dimension.dependents.add(this.start);
                        this.dimension.dependents.add(this.end);
                        break;
                    }
                    break;
            }
        } else {
            // Otherwise the dimension node is updated from this run directly.
            this.dimension.update(this);
        }
        if (this.widget.anchors[2].target != null && this.widget.anchors[3].target != null) {
            if (this.widget.isInChain()) {
                this.start.margin = this.widget.anchors[2].getMargin();
                this.end.margin = -this.widget.anchors[3].getMargin();
            } else {
                DependencyNode topTarget2 = resolveAnchor(this.widget.anchors[2]);
                DependencyNode bottomTarget2 = resolveAnchor(this.widget.anchors[3]);
                if (topTarget2 != null) {
                    topTarget2.update(this);
                }
                if (!(bottomTarget2 == null)) {
                    bottomTarget2.update(this);
                }
                // Marks the run as CENTER so apply hands positioning to updateRunCenter with both
                // anchors.
                this.type = WidgetRun.RunType.CENTER;
            }
            if (this.widget.hasBaseline()) {
                connect(this.baseline, this.start, 1, this.dimensionDependency);
            }
        } else if (this.widget.anchors[2].target != null) {
            DependencyNode target6 = resolveAnchor(this.widget.anchors[2]);
            if (target6 != null) {
                bind(this.start, target6, this.widget.anchors[2].getMargin());
                // Unlike the fixed-height branch, end is linked to start through the dimension
                // node with factor 1 rather than at a fixed offset.
                connect(this.end, this.start, 1, this.dimension);
                if (this.widget.hasBaseline()) {
                    connect(this.baseline, this.start, 1, this.dimensionDependency);
                }
                // When both directions are match-constraint with a positive ratio, the height also
                // depends on the horizontal dimension and records this run as its source.
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.getRatio() > 0.0f && this.widget.horizontalRun.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    this.widget.horizontalRun.dimension.dependents.add(this.dimension);
                    this.dimension.dependencies.add(this.widget.horizontalRun.dimension);
                    this.dimension.source = this;
                }
            }
        } else if (this.widget.anchors[3].target != null) {
            DependencyNode target7 = resolveAnchor(this.widget.anchors[3]);
            if (target7 != null) {
                bind(this.end, target7, -this.widget.anchors[3].getMargin());
                // Factor -1 places the top edge the height above the bottom edge.
                connect(this.start, this.end, -1, this.dimension);
                if (this.widget.hasBaseline()) {
                    connect(this.baseline, this.start, 1, this.dimensionDependency);
                }
            }
        } else if (this.widget.anchors[4].target != null) {
            DependencyNode target8 = resolveAnchor(this.widget.anchors[4]);
            if (target8 != null) {
                bind(this.baseline, target8, 0);
                connect(this.start, this.baseline, -1, this.dimensionDependency);
                connect(this.end, this.start, 1, this.dimension);
            }
        } else if (!(this.widget instanceof ActionCallback) && this.widget.getParentWidget() != null) {
            bind(this.start, this.widget.getParentWidget().verticalRun.start, this.widget.getTopMarginValue());
            connect(this.end, this.start, 1, this.dimension);
            if (this.widget.hasBaseline()) {
                connect(this.baseline, this.start, 1, this.dimensionDependency);
            }
            if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.getRatio() > 0.0f && this.widget.horizontalRun.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.widget.horizontalRun.dimension.dependents.add(this.dimension);
                this.dimension.dependencies.add(this.widget.horizontalRun.dimension);
                this.dimension.source = this;
            }
        }
        // A dimension with nothing to wait on is marked ready, which the first check in apply
        // requires.
        if (this.dimension.dependencies.size() == 0) {
            this.dimension.readyToSolve = true;
        }
    }

    @Override
    public void reset() {
        // Clears all four nodes and the group membership so buildDependencies can start from
        // scratch.
        this.runGroup = null;
        this.start.reset();
        this.end.reset();
        this.baseline.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    @Override
    public boolean isResolutionPossible() {
        // Only a match-constraint height in mode 0 counts as directly resolvable; percent, ratio
        // and other modes report false.
        return this.dimensionBehavior != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || this.widget.defaultHeight == 0;
    }

    public void invalidate() {
        // Unlike reset, the group is kept and the dimension keeps its stored value; only its
        // resolved flag is cleared.
        this.resolved = false;
        this.start.reset();
        this.start.resolved = false;
        this.end.reset();
        this.end.resolved = false;
        this.baseline.reset();
        this.baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public String toString() {
        return "VerticalRun " + this.widget.toDebugString();
    }

    @Override
    public void applyToWidget() {
        // Writes the top edge as the widget's vertical offset only once it is resolved; otherwise
        // the widget is left unchanged.
        if (this.start.resolved) {
            this.widget.setVerticalOffset(this.start.value);
        }
    }
}
