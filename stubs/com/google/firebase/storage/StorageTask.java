// Stand-in for Cloud Storage for Firebase's StorageTask (com.google.firebase.storage, not served by
// the registries here): a transfer that has already run (a local file copy) seen as a gms Task.
// Success, failure and completion listeners go through the Tasks library (main thread); a finished
// copy reports its progress once, with every byte transferred, and never pauses.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

/**
 * The outcome is settled in the constructor, so isComplete always answers true and isCanceled
 * false, unlike Firebase, whose storage tasks start pending and can be canceled.
 */
public abstract class StorageTask<ResultT extends StorageTask.SnapshotBase> extends Task<ResultT> {

    /** How much of an object a transfer moved. */
    public static class SnapshotBase {
        private final long bytes;

        SnapshotBase(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }

    private final Task<ResultT> outcome;

    StorageTask(ResultT result, Exception failure) {
        outcome = failure == null ? Tasks.forResult(result) : Tasks.forException(failure);
    }

    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        if (outcome.isSuccessful()) {
            TaskExecutors.MAIN_THREAD.execute(() -> listener.onProgress(outcome.getResult()));
        }
        return this;
    }

    public StorageTask<ResultT> addOnPausedListener(OnPausedListener<? super ResultT> listener) {
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
        outcome.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        outcome.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Activity activity, OnSuccessListener<? super ResultT> listener) {
        outcome.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnSuccessListener(Executor executor, OnSuccessListener<? super ResultT> listener) {
        outcome.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        outcome.addOnFailureListener(listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Activity activity, OnFailureListener listener) {
        outcome.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public StorageTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener) {
        outcome.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return outcome.getException();
    }

    @Override
    public ResultT getResult() {
        return outcome.getResult();
    }

    @Override
    public <X extends Throwable> ResultT getResult(Class<X> exceptionType) throws X {
        return outcome.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isSuccessful() {
        return outcome.isSuccessful();
    }
}
