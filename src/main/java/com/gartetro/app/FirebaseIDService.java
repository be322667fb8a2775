/*
 * Reacts to Firebase Messaging reporting a new token by asynchronously fetching the Firebase
 * Installations ID and passing it to the app's notification controller. The completion callback
 * runs after onNewToken has returned.
 */
package com.gartetro.app;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseIDService extends FirebaseMessagingService {
    private static final String TAG = "FirebaseIDService";

    @Override
    public void onNewToken(String token) {

        // The token argument is not used; the installation ID fetched here is what reaches
        // processToken.
        FirebaseInstallations.getInstance().getId().addOnCompleteListener(new OnCompleteListener<String>() {

            @Override
            public void onComplete(Task<String> task) {
                // A failed fetch is only logged, so the controller receives nothing for this
                // refresh.
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // Hand the installation ID to the notification controller
                if (task.isSuccessful() && task.getResult()!=null) {
                    // This local token shadows the method parameter and is never null here.
                    String token =task.getResult();
                    AppController.getInstance().getNotificationController().processToken(token);
                    Log.d(TAG, "Refreshed token");
                }
            }
        });
    }
}
