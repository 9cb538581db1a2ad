/*
 * A zero-thickness guideline with one anchor, which every anchor slot points to. It is vertical
 * when orientation is 1 (left anchor) and horizontal otherwise (top anchor). addToSolver places
 * that anchor against the parent container in one of three ways, checked in this order: a fixed
 * offset from the start (guideBegin), a fixed offset from the end (guideEnd), or a fraction of the
 * end (guidePercent). A value set earlier with setGuideValue overrides all three for one pass.
 * updateFromSolver reads the solved position back and stretches the line across the parent. Both
 * do nothing without a parent.
 */
package constraint.widgets;

import java.util.HashMap;

import solver.ArrayRow;
import solver.LinearSystem;
import solver.SolverVariable;

public final class Guideline extends ConstraintWidget {

    /**
     * -1 marks each of the three settings as unset.
     */
    public float guidePercent = -1f;
    public int guideBegin = -1;
    public int guideEnd = -1;

    /**
     * Starts as the top anchor, matching the default orientation 0.
     */
    public ConstraintAnchor anchor = topAnchor;
    public int orientation = 0;
    /**
     * Set by setGuideValue and cleared by addToSolver once that value is pinned. While it is set,
     * the guideline reports itself resolved on both axes.
     */
    public boolean positionChanged = false;

    /**
     * Replaces the inherited anchor list with just the guide anchor and fills every anchorArray
     * slot with it, so any lookup by index reaches the same anchor.
     */
    public Guideline() {
        anchors.clear();
        anchors.add(anchor);
        final int widgetsCount = anchorArray.length;
        for (int i = 0; i < widgetsCount; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return positionChanged;
    }

    @Override
    public final boolean isResolvedVertically() {
        return positionChanged;
    }

    @Override
    public final void updateFromSolver(LinearSystem linearSystem, boolean optimize) {

        if (parent == null) {
            return;
        }

        // Example: a vertical guide solved at 120 inside a parent 800 high gets x 120, width 0 and
        // height 800.
        int position = linearSystem.getVariableValue(anchor);
        if (orientation == 1) {
          x = position;
          y = 0;
          setHeight(parent.getHeight());
          setWidth(0);
        } else {
          x = 0;
          y = position;
          setWidth(parent.getWidth());
          setHeight(0);
        }
    }

    /**
     * addToSolver uses this value on its next pass only if the anchor then reports a final value.
     */
    public final void setGuideValue(int value) {
            anchor.setFinalValue(value);
            positionChanged = true;
    }

    public final void setOrientation(int orientation) {
        // An unchanged orientation returns early, so the anchors are not rebuilt.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        // After the switch, the anchor list, every anchorArray slot and getAnchor all return the
        // new anchor.
        anchors.clear();
        if (this.orientation == 1) {
            anchor = leftAnchor;
        } else {
            anchor = topAnchor;
        }
        anchors.add(anchor);

        final int widgetsCount = anchorArray.length;
        for (int i = 0; i < widgetsCount; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        ConstraintWidgetContainer widgetContainer = (ConstraintWidgetContainer) parent;
        if (widgetContainer == null) {
            return;
        }
        // The defaults use the container's left and right anchors and its horizontal behaviour, as
        // for orientation 1. Orientation 0 switches to top, bottom and vertical behaviour below.
        // Either way, horizontalDimensionFixed is true when the parent wraps content on that axis.
        ConstraintAnchor begin = widgetContainer.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor end = widgetContainer.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget p = parent;
        boolean horizontalDimensionFixed = p != null && p.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            begin = widgetContainer.getAnchor(ConstraintAnchor.Type.TOP);
            end = widgetContainer.getAnchor(ConstraintAnchor.Type.BOTTOM);
            p = parent;
            horizontalDimensionFixed = p != null && p.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // Fixed-value path: the anchor is pinned to the stored value. When the parent wraps
        // content, inequality rows keep it before the parent's end, and also after its start for
        // guideEnd. The flag is then cleared, so later passes fall back to the offset or percent
        // rules.
        if (positionChanged && anchor.hasFinalValue) {
            SolverVariable variable = linearSystem.createVariable(anchor);
            linearSystem.addFixedValue(variable, anchor.getFinalValue());
            if (guideBegin != -1) {
                if (horizontalDimensionFixed) {
                    linearSystem.addGreaterThan(linearSystem.createVariable(end), variable, 0, 5);
                }
            } else if (guideEnd != -1) {
                if (horizontalDimensionFixed) {
                    SolverVariable end_parent = linearSystem.createVariable(end);
                    linearSystem.addGreaterThan(variable, linearSystem.createVariable(begin), 0, 5);
                    linearSystem.addGreaterThan(end_parent, variable, 0, 5);
                }
            }
            positionChanged = false;
            return;
        }
        if (guideBegin != -1) {
            SolverVariable solverVariable = linearSystem.createVariable(this.anchor);
            linearSystem.addEquality(solverVariable,  linearSystem.createVariable(begin), guideBegin, 8);
            if (horizontalDimensionFixed) {
                linearSystem.addGreaterThan(linearSystem.createVariable(end), solverVariable, 0, 5);
            }
        } else if (guideEnd != -1) {
            SolverVariable solverVariable = linearSystem.createVariable(this.anchor);
            SolverVariable variableEnd = linearSystem.createVariable(end);
            // Anchor equals the parent's end minus guideEnd. For example, an end at 400 with
            // guideEnd 50 gives 350.
            linearSystem.addEquality(solverVariable, variableEnd, -guideEnd, 8);
            if (horizontalDimensionFixed) {
                linearSystem.addGreaterThan(solverVariable, linearSystem.createVariable(begin), 0, 5);
                linearSystem.addGreaterThan(variableEnd, solverVariable, 0, 5);
            }
        } else if (guidePercent != -1) {
            SolverVariable solverVariable = linearSystem.createVariable(this.anchor);
            SolverVariable variableEnd = linearSystem.createVariable(end);
            float percent = guidePercent;
            // The row has coefficient -1 for the anchor and percent for the parent's end, so the
            // anchor equals percent times end. For example, an end at 400 with percent 0.25 gives
            // 100.
            ArrayRow row = linearSystem.createRow();
            row.variables.put(solverVariable, -1);
            row.variables.put(variableEnd, percent);
            linearSystem.addConstraint(row);
        }
    }

    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final void copy(ConstraintWidget src, HashMap<ConstraintWidget, ConstraintWidget> map) {
        super.copy(src, map);
        Guideline element = (Guideline) src;
        guidePercent = element.guidePercent;
        guideBegin = element.guideBegin;
        guideEnd = element.guideEnd;
        // setOrientation rebuilds the anchor and anchor slots for the copied orientation. If this
        // copy already has that orientation, its current anchors are kept.
        setOrientation(element.orientation);
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
        // Only the sides along the guideline's own axis map to its anchor: left and right for
        // orientation 1, top and bottom for 0. Every other type, the cross axis included, returns
        // null.
        switch (type) {
            case LEFT:
            case RIGHT: {
                if (orientation == 1) {
                    return anchor;
                }
                break;
            }
            case TOP:
            case BOTTOM: {
                if (orientation == 0) {
                    return anchor;
                }
                break;
            }
            default:
                return null;
        }

        return null;
    }

}
