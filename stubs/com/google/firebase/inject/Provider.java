// Stand-in for Firebase components' Provider (com.google.firebase.inject, not served by the
// registries here): hands out a component.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
