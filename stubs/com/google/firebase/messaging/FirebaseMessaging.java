// Stand-in for the messaging library's entry point. The token is kept in the app's messaging store
// (ServiceAdapter kind 16); with none stored it registers with the messaging server's stand-in,
// which can't be had here: a new random id made on the device.
package com.google.firebase.messaging;

import android.content.SharedPreferences;
import app.bridge.ServiceAdapter;
import app.executor.NamedThreadFactory;
import firebase.AppInstance;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import playtasks.PendingTask;

public class FirebaseMessaging {
    public static final String TOKEN_KEY = "token";
    private static FirebaseMessaging instance;
    // The token store of the current instance.
    public static ServiceAdapter tokenStore;

    public final AppInstance app;
    public final Executor initExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Init"));
    // Completed with the token once blockingGetToken() has it.
    public final PendingTask tokenTask = new PendingTask();

    public FirebaseMessaging(AppInstance app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
            tokenStore = new ServiceAdapter(app.context);
        }
        return instance;
    }

    // Blocks for the token: the stored one, else a newly registered one that is stored.
    public String blockingGetToken() {
        ServiceAdapter store = tokenStore;
        SharedPreferences preferences = (SharedPreferences) store.delegate;
        String token;
        synchronized (store) {
            token = preferences.getString(TOKEN_KEY, null);
            // Here a stored token is never refreshed, unlike the real library, which renews stale
            // ones.
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString(TOKEN_KEY, token).commit();
            }
        }
        synchronized (tokenTask) {
            if (!tokenTask.isComplete()) {
                tokenTask.setResult(token);
            }
        }
        return token;
    }
}
