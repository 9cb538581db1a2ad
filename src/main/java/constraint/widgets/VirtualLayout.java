/*
 * Base class for helpers that lay out their own referenced widgets. It holds the padding, offsets
 * and resolved size that a subclass's measure fills in, plus one reusable Measure object.
 * applyChildConstraint measures one child through a callback taken from the parent container, then
 * copies the measured width, height and baseline onto the child. updateConstraints marks every
 * referenced widget for remeasuring.
 */
package constraint.widgets;

import androidx.constraintlayout.widget.ConstraintLayout;

import analyzer.WidgetMeasurer;

public class VirtualLayout extends HelperWidget {
    public int paddingHorizontal = 0;
    public int paddingVertical = 0;
    public int offsetX = 0;
    public int offsetY = 0;
    public int contentPaddingStart = 0;
    public int contentPaddingEnd = 0;
    public boolean hasChildren = false;
    public int resolvedWidth = 0;
    public int resolvedHeight = 0;
    public final WidgetMeasurer.Measure measurer = new WidgetMeasurer.Measure();
    public WidgetMeasurer.Callback measureCallback = null;

    /**
     * Empty here. CenteredLayer overrides it to compute resolvedWidth and resolvedHeight.
     */
    public void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
    }

    public final void applyChildConstraint(ConstraintWidget widget, DimensionBehaviour horizontalBehaviour, int maxWidth,
                                           DimensionBehaviour verticalBehaviour, int maxHeight) {
        WidgetMeasurer.Callback callback;
        // Takes the measure callback from the parent container until one is set.
        while (true) {
            callback = this.measureCallback;
            if (callback != null) {
                break;
            }
            ConstraintWidget container = this.parent;
            if (container == null) {
                break;
            }
            // The parent is cast to ConstraintWidgetContainer, so this requires the helper's
            // parent to be a container.
            this.measureCallback = ((ConstraintWidgetContainer) container).measureCallback;
        }

        // The single Measure instance is reused for every child, so after the call it holds only
        // the last child's inputs and results.
        WidgetMeasurer.Measure measure = this.measurer;
        measure.horizontalBehaviour = horizontalBehaviour;
        measure.verticalBehaviour = verticalBehaviour;
        measure.horizontalDimension = maxWidth;
        measure.verticalDimension = maxHeight;
        ((ConstraintLayout.b_2) callback).b(widget, measure);
        int width = measure.measuredWidth;
        widget.setWidth(width);
        widget.setHeight(measure.measuredHeight);
        // Baseline presence and distance are copied along with the size.
        widget.hasBaseline = measure.measuredHasBaseline;
        widget.setBaselineDistance(measure.measuredBaseline);
    }

    @Override
    public final void updateConstraints() {
        for (int i = 0; i < this.widgetCount; i++) {
            ConstraintWidget widget = this.widgets[i];
            // Null slots are skipped; only the first widgetCount slots are scanned.
            if (widget != null) {
                widget.needsRemeasure = true;
            }
        }
    }
}
