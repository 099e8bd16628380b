/*
 * Part of the Firebase stand-ins (see FirebaseInstallations): lets the FirebaseMessaging stand-in read the current
 * installation id synchronously, as the real messaging library does inside Firebase.
 */
package com.google.firebase.installations;

public final class FirebaseInstallationsAccess {

    private FirebaseInstallationsAccess() {
    }

    public static String currentId() {
        return FirebaseInstallations.getInstance().currentId();
    }
}
