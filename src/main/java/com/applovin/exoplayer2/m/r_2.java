/*
 * Runnable that branches on the variant code b: 0 casts the three stored objects and passes them
 * to n_2.a_2.e, while any other value passes c as a Runnable, d as a Throwable array and e as a
 * Semaphore to AsyncQueue.b.
 */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.v_2;
import com.google.firebase.firestore.util.AsyncQueue;

import java.util.concurrent.Semaphore;

public final class r_2 implements Runnable {

    public final int b;

    public final Object c;

    public final Object d;

    public final Object e;

    /**
     * The target goes into c, not into d, where the first extra argument is stored.
     */
    public r_2(Object target, int variant, Object first, Object second) {
        this.b = variant;
        this.c = target;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        switch (this.b) {
            case 0:
                n_2.a_2.e((n_2.a_2) this.c, (v_2) this.d, (com.applovin.exoplayer2.c.h) this.e);
                return;
            default:
                Throwable[] errors = (Throwable[]) this.d;
                Semaphore semaphore = (Semaphore) this.e;
                AsyncQueue.b((Runnable) this.c, errors, semaphore);
                return;
        }
    }
}
