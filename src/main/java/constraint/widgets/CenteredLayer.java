/*
 * A virtual layout that sizes itself around its first child plus padding, then pins that child's
 * four sides to its own with centred biases. measure builds the content size from the child and
 * the padding, applies the minimum size, and resolves each axis by its mode. addToSolver adds the
 * centring constraints after the base constraints. Only widgets[0] is used; other children affect
 * neither size nor position.
 */
package constraint.widgets;

import solver.LinearSystem;

public final class CenteredLayer extends VirtualLayout {
    @Override
    public final void measure(int widthMode, int widthSize, int heightMode, int heightSize) {
        int maxWidth = 0;
        int maxHeight = 0;
        // Despite the names, paddingLeft builds the width total (start plus end content padding)
        // and paddingRight the height total (paddingHorizontal plus paddingVertical).
        int paddingLeft = this.contentPaddingStart + this.contentPaddingEnd;
        int paddingRight = this.paddingHorizontal + this.paddingVertical;
        if (this.widgetCount > 0) {
            maxWidth = 0 + this.widgets[0].getWidth();
            maxHeight = this.widgets[0].getHeight();
            paddingLeft += maxWidth;
            paddingRight += maxHeight;
        }

        // Example: a 100x40 child, start and end padding of 8 each, paddingHorizontal plus
        // paddingVertical of 10, and minimums of 0 give 116 wide and 50 high.
        maxWidth = Math.max(this.minWidth, paddingLeft);
        maxHeight = Math.max(this.minHeight, paddingRight);
        // Modes: Integer.MIN_VALUE = at most, 1073741824 = exactly, 0 = unspecified.
        int sizeX = maxWidth;
        // With at-most mode and a widthSize of 80, the 116 above becomes 80. Exactly mode takes
        // widthSize as given. Any mode value outside the three yields 0.
        switch (widthMode) {
            case Integer.MIN_VALUE:
                sizeX = Math.min(maxWidth, widthSize);
                break;
            case 1073741824:
                sizeX = widthSize;
                break;
            case 0:
                sizeX = maxWidth;
                break;
            default:
                sizeX = 0;
        }

        int sizeY = maxHeight;
        switch (heightMode) {
            case Integer.MIN_VALUE:
                sizeY = Math.min(maxHeight, heightSize);
                break;
            case 1073741824:
                sizeY = heightSize;
                break;
            case 0:
                sizeY = maxHeight;
                break;
            default:
                sizeY = 0;
        }

        // The resolved sizes are stored and also applied as this widget's size. hasChildren
        // records whether any widget is referenced.
        this.resolvedWidth = sizeX;
        this.resolvedHeight = sizeY;
        this.setWidth(sizeX);
        this.setHeight(sizeY);
        int count = this.widgetCount;
        boolean hasChildren = count > 0;
        this.hasChildren = hasChildren;
    }

    @Override
    public final void addToSolver(LinearSystem system, boolean optimize) {
        super.addToSolver(system, optimize);
        if (this.widgetCount > 0) {
            ConstraintWidget child = this.widgets[0];
            // The child's existing constraints are reset before connecting. Each side then
            // connects to the same side of this layer with no margin. With both biases at 0.5, a
            // child smaller than the layer sits in its middle.
            child.resetAllConstraints();
            child.horizontalBias = 0.5f;
            child.verticalBias = 0.5f;
            child.connect(ConstraintAnchor.Type.LEFT, this, ConstraintAnchor.Type.LEFT, 0);
            child.connect(ConstraintAnchor.Type.RIGHT, this, ConstraintAnchor.Type.RIGHT, 0);
            child.connect(ConstraintAnchor.Type.TOP, this, ConstraintAnchor.Type.TOP, 0);
            child.connect(ConstraintAnchor.Type.BOTTOM, this, ConstraintAnchor.Type.BOTTOM, 0);
        }
    }
}
