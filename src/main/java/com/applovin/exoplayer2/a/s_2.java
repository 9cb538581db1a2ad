/*
 * Captures a selector and two objects and routes invoke to one of three static handlers. 0 passes
 * an Exception and 1 a String to a_2 handlers, with the event as b_2; any other value hands the
 * pair to kn.k, with the event as x8.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8;

public final class s_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {

    public final int c;
    public final Object d;
    /**
     * Its runtime type must match the branch the selector picks, or the cast throws
     * ClassCastException.
     */
    public final Object e;

    public s_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.a0((b_2.a_2) this.d, (Exception) this.e, (b_2) obj);
                return;
            case 1:
                a_2.d0((b_2.a_2) this.d, (String) this.e, (b_2) obj);
                return;
            default:
                kn.k((x8.a_2) this.d, (dr0.a_2) this.e, (x8) obj);
                return;
        }
    }
}
