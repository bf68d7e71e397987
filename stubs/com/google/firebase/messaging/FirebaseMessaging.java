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
    public static ServiceAdapter l;

    public final AppInstance app;
    public final Executor f = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Init"));
    // Completed with the token once a() has it.
    public final PendingTask h_2 = new PendingTask();

    public FirebaseMessaging(AppInstance app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(AppInstance app) {
        if (instance == null || instance.app != app) {
            instance = new FirebaseMessaging(app);
            l = new ServiceAdapter(app.context);
        }
        return instance;
    }

    // Blocks for the token: the stored one, else a newly registered one that is stored.
    public String a() {
        ServiceAdapter store = l;
        SharedPreferences preferences = (SharedPreferences) store.delegate;
        String token;
        synchronized (store) {
            token = preferences.getString(TOKEN_KEY, null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                preferences.edit().putString(TOKEN_KEY, token).commit();
            }
        }
        synchronized (h_2) {
            if (!h_2.isComplete()) {
                h_2.setResult(token);
            }
        }
        return token;
    }
}
