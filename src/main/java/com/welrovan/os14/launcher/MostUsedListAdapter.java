package com.welrovan.os14.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of apps on the most-used apps screen. Each row shows an app's title and is tagged with
 * its AppInfo; tapping a selected app moves it back to the unselected list (Hotseat$2 kind 8).
 */
public class MostUsedListAdapter extends BaseAdapter {
    public final IOSSelectUsedAppsActivity mCallback;
    private final ArrayList<AppInfo> apps;

    public MostUsedListAdapter(IOSSelectUsedAppsActivity callback, ArrayList<AppInfo> apps) {
        this.mCallback = callback;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        AppInfo info = getItem(position);
        view.setText(info.title);
        view.setTag(info);
        view.setOnClickListener(new Hotseat$2(this, 8));
        return view;
    }
}
