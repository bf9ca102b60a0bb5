/*
 * Holds one Volley request queue for the whole app behind a static instance that is set when the
 * Application is created. Callers reach it through getInstance and queue tagged requests, and the
 * queue is built on first use from the application context.
 */
package com.lanvera.com.islamicpro.PrayerTime;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName(); // default request tag
    private RequestQueue requestQueue;
    private static AppController instance;
    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) { // tags the request and queues it
        // A null or empty tag falls back to TAG.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);

    }

    public RequestQueue getRequestQueue() { // created on first use
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

}
