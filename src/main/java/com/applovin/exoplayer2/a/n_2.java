/*
 * Captures a selector and two objects. On invoke it forwards them, with the event argument, to
 * a_2.G when the selector is 0 and to kn.r for any other value, casting each object to the type
 * that handler expects.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8;

public final class n_2 implements com.applovin.exoplayer2.l.p_2.a_2, r80.a_2 {

    public final int c;
    public final Object d;
    public final Object e;

    public n_2(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.G((b_2.a_2) this.d, (e_2) this.e, (b_2) obj);
                return;
            default:
                kn.r((x8.a_2) this.d, (Exception) this.e, (x8) obj);
                return;
        }
    }
}
