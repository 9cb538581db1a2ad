// Stand-in for Cloud Storage for Firebase's OnProgressListener (com.google.firebase.storage, not
// served by the registries here): told how far a transfer got.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
