/*
 * A widget that holds a list of child widgets and passes some operations on to them. reset clears
 * the list before the base reset. resetSolverVariables resets the group's own variables, then each
 * child's. updateGroupChildren walks nested groups recursively.
 */
package constraint.widgets;

import cache.SolverCache;

import java.util.ArrayList;

public class WidgetGroup extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        // Clearing the list drops the children from the group without resetting the children
        // themselves.
        this.children.clear();
        super.reset();
    }

    @Override
    public final void resetSolverVariables(SolverCache system) {
        super.resetSolverVariables(system);

        final int size = this.children.size();
        for (int i = 0; i < size; ++i) {
            ConstraintWidget widget = this.children.get(i);
            // Each child is reset with the same cache passed to the group.
            widget.resetSolverVariables(system);
        }

    }

    public void updateGroupChildren() {
        if (this.children == null) {
            return;
        }

        final int size = this.children.size();
        for (int i = 0; i < size; ++i) {
            ConstraintWidget widget = this.children.get(i);
            // Only nested WidgetGroup children are visited; other children are skipped. At this
            // level the traversal changes nothing.
            if (widget instanceof WidgetGroup) {
                ((WidgetGroup) widget).updateGroupChildren();
            }
        }
    }
}
