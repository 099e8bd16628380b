/*
 * Stands in for the Facebook Login SDK's LoginManager (facebook-login 12.1.0). The real one hands the sign-in to
 * Facebook's app or web page, which can't be had here. This stand-in plays the Facebook account signed in on the
 * device: a test sets it with signInToFacebook(userId, accessToken) (as a person would sign in at Facebook's
 * page), and logInWithReadPermissions then answers the registered callback, on the main thread, with a LoginResult
 * holding that account's access token and the asked permissions; with no account it answers onCancel, as the
 * real one does when the person backs out. Only the members the app calls are here.
 */
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

public class LoginManager {

    /** The application id the stand-in's access tokens name. */
    public static final String APPLICATION_ID = "stand-in-facebook-app";

    private static final long TOKEN_LIFETIME_MILLIS = 60L * 24 * 60 * 60 * 1000;

    private static LoginManager instance;

    private static String accountUserId;
    private static String accountAccessToken;

    private FacebookCallback<LoginResult> callback;
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** The Facebook account signed in on this device from now on: its user id and the access token Facebook gives it. */
    public static synchronized void signInToFacebook(String userId, String accessToken) {
        accountUserId = userId;
        accountAccessToken = accessToken;
    }

    /** No Facebook account on this device: a login is cancelled. */
    public static synchronized void signOutOfFacebook() {
        accountUserId = null;
        accountAccessToken = null;
    }

    public synchronized void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Forgets the app's current Facebook login; the next login asks the account again. */
    public synchronized void logOut() {
        currentAccessToken = null;
    }

    /** The access token of the app's current Facebook login, or null. */
    public synchronized AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        final FacebookCallback<LoginResult> target;
        final String userId;
        final String token;
        synchronized (this) {
            target = callback;
            synchronized (LoginManager.class) {
                userId = accountUserId;
                token = accountAccessToken;
            }
        }
        final Set<String> granted = new LinkedHashSet<>(permissions);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (token == null) {
                target.onCancel();
                return;
            }
            Date now = new Date();
            Date expires = new Date(now.getTime() + TOKEN_LIFETIME_MILLIS);
            AccessToken accessToken = new AccessToken(
                    token, APPLICATION_ID, userId, granted, Collections.<String>emptySet(),
                    Collections.<String>emptySet(), AccessTokenSource.WEB_VIEW, expires, now, expires, "facebook");
            synchronized (LoginManager.this) {
                currentAccessToken = accessToken;
            }
            target.onSuccess(new LoginResult(accessToken, granted, Collections.<String>emptySet()));
        });
    }
}
