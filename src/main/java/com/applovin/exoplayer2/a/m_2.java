/*
 * Bundles an int selector and three captured objects so one class can serve three callback
 * interfaces. invoke uses the selector to pick one of three static handlers and passes the stored
 * objects plus the event argument. get ignores the selector and calls LocalStore.f with the three
 * objects.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.j.h;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8;
import com.yandex.mobile.ads.impl.yv;

public final class m_2 implements com.applovin.exoplayer2.l.p_2.a_2, Supplier, r80.a_2 {

    /**
     * Read only by invoke: 0 and 1 pick the two a_2 handlers, and any other value falls through to
     * kn.D.
     */
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * The selector is the second argument here, while the sibling classes take it first.
     */
    public m_2(Object obj, int i, Object obj2, Object obj3) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
        this.f = obj3;
    }

    @Override
    public final Object get() {
        // The casts require d, e and f to hold a LocalStore, RemoteEvent and SnapshotVersion;
        // anything else throws ClassCastException.
        return LocalStore.f((LocalStore) this.d, (RemoteEvent) this.e, (SnapshotVersion) this.f);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a_2.h0((b_2.a_2) this.d, (ad) this.e, (h) this.f, (b_2) obj);
                return;
            case 1:
                a_2.E((b_2.a_2) this.d, (j_2) this.e, (com.applovin.exoplayer2.h.m_2) this.f, (b_2) obj);
                return;
            default:
                kn.D((x8.a_2) this.d, (yv) this.e, (cn) this.f, (x8) obj);
                return;
        }
    }
}
