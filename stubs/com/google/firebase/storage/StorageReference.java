// Stand-in for Cloud Storage for Firebase's StorageReference (com.google.firebase.storage, not
// served by the registries here): the path of one object, a file under the FirebaseStorage folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * putFile and getFile copy the whole file on the calling thread before returning, unlike Firebase,
 * which returns the task at once and transfers in the background.
 */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; empty segments (double or edge slashes) are dropped. */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public Task<Void> delete() {
        if (!new File(storage.root, path).delete()) {
            // A missing object fails the task with FileNotFoundException, unlike Firebase, which
            // fails it with a StorageException.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(null);
    }

    public UploadTask putFile(Uri uri) {
        File target = new File(storage.root, path);
        try (InputStream in = storage.open(uri)) {
            target.getParentFile().mkdirs();
            return new UploadTask(new UploadTask.TaskSnapshot(copy(in, target)), null);
        } catch (IOException | SecurityException e) {
            return new UploadTask(null, e);
        }
    }

    public FileDownloadTask getFile(File destinationFile) {
        try (InputStream in = new FileInputStream(new File(storage.root, path))) {
            return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(copy(in, destinationFile)), null);
        } catch (IOException e) {
            return new FileDownloadTask(null, e);
        }
    }

    private static long copy(InputStream in, File target) throws IOException {
        long total = 0;
        byte[] buffer = new byte[8192];
        try (OutputStream out = new FileOutputStream(target)) {
            for (int read; (read = in.read(buffer)) != -1; total += read) {
                out.write(buffer, 0, read);
            }
        }
        return total;
    }
}
