/*
 * Keeps the suspended state of NetworkStateMonitor.getAvailableDomainsRatio between resumptions:
 * result holds the value passed back in, and label records the resume point.
 */
package app.network;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zipoapps.premiumhelper.network.NetworkStateMonitor", f = "NetworkStateMonitor.kt", l = {121}, m = "getAvailableDomainsRatio")
public final class GetAvailableDomainsRatioContinuation extends ContinuationImpl {
    public NetworkStateMonitor monitor;
    public Object result;
    public int label;
    public final NetworkStateMonitor target;

    public GetAvailableDomainsRatioContinuation(NetworkStateMonitor networkStateMonitor, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.target = networkStateMonitor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit on label before calling getAvailableDomainsRatio again with this
        // object marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return target.getAvailableDomainsRatio(this);
    }
}
