package com.midelor.freestyle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

/**
 * Picks a free-style widget style from the styles it lists; the chosen one goes back to the caller
 * as the result (extra_select_position, item_name).
 */
public class FreeStyleSelectStyleActivity extends AppCompatActivity {
    public final ArrayList<FreeStyleItemBean> styles = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;
}
