// Stand-in for the PremiumHelper (Zipoapps) result of its start-up: a value or the error that
// stopped it.
package com.zipoapps.premiumhelper.util;

public class e0_2<T> {
    public final T value;
    public final Throwable error;

    public e0_2(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
