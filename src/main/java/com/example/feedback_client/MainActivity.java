package com.example.feedback_client;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The feedback conversation (opened by AppDataStore.startFeedback): its messages, newest first, each
 * with its text and time. Replies that arrive as GetFeedBackService.ACTION_FEEDBACK broadcasts are
 * added by DispatchReceiver kind 16, which keeps the newest reply time as "time" in the "cache"
 * preferences through prefsEditor.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = "FeedbackActivity";
    public static String productName;
    public final ArrayList<FileRecord> feedbackItems = new ArrayList<>();
    public SharedPreferences.Editor prefsEditor;
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productName = getPackageName();
        prefsEditor = getSharedPreferences("cache", MODE_PRIVATE).edit();
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FileRecord record = feedbackItems.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.title);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(record.path);
            }

            @Override
            public int getItemCount() {
                return feedbackItems.size();
            }
        };
        list.setAdapter(adapter);
        setContentView(list);
        compat.ReceiverCompat.registerReceiver(this, feedbackReceiver, new android.content.IntentFilter(GetFeedBackService.ACTION_FEEDBACK), 4);
    }

    private final app.receiver.DispatchReceiver feedbackReceiver = new app.receiver.DispatchReceiver(this, 16);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(feedbackReceiver);
    }

    // the attachments of a report; BackgroundTaskThread packs and uploads them and posts 100 (sent) or 200 to handler
    public final ArrayList<String> pendingFiles = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** Packs the files into feedback.zip beside the first of them; null when there are none. */
    public static File packFiles(List<String> paths) throws IOException {
        if (paths.isEmpty()) return null;
        File zip = new File(new File(paths.get(0)).getParentFile(), "feedback.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buf = new byte[8192];
            for (String path : paths) {
                File f = new File(path);
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                out.closeEntry();
            }
        }
        return zip;
    }

    /** Stands in for the upload to the feedback server, which is not part of this build: nothing is sent (false). */
    public static boolean uploadFiles(File zip) {
        return false;
    }
}
