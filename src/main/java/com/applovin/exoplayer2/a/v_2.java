package com.applovin.exoplayer2.a;

/**
 * Holds a b_2.a_2 and a selector; invoke passes it and the event, cast to b_2, to a_2.M for
 * selector 0 and to a_2.P for any other value.
 */
public final class v_2 implements com.applovin.exoplayer2.l.p_2.a_2 {

    public final int c;
    public final b_2.a_2 d;

    public v_2(b_2.a_2 callback, int i) {
        this.c = i;
        this.d = callback;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.M(this.d, (b_2) obj);
                return;
            default:
                a_2.P(this.d, (b_2) obj);
                return;
        }
    }
}
