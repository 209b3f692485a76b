// Stand-in (stubs/) of Firebase Firestore: a collection of the local store; as a Query it
// answers for all its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath);
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(firestore, collectionPath + "/" + documentId);
    }
}
