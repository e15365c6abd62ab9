package com.example.feedback_client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The feedback client's service; its replies go out as ACTION_FEEDBACK broadcasts (extra "data": a JSON array of messages). */
public class GetFeedBackService extends Service {
    public static final String ACTION_FEEDBACK = "com.example.feedback_client.ACTION_FEEDBACK";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
