// Stand-in (stubs/) of Firebase Firestore: one document of the local store, read, written
// (set replaces all its fields) and deleted there; sub-collections hang under its path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(path.substring(path.lastIndexOf('/') + 1),
                firestore.store.getDocument(path)));
    }

    public Task<Void> set(Map<String, Object> data) {
        firestore.store.setDocument(path, data);
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.store.deleteDocument(path);
        return Tasks.forResult(null);
    }
}
