package firebasecore

/** Firebase's app object, which hands out the Firebase components (get(Class)). */
typealias FirebaseRegistry = com.google.firebase.FirebaseApp
