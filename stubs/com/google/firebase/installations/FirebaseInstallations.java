/*
 * Stands in for Firebase Installations (firebase-installations 17.0.1), which registers the app's installation with
 * Google's servers. This stand-in keeps this device's installation id in memory: delete() drops it (as signing out
 * does) and the next use makes a new one; the FirebaseMessaging stand-in's registration token belongs to the
 * current installation, so it changes with it, as the real one does. Only the members the app calls are here,
 * plus getId().
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    private String id;

    private FirebaseInstallations() {
    }

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    /** This installation's id, made on first use after a delete. */
    public synchronized Task<String> getId() {
        return Tasks.forResult(currentId());
    }

    /** Deletes this installation (and so its messaging token); the task is complete at once. */
    public synchronized Task<Void> delete() {
        id = null;
        return Tasks.forResult(null);
    }

    synchronized String currentId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }
}
