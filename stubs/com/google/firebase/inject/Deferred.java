// Stand-in for Firebase components' Deferred (com.google.firebase.inject, not served by the
// registries here): a component that may become available later; its handler gets the Provider.
package com.google.firebase.inject;

public interface Deferred<T> {

    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
