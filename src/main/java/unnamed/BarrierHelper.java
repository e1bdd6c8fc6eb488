/*
 * Places a Barrier in the constraint dependency graph. addDependencies must run first: it makes
 * the barrier's start node depend on one edge of each referenced widget, and makes the barrier's
 * own start and end nodes depend on that start. update then resolves start from the nearest or
 * farthest of those edges plus the margin. applyToWidget copies the result into the widget's
 * horizontal or vertical position. Barrier types 0 to 3 are left, right, top and bottom.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;

/**
 * Handle the Barrier custom widget
 */
public final class BarrierHelper extends WidgetRun {

    public BarrierHelper(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void clear() {
        // This run keeps its result in the start node, so clearing that node and the run group
        // resets the run.
        this.runGroup = null;
        this.start.clear();
    }

    @Override
    public void update(Solver solver) {
        Barrier barrier = (Barrier) mWidget;
        int barrierType = barrier.getBarrierType();
        // -1 marks that no minimum has been seen yet. Example: dependency values 10 and 40 with
        // margin 8 resolve a left or top barrier to 18 and a right or bottom one to 48; with no
        // dependencies they resolve to margin - 1 and margin.
        int minDistance = -1;
        int maxDistance = 0;
        for (DependencyNode node : start.dependencies) {
            int value = node.value;
            if (minDistance == -1 || value < minDistance) {
                minDistance = value;
            }
            // maxDistance starts at 0, so the maximum never goes below zero.
            if (maxDistance < value) {
                maxDistance = value;
            }
        }
        // left (0) and top (2) barriers follow the nearest dependency, the others the farthest
        if (barrierType == 0 || barrierType == 2) {
            start.resolve(minDistance + barrier.getMargin());
        } else {
            start.resolve(maxDistance + barrier.getMargin());
        }
    }

    /**
     * Two-way link: start lists the node as a target and the node lists start as a dependency, so
     * the node depends on the barrier's position.
     */
    private void linkToBarrier(DependencyNode relativeNode) {
        start.targets.add(relativeNode);
        relativeNode.dependencies.add(start);
    }

    @Override
    public void applyToWidget() {
        if (mWidget instanceof Barrier) {
            int barrierType = ((Barrier) mWidget).getBarrierType();
            // Types 0 and 1 are horizontal; every other type, 2 and 3 included, sets the vertical
            // position.
            if (barrierType == 0 || barrierType == 1) {
                mWidget.setHorizontalPosition(start.value);
            } else {
                mWidget.setVerticalPosition(start.value);
            }
        }
    }

    @Override
    public void addDependencies() {
        if (mWidget instanceof Barrier) {
            // start delegates its update to this run; a type outside 0 to 3 adds no links at
            // all.
            start.delegateToWidgetRun = true;

            Barrier barrier = (Barrier) mWidget;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidget = barrier.allowsGoneWidget();

            // Each case reads one edge of every referenced widget: left uses the horizontal start,
            // right the horizontal end, top the vertical start and bottom the vertical end. Each
            // link goes both ways, as in linkToBarrier.
            switch (barrierType) {
                case 0: // left
                    start.type = DependencyNode.Type.LEFT;

                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget barrierTarget = barrier.mWidgets[i];
                        // visibility 8 marks a gone widget
                        if (allowsGoneWidget
                                || barrierTarget.getVisibility() != 8) {
                            DependencyNode target = barrierTarget.horizontalRun.start;
                            target.targets.add(start);
                            start.dependencies.add(target);
                        }
                    }

                    // The barrier's own start and end nodes both depend on the barrier position,
                    // so the barrier widget sits on that one value.
                    linkToBarrier(mWidget.horizontalRun.start);
                    linkToBarrier(mWidget.horizontalRun.end);

                    break;
                case 1: // right
                    start.type = DependencyNode.Type.RIGHT;

                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget barrierTarget = barrier.mWidgets[i];
                        if (allowsGoneWidget
                                || barrierTarget.getVisibility() != 8) {
                            DependencyNode target = barrierTarget.horizontalRun.end;
                            target.targets.add(start);
                            start.dependencies.add(target);
                        }
                    }

                    linkToBarrier(mWidget.horizontalRun.start);
                    linkToBarrier(mWidget.horizontalRun.end);

                    break;
                case 2: // top
                    start.type = DependencyNode.Type.TOP;

                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget barrierTarget = barrier.mWidgets[i];
                        if (allowsGoneWidget
                                || barrierTarget.getVisibility() != 8) {
                            DependencyNode target = barrierTarget.verticalRun.start;
                            target.targets.add(start);
                            start.dependencies.add(target);
                        }
                    }

                    linkToBarrier(mWidget.verticalRun.start);
                    linkToBarrier(mWidget.verticalRun.end);

                    break;
                case 3: // bottom
                    start.type = DependencyNode.Type.BOTTOM;

                    for (int i = 0; i < barrier.mWidgetsCount; i++) {
                        ConstraintWidget barrierTarget = barrier.mWidgets[i];
                        if (allowsGoneWidget
                                || barrierTarget.getVisibility() != 8) {
                            DependencyNode target = barrierTarget.verticalRun.end;
                            target.targets.add(start);
                            start.dependencies.add(target);
                        }
                    }

                    linkToBarrier(mWidget.verticalRun.start);
                    linkToBarrier(mWidget.verticalRun.end);

                    break;
            }
        }
    }

    @Override
    public boolean supportsWrapComputation() {
        // Returning false keeps this run out of wrap-size computation.
        return false;
    }
}
