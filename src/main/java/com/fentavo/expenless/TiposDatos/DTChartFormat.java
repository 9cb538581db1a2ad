/*
 * Bundles the styling values for one chart: background, line and dot colours, a dash setting, bar
 * colours for the positive, negative and disabled cases, a line fill colour and a label-rotation
 * flag. Every value is a plain int or boolean passed through getters and setters.
 */
package com.fentavo.expenless.TiposDatos;

public class DTChartFormat {
    private int bkgResId;
    private int lineColorId;
    private int dotsColor;
    private boolean enabledDashLine;
    /**
     * The four bar colours cover each combination of negative value and disabled state; the code
     * that reads them decides which one applies.
     */
    private int colorBar;
    private int colorBarNegative;
    private int colorBarDisabled;
    private int colorBarNegativeDisabled;
    private int lineChartFillColor;
    private boolean rotateLabel = false; //campo para marcar que el label debería rotarse.

    /**
     * Sets only the four line-related values. The bar colours and fill colour stay 0 and
     * rotateLabel stays false until their setters run, so callers who need them must set them
     * after construction.
     */
    public DTChartFormat(int bkgResId, int lineColorId, int dotsColor, boolean enabledDashLine) {
        this.bkgResId = bkgResId;
        this.lineColorId = lineColorId;
        this.dotsColor = dotsColor;
        this.enabledDashLine = enabledDashLine;
    }

    public int getBkgResId() {
        return bkgResId;
    }

    public int getColorBar() {
        return colorBar;
    }

    public int getColorBarDisabled() {
        return colorBarDisabled;
    }

    public int getColorBarNegative() {
        return colorBarNegative;
    }

    public int getColorBarNegativeDisabled() {
        return colorBarNegativeDisabled;
    }

    public int getDotsColor() {
        return dotsColor;
    }

    public int getLineChartFillColor() {
        return lineChartFillColor;
    }

    public int getLineColorId() {
        return lineColorId;
    }

    public boolean isEnabledDashLine() {
        return enabledDashLine;
    }

    public boolean isRotateLabel() {
        return rotateLabel;
    }

    public void setBkgResId(int bkgResId) {
        this.bkgResId = bkgResId;
    }

    public void setColorBar(int colorBar) {
        this.colorBar = colorBar;
    }

    public void setColorBarDisabled(int colorBarDisabled) {
        this.colorBarDisabled = colorBarDisabled;
    }

    public void setColorBarNegative(int colorBarNegative) {
        this.colorBarNegative = colorBarNegative;
    }

    public void setColorBarNegativeDisabled(int colorBarNegativeDisabled) {
        this.colorBarNegativeDisabled = colorBarNegativeDisabled;
    }

    public void setDotsColor(int dotsColor) {
        this.dotsColor = dotsColor;
    }

    public void setEnabledDashLine(boolean enabledDashLine) {
        this.enabledDashLine = enabledDashLine;
    }

    public void setLineChartFillColor(int lineChartFillColor) {
        this.lineChartFillColor = lineChartFillColor;
    }

    public void setLineColorId(int lineColorId) {
        this.lineColorId = lineColorId;
    }

    public void setRotateLabel(boolean rotateLabel) {
        this.rotateLabel = rotateLabel;
    }

    /**
     * Leaves every value at 0 or false, including the four that the other constructor takes.
     */
    public DTChartFormat() {
    }
}
