/*
 * Registers with Google Play services activity recognition for enter and exit transitions of the
 * in-vehicle, walking and still states, as soon as it is built with a non-null Context. Transition
 * updates are delivered as broadcasts through a PendingIntent whose Intent names
 * NavigationMainActivity. Success or failure of the registration is only written to the log
 * through Utils.writeImportantLog. Registration happens only in the constructor, so setContext
 * changes the stored context without registering again.
 */
package com.quavilia.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.quavilia.view.activity.NavigationMainActivity;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Класс для отслеживания перемещений человека
 * */

public final class GPSManager
{
	private final String TAG = getClass().getSimpleName();
    private Context context; // контекст
    private List<ActivityTransition> transitions;
    /**
     * Package-private and filled in by initActivityTransitions; both stay null when the context
     * was null.
     */
    PendingIntent pendingIntent;
    ActivityTransitionRequest request;

    /**
     * Private, so outside code can only create an instance by supplying a Context.
     */
    private GPSManager() {

    }

    /**
     * Registration starts inside the constructor, so creating two instances sends two registration
     * requests.
     */
    public GPSManager(Context context) {
        this.context = context;
        initActivityTransitions();
    }

    /**
     * Инициализация отслеживания смены активности пользователя через гугл сервисы
     * */
    private void initActivityTransitions() {
        // With a null context, transitions, request and pendingIntent all stay null and nothing is
        // registered.
        if (context == null) return;
        // Six transitions, an ENTER and an EXIT for each of three activity types, so both moving
        // into and leaving each state produce an update.
        transitions = new ArrayList<>();

        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());

        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());

        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER)
                .build());

        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT)
                .build());

        // The request bundles all six transitions into a single registration.
        request = new ActivityTransitionRequest(transitions);
        ActivityRecognitionClient client = ActivityRecognition.getClient(context);

        //Регистрация в GMS полученого PendingIntent

        Intent intent = new Intent(context, NavigationMainActivity.class);
        // The broadcast PendingIntent uses request code 0 and no flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);        pendingIntent = PendingIntent.getBroadcast(context,0,intent,0);
        // The task completes asynchronously; the listeners below only log the outcome and do not
        // retry on failure.
        Task<Void> task = client.requestActivityTransitionUpdates(request,pendingIntent);

        // Обработчики
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void o) {
                Utils.writeImportantLog("ACTIVITY: success");
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Utils.writeImportantLog("ACTIVITY: failure: " + e.getMessage());
            }
        });
    }

    /**
     * Установка нового контекста
     * */
    public void setContext(Context context)
    {
        // Only replaces the stored reference; the registration made in the constructor keeps the
        // context it was given.
        this.context = context;
    }
}
