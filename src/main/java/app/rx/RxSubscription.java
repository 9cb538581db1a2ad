package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

/**
 * Holds one subscription so it can be disposed with DisposableHelper.
 */
public class RxSubscription extends AtomicReference<Disposable> {
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
