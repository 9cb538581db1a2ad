/*
 * Mutable holder for two ints, set directly or through the constructor.
 */
package app.finance.dao;

public final class IntPair {
    public int first, second;

    public IntPair() {}

    public IntPair(int a, int b) { first = a; second = b; }
}
