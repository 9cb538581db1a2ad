/*
 * Moves attachment and ticket images between local files and cloud storage, addressing each object
 * as images/{uid}/{name}. Download and upload build the same reference, so a file uploaded under a
 * name by one uid is fetched back with that same uid and name. Download resolves its local target
 * from a folder and file name, while upload reads from a content Uri. Both return at once, and
 * results arrive only through the listeners the caller passes.
 */
package app.movements;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnPausedListener;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

import app.files.AdjuntoPathResolver;

/**
 * Copies attachment (type 1, folder "Attachs") and ticket (type 2, "Tickets") images between the
 * app's folders and the user's cloud storage, images/{uid}/{name}.
 */
public final class StorageTransfer {

    private StorageTransfer() {
    }

    public static StorageReference reference(String uid, String name) {
        return FirebaseStorage.getInstance().getReference().child("images/" + uid + "/" + name);
    }

    public static void download(Activity activity, int tipo, String name, String dir, String uid,
                                OnSuccessListener<FileDownloadTask.TaskSnapshot> success, OnFailureListener failure) {
        // The local target path comes from AdjuntoPathResolver, using the folder and the file
        // name, and getFile writes the downloaded bytes there.
        File destino = new File(AdjuntoPathResolver.resolvePath(activity, dir, name));
        // Only success and failure listeners are attached, so callers learn the outcome of a
        // download through these two alone.
        reference(uid, name).getFile(destino).addOnSuccessListener(success).addOnFailureListener(failure);
    }

    /**
     * Callers pass their listeners in different orders; each is attached by the kind of listener
     * it is.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void upload(int tipo, String uid, Uri uri, String name, Object... listeners) {
        // The upload starts here, before any listener is attached.
        UploadTask task = reference(uid, name).putFile(uri);
        for (Object listener : listeners) {
            // These checks are separate ifs, not else-ifs, so an object that implements several
            // listener interfaces is attached once for each of them. For example, one object that
            // is both OnSuccessListener and OnFailureListener receives either outcome. Arguments
            // that are not listeners are ignored.
            if (listener instanceof OnSuccessListener) {
                task.addOnSuccessListener((OnSuccessListener) listener);
            }
            if (listener instanceof OnFailureListener) {
                task.addOnFailureListener((OnFailureListener) listener);
            }
            if (listener instanceof OnProgressListener) {
                task.addOnProgressListener((OnProgressListener) listener);
            }
            if (listener instanceof OnPausedListener) {
                task.addOnPausedListener((OnPausedListener) listener);
            }
            if (listener instanceof OnCompleteListener) {
                task.addOnCompleteListener((OnCompleteListener) listener);
            }
        }
    }
}
