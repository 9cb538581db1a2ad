/*
 * A plain mutable holder with no checks: each field is set and read through its own getter and
 * setter. It is Serializable, so a whole block can be stored or passed as one object. The two
 * print methods build text from the current field values.
 */
package com.fentavo.expenless.TiposDatos;

import java.io.Serializable;

/** A block of recognised receipt text with its bounding box. */
public class DTBlock implements Serializable {
    private int bloqueId;
    private String text;
    private int top;
    private int bottom;
    private int left;
    private int right;

    public int getBloqueId() {
        return bloqueId;
    }

    public void setBloqueId(int bloqueId) {
        this.bloqueId = bloqueId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    /** The block for the log: id, box and text. */
    public String printBlock() {
        // The box is printed as left, top, right, bottom, so id 3, box edges 10, 20, 110, 40 and
        // text TOTAL give "3 [10,20,110,40] TOTAL"; a null text prints as null.
        return bloqueId + " [" + left + "," + top + "," + right + "," + bottom + "] " + text;
    }

    /** The block's text alone. */
    public String printBlockSimple() {
        return text;
    }
}
