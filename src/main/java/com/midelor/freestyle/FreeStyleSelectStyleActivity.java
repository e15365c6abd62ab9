package com.midelor.freestyle;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import java.util.ArrayList;

import app.freestyle.FreeStyleAdapter;
import app.freestyle.ListCallback;
import app.wrapper.MultiTypeWrapper;
import launcher.dispatch.ActionDispatcher;
import util.SpanSize;

/**
 * Picks a free-style widget style from the styles it lists (the catalogue's 2x2 ones, ActionDispatcher
 * hearing the list); the chosen one goes back to the caller as the result (extra_select_position,
 * item_name; MultiTypeWrapper hears the pick, once its files are downloaded).
 */
public class FreeStyleSelectStyleActivity extends AppCompatActivity {
    /** Where the style catalogue comes from (the host stays; "store.server" may point it elsewhere). */
    public static final String STYLES_URL = "https://resources.example/free-style/";
    public final ArrayList<FreeStyleItemBean> styles = new ArrayList<>();
    public RecyclerView.Adapter<?> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        FreeStyleAdapter styleAdapter = new FreeStyleAdapter((int) (12 * getResources().getDisplayMetrics().density), styles, SpanSize.SPAN_2x2);
        styleAdapter.listener = new MultiTypeWrapper(this, 28);
        adapter = styleAdapter;
        list.setAdapter(styleAdapter);
        setContentView(list);
        Request.Companion.newRetrofitReqData(this, STYLES_URL, "free_style", "free_style",
                new ListCallback(new ActionDispatcher(this, 28), SpanSize.SPAN_2x2),
                TypeToken.getParameterized(NodeBean.class, FreeStyleItemBean.class).getType());
    }
}
