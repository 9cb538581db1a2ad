// Stand-in for Cloud Storage for Firebase's OnPausedListener (com.google.firebase.storage, not
// served by the registries here): told when a transfer pauses.
package com.google.firebase.storage;

public interface OnPausedListener<ProgressT> {
    void onPaused(ProgressT snapshot);
}
