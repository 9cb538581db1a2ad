// Stand-in for Cloud Storage for Firebase's UploadTask (com.google.firebase.storage, not served by
// the registries here): a file copied into the local storage folder.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes);
        }
    }

    UploadTask(TaskSnapshot result, Exception failure) {
        super(result, failure);
    }
}
