/*
 * On invoke, passes the stored b_2.a_2 and e_2 with the event, cast to b_2, to a_2.N when the
 * selector is 0 and to a_2.c0 otherwise.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e_2;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.a_2 {

    public final int c;
    public final b_2.a_2 d;
    public final e_2 e;

    public p_2(b_2.a_2 callback, int i, e_2 e_2Var) {
        this.c = i;
        this.d = callback;
        this.e = e_2Var;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.N(this.d, this.e, (b_2) obj);
                return;
            default:
                a_2.c0(this.d, this.e, (b_2) obj);
                return;
        }
    }
}
