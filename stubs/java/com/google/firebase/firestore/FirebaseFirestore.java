// Stand-in (stubs/) of Firebase Firestore: there is no Firestore server here, so the documents live
// in a local store on the device (LocalDocumentStore): the data set shipped with the app
// (assets/firestore_seed.json) plus the app's own writes, which are kept in the app's files.
// Queries are answered from that store and return completed Tasks, as the SDK does.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final LocalDocumentStore store;

    private FirebaseFirestore(LocalDocumentStore store) {
        this.store = store;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(LocalDocumentStore.open());
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
