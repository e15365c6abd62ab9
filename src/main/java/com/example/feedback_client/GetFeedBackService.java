package com.example.feedback_client;

import android.app.Service;
import android.content.SharedPreferences;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONObject;

/** The feedback client's service; its replies go out as ACTION_FEEDBACK broadcasts (extra "data": a JSON array of messages). */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK = "com.example.feedback_client.ACTION_FEEDBACK";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // the polling loop (WorkerThread mode 2) and the result hand-off (BackgroundTaskThread mode 1)
    public volatile boolean running;
    public SharedPreferences preferences;
    public final JSONObject payload = new JSONObject();
    public long interval = 60_000L;
    public final StringBuilder feedbackText = new StringBuilder();

    /** Stands in for the request to the feedback server, which is not part of this build: nothing is sent. */
    public void sendMessage(int what, String data) {
        Log.d("GetFeedBackService", "feedback server not available, message " + what + " dropped");
    }

    /** Hands a result to the feedback screen as an ACTION_FEEDBACK broadcast (extra "data"). */
    public void sendResult(int code, String data) {
        sendBroadcast(new Intent(ACTION_FEEDBACK).setPackage(getPackageName()).putExtra("code", code).putExtra("data", data));
    }
}
