// Stand-in for Cloud Storage for Firebase's FileDownloadTask (com.google.firebase.storage, not
// served by the registries here): a file copied out of the local storage folder.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(long bytes) {
            super(bytes);
        }
    }

    FileDownloadTask(TaskSnapshot result, Exception failure) {
        super(result, failure);
    }
}
