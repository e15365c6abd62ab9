package com.welrovan.os14.slidingmenu.custom;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Edits which sidebar entries show: the keys shown (with their list's adapter) and the keys hidden
 * (listed by MultiItemAdapter type 3); a tap moves a key from one list to the other.
 */
public class SidebarEditActivity extends AppCompatActivity {
    public final ArrayList<String> shownItems = new ArrayList<>();
    public final ArrayList<String> hiddenItems = new ArrayList<>();
    public RecyclerView.Adapter shownAdapter;
    public RecyclerView.Adapter hiddenAdapter;
    /** Rows are drawn dark (#171717 with white text). */
    public boolean darkTheme;
}
