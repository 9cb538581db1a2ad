/*
 * Runs as a coroutine body that rebuilds monitor.b from a fresh per-domain map and then hands the
 * domains marked false to a waiting CancellableContinuation. While holding the monitor's lock, it
 * records a Boolean for every string in NetworkStateMonitor.e and NetworkStateMonitor.f and stores
 * a new NetworkStateMonitor.b_2 in monitor.b. Afterwards, if the continuation is still active, it
 * resumes that continuation with the keys whose value is false. create and invoke start a fresh
 * copy bound to the same monitor and continuation.
 */
package app.network;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.zipoapps.premiumhelper.util.c0_2;

import app.logging.Logger;

@DebugMetadata(c = "com.zipoapps.premiumhelper.network.NetworkStateMonitor$getUnavailableDomains$2$3", f = "NetworkStateMonitor.kt", l = {}, m = "invokeSuspend")
public final class UnavailableDomainsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NetworkStateMonitor monitor;
    public final CancellableContinuation cancellableContinuation;

    public UnavailableDomainsContinuation(NetworkStateMonitor networkStateMonitor, CancellableContinuation cancellableContinuation, Continuation continuation) {
        super(2, continuation);
        this.monitor = networkStateMonitor;
        this.cancellableContinuation = cancellableContinuation;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        CancellableContinuation pending = this.cancellableContinuation;
        UnavailableDomainsContinuation lambda = new UnavailableDomainsContinuation(this.monitor, pending, continuation);
        return lambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // invoke starts that new instance with Unit as its input.
        UnavailableDomainsContinuation lambda = (UnavailableDomainsContinuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        return lambda.invokeSuspend(unit);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any work starts.
        ResultKt.throwOnFailure(obj);
        NetworkStateMonitor networkStateMonitor = monitor;
        NetworkStateMonitor.a_3 companion = NetworkStateMonitor.c;
        // Building and storing the map while holding the monitor's lock keeps other code
        // synchronized on the same object from seeing it half replaced.
        synchronized (networkStateMonitor) {
            HashMap hashMap = new HashMap();
            // The map is keyed by string, so a domain listed in both collections appears once,
            // with the value from the second loop.
            for (String domain : NetworkStateMonitor.e) {
                hashMap.put(domain, Boolean.valueOf(c0_2.b(domain)));
            }
            for (String domain2 : NetworkStateMonitor.f) {
                hashMap.put(domain2, Boolean.valueOf(c0_2.b(domain2)));
            }
            long currentTimeMillis = System.currentTimeMillis();
            int serviceAvailability = c0_2.a;
            boolean isAvailable = c0_2.c(networkStateMonitor.a);
            String networkName = c0_2.a(networkStateMonitor.a);
            // The new value takes the current time, the map, and two values computed from
            // networkStateMonitor.a.
            networkStateMonitor.b = new NetworkStateMonitor.b_2(currentTimeMillis, hashMap, isAvailable, networkName);
            Logger.debug("Status update of ad domains finished");
        }
        // A cancelled or already resumed continuation is skipped, but the value stored above stays
        // in place.
        if (cancellableContinuation.isActive()) {
            CancellableContinuation pending = cancellableContinuation;
            HashMap<String, Boolean> domainMap = monitor.b.b;
            // Entries of monitor.b.b whose value is false are copied out and their keys collected.
            // For example, a map of x to true and y to false resumes the continuation with a list
            // holding only y, in the HashMap's iteration order.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry next : domainMap.entrySet()) {
                if (!((Boolean) next.getValue()).booleanValue()) {
                    linkedHashMap.put(next.getKey(), next.getValue());
                }
            }
            Set keys = linkedHashMap.entrySet();
            ArrayList arrayList = new ArrayList(keys.size());
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                arrayList.add((String) ((Map.Entry) it.next()).getKey());
            }
            // The list itself is passed to resumeWith as the result value.
            pending.resumeWith(arrayList);
        }
        return Unit.INSTANCE;
    }
}
