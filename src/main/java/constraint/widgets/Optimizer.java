/*
 * Static helpers for the layout solver. applyMatchConstraints resolves a MATCH_PARENT child
 * directly from the container's size and the child's margins. On each axis where the container
 * does not wrap content, it fixes the anchor values and writes the position and size onto the
 * child. hasFlag tests a bit mask.
 */
package constraint.widgets;

import solver.LinearSystem;

public final class Optimizer {
    public static final boolean[] usedFlags = new boolean[3];

    public static void applyMatchConstraints(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget child) {
        // Both resolutions start at -1. An axis resolved below ends at 2; the other stays -1.
        child.horizontalResolution = -1;
        child.verticalResolution = -1;
        ConstraintWidget.DimensionBehaviour container_behaviorW = container.dimensionBehaviours[0];
        ConstraintWidget.DimensionBehaviour wrapContent = ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        if (container_behaviorW != wrapContent && child.dimensionBehaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor anchorStartX = child.leftAnchor;
            int posX1 = anchorStartX.margin;
            // Example: container width 300, left margin 10 and right margin 20 give x 10, a right
            // edge at 280 and width 270. With a minWidth of 300 the width becomes 300, while the
            // right anchor stays fixed at 280.
            int posX2 = container.getWidth() - child.rightAnchor.margin;
            ConstraintAnchor anchorEndX = child.rightAnchor;
            anchorStartX.solverVariable = system.createVariable(anchorStartX);
            anchorEndX.solverVariable = system.createVariable(anchorEndX);
            system.addFixedValue(anchorStartX.solverVariable, posX1);
            system.addFixedValue(anchorEndX.solverVariable, posX2);
            child.horizontalResolution = 2;
            child.x = posX1;
            int width = posX2 - posX1;
            child.width = width;
            int minWidth = child.minWidth;
            if (width < minWidth) {
                child.width = minWidth;
            }
        }

        if (container.dimensionBehaviours[1] != wrapContent && child.dimensionBehaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintAnchor anchorStartY = child.topAnchor;
            int posY1 = anchorStartY.margin;
            int posY2 = container.getHeight() - child.bottomAnchor.margin;
            ConstraintAnchor anchorEndY = child.bottomAnchor;
            anchorStartY.solverVariable = system.createVariable(anchorStartY);
            anchorEndY.solverVariable = system.createVariable(anchorEndY);
            system.addFixedValue(anchorStartY.solverVariable, posY1);
            system.addFixedValue(anchorEndY.solverVariable, posY2);
            int baseline = child.baselineDistance;
            // The baseline anchor is fixed at top plus the baseline distance when that distance is
            // positive or the child's visibility is 8.
            if (baseline > 0 || child.visibility == 8) {
                ConstraintAnchor anchor_baseline = child.baselineAnchor;
                anchor_baseline.solverVariable = system.createVariable(anchor_baseline);
                system.addFixedValue(anchor_baseline.solverVariable, baseline + posY1);
            }
            child.verticalResolution = 2;
            child.y = posY1;
            int height = posY2 - posY1;
            child.height = height;
            int minHeight = child.minHeight;
            // As on the x axis, the minimum only raises the stored height; the bottom anchor keeps
            // its fixed value.
            if (height < minHeight) {
                child.height = minHeight;
            }
        }
    }

    public static final boolean hasFlag(int flags, int flag) {
        // True only when every bit of flag is set in flags. For example, flags 0b0110 with flag
        // 0b0010 gives true, and with flag 0b0011 gives false.
        return (flags & flag) == flag;
    }
}
