package com.example.feedback_client;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FileRecord;

import java.util.ArrayList;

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
    }
}
