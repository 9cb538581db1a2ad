/*
 * A widget that keeps a growable array of referenced widgets, with widgetCount slots in use. add
 * skips null and the helper itself, and doubles the array when it is full. copy rebuilds the list
 * through a map from source widgets to their copies. addWidgetsToSolver registers each referenced
 * widget in a solver pass without duplicates, then collects their dependents for the given
 * orientation.
 */
package constraint.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import analyzer.SolverPass;
import analyzer.WidgetSolver;

public class HelperWidget extends ConstraintWidget implements Solver {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    public final void addWidgetsToSolver(int orientation, ArrayList results, SolverPass pass) {
        int size = widgetCount;
        for (int i = 0; i < size; ++i) {
            ConstraintWidget widget = widgets[i];
            ArrayList<ConstraintWidget> widgetList = pass.widgets;
            // The contains check keeps each widget in the pass list once, even when several
            // helpers reference it.
            if (!widgetList.contains(widget)) {
                widgetList.add(widget);
            }
        }

        final int widgetsCount = widgetCount;
        for (int i = 0; i < widgetsCount; ++i) {
            WidgetSolver.findDependents(widgets[i], orientation, results, pass);
        }
    }

    @Override
    public final void add(ConstraintWidget widget) {
        if (widget != this && widget != null) {
            int newCount = widgetCount + 1;
            ConstraintWidget[] current = widgets;
            // Example: with a capacity of 4 and 4 widgets stored, the fifth add copies them into
            // an 8-slot array.
            if (newCount > current.length) {
                widgets = Arrays.copyOf(current, current.length * 2);
            }

            ConstraintWidget[] grown = widgets;
            int i = widgetCount;
            grown[i] = widget;
            widgetCount = i + 1;
        }
    }

    @Override
    public final void removeAll() {
        widgetCount = 0;
        // Slots are cleared to null, but the array keeps its grown capacity.
        Arrays.fill(widgets, null);
    }

    @Override
    public void updateConstraints() {
    }

    @Override
    public void copy(ConstraintWidget constraintWidget, HashMap<ConstraintWidget, ConstraintWidget> hashmap) {
        super.copy(constraintWidget, hashmap);
        HelperWidget source = (HelperWidget) constraintWidget;
        // Only the count is reset; add then overwrites the slots in order. A source widget missing
        // from the map comes back null and add skips it, so the copy can hold fewer widgets than
        // the source.
        widgetCount = 0;
        for (int i = 0; i < source.widgetCount; ++i) {
            add(hashmap.get(source.widgets[i]));
        }
    }
}
