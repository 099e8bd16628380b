/*
 * Stands in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging 22.0.0), which needs Google Play
 * services and Google's servers to hand out a registration token and to keep topic subscriptions. This stand-in
 * gives the device's installation (the FirebaseInstallations stand-in) a registration token and keeps the topics the app subscribes to in memory, so the app's
 * sign-in (which sends the token to the backend) and its event topics run on this machine. Only the members the
 * app calls are here; a test reads the token with getToken() and the topics with subscribedTopics().
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.FirebaseInstallationsAccess;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Set<String> topics = new LinkedHashSet<>();

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /**
     * This installation's registration token (a new installation, after FirebaseInstallations.delete(), has a new
     * one); the task is complete at once, its listeners run on the main thread.
     */
    public Task<String> getToken() {
        return Tasks.forResult("fcm-" + FirebaseInstallationsAccess.currentId());
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }

    /** The topics this device is subscribed to, in the order subscribed. */
    public synchronized Set<String> subscribedTopics() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(topics));
    }
}
