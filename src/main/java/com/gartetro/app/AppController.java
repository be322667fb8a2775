/*
 * Keeps one Application instance reachable through a static field set in onCreate, where it also
 * starts Firebase, the Facebook SDK, Mixpanel analytics and OneSignal with its notification-open
 * handler. The Volley queue and the four managers are each built on first request from the
 * application context, then reused. Every request added to the queue passes through rewriteUrl, so
 * one system property can point all API traffic at another server.
 */
package com.gartetro.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.gartetro.app.analytics.PBAnalytics;
import com.gartetro.models.ContactsManager;
import com.gartetro.models.EventManager;
import com.gartetro.models.FavoriteManager;
import com.gartetro.models.NotificationController;
import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;

/**
 * The Application: one Volley queue for every server call, and the app's single managers.
 */
public class AppController extends Application {

    /**
     * The server setting: when this system property names an address (e.g. http://127.0.0.1:8080),
     * every …/api/v2/… request goes there instead of the host written in the URL.
     */
    public static final String SERVER_PROPERTY = "gartetro.server";
    private static final String API_PATH = "/api/v2/";

    /**
     * Null until onCreate runs, so getContext called earlier throws a NullPointerException.
     */
    private static AppController sInstance;

    private RequestQueue requestQueue;
    private EventManager eventManager;
    private ContactsManager contactsManager;
    private FavoriteManager favoriteManager;
    private NotificationController notificationController;

    public static synchronized AppController getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(this);
        PBAnalytics.initMixpanel(this);
        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(new PBOneSignalNotificationOpenedHandler());
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // HurlStack hands each request's URL to rewriteUrl before opening the connection, so
            // the property is read per request and can change at run time.
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(AppController::rewriteUrl));
        }
        return requestQueue;
    }

    /**
     * Keeps the URL from the first /api/v2/ onward and puts the property value in place of what
     * came before it. For example, …/api/v2/events?page=2 becomes the property value followed by
     * /api/v2/events?page=2. A trailing slash on the property would give a double slash.
     */
    static String rewriteUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        int api = url.indexOf(API_PATH);
        // An unset or empty property, or a URL without the API path, passes through unchanged.
        if (TextUtils.isEmpty(server) || api < 0) {
            return url;
        }
        return server + url.substring(api);
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The tag lets callers drop pending requests as a group with RequestQueue.cancelAll(tag).
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    public EventManager getEventManager() {
        if (eventManager == null) {
            eventManager = EventManagerProvider.buildNew(getApplicationContext());
        }
        return eventManager;
    }

    public ContactsManager getContactsManager() {
        if (contactsManager == null) {
            contactsManager = new ContactsManager(getApplicationContext());
        }
        return contactsManager;
    }

    public FavoriteManager getFavoriteManager() {
        if (favoriteManager == null) {
            favoriteManager = new FavoriteManager(getApplicationContext());
        }
        return favoriteManager;
    }

    public NotificationController getNotificationController() {
        if (notificationController == null) {
            notificationController = new NotificationController(getApplicationContext());
        }
        return notificationController;
    }
}
