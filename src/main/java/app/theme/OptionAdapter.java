/*
 * Backs two different RecyclerView lists, chosen by kind at construction. Kind 0 is built with a
 * GridData host and shows a fixed grid of eight effect options. Each option is a quarter of the
 * list's width, sends its clicks to a DelayedLongPressRunnable and shows as selected when it
 * matches host.selectedIndex. The no-argument constructor sets kind 1, a theme category list. That
 * list needs items to be an ArrayList of titles and both host and context to be a
 * NewThemeTabActivity, assigned after construction. Its rows scale in with a staggered animation.
 */
package app.theme;

import com.welrovan.os14.launcher.R;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import bindings.IconStrokeEditItemBinding;
import app.store.theme.ThemeViewHolder;
import app.theme.util.LiveEffectHelper;

import com.welrovan.theme.store.NewThemeTabActivity;

import java.util.ArrayList;

public final class OptionAdapter extends RecyclerView.Adapter {
    // 0: icon option grid, otherwise: theme category list
    public final int kind;
    /**
     * Use depends on kind: kind 0 keeps the attached RecyclerView here for sizing rows, while kind
     * 1 overwrites it on each bind with its latest scaleY animator.
     */
    public Object recyclerView;
    public Object host;
    public Object items;
    /**
     * Kind 0 holds the option labels here as a String[]; kind 1 replaces it on each bind with its
     * scaleX animator.
     */
    public Cloneable values;
    public Context context;

    public OptionAdapter() {
        this.kind = 1;
    }

    public OptionAdapter(GridData host, Context context) {
        this.kind = 0;
        this.host = host;

        // The icon and label arrays are index-aligned with eight entries each, so position n uses
        // icon n and label n.
        items = new int[]{R.drawable.live_effect_option_1, R.drawable.live_effect_option_2, R.drawable.live_effect_option_3,
                R.drawable.live_effect_option_4, R.drawable.live_effect_option_5, R.drawable.live_effect_option_6,
                R.drawable.live_effect_option_7, R.drawable.live_effect_option_8};
        values = new String[]{"None", "Translucent", "White", "Blue", "Green", "Pink", "Auto fit", "More"};
        this.context = context;
        context.getResources().getDisplayMetrics();
        // In this package the same eight options are reordered to move Auto fit into second place;
        // both arrays change together, so icons and labels stay paired.
        if (context.getPackageName().equals("com.newdroid.launcher")) {
            items = new int[]{R.drawable.live_effect_option_1, R.drawable.live_effect_option_7, R.drawable.live_effect_option_2, R.drawable.live_effect_option_3, R.drawable.live_effect_option_4, R.drawable.live_effect_option_5, R.drawable.live_effect_option_6, R.drawable.live_effect_option_8};
            values = new String[]{"None", "Auto fit", "Translucent", "White", "Blue", "Green", "Pink", "More"};
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((int[]) items).length;
            default:
                return ((ArrayList) items).size();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        switch (this.kind) {
            case 0:
                super.onAttachedToRecyclerView(recyclerView);
                // onBindViewHolder casts and reads this field, so kind 0 depends on attach
                // happening before any bind.
                this.recyclerView = recyclerView;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
                // Each cell is a square a quarter of the list's width: a list 1080 pixels wide
                // gives frames and icons of 270 by 270.
                optionViewHolder.binding.frame.getLayoutParams().height = ((RecyclerView) recyclerView).getMeasuredWidth() / 4;
                optionViewHolder.binding.frame.getLayoutParams().width = ((RecyclerView) recyclerView).getMeasuredWidth() / 4;
                optionViewHolder.binding.icon.getLayoutParams().height = ((RecyclerView) recyclerView).getMeasuredWidth() / 4;
                optionViewHolder.binding.icon.getLayoutParams().width = ((RecyclerView) recyclerView).getMeasuredWidth() / 4;
                // Selection is set both ways because recycled holders may still carry the state of
                // another position.
                if (((GridData) host).selectedIndex == position) {
                    optionViewHolder.binding.icon.setSelected(true);
                } else {
                    optionViewHolder.binding.icon.setSelected(false);
                }
                optionViewHolder.binding.icon.setImageDrawable(LiveEffectHelper.getDrawable(context, ((int[]) items)[position]));
                optionViewHolder.binding.label.setText(((String[]) values)[position]);
                // Each bind makes a new click handler holding the position and this adapter; the
                // colour listeners later reach host through that adapter.
                optionViewHolder.binding.icon.setOnClickListener(new DelayedLongPressRunnable(position, 0, this));
                return;
            default:
                ((ThemeViewHolder) holder).title.setText((CharSequence) ((ArrayList) items).get(position));
                ((ThemeViewHolder) holder).icon.setTag(Integer.valueOf(position));
                ((ThemeViewHolder) holder).icon.setOnClickListener((NewThemeTabActivity) host);
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
                values = ObjectAnimator.ofFloat(themeViewHolder.container, "scaleX", new float[]{0.0f, 1.0f, 1.0f});
                recyclerView = ObjectAnimator.ofFloat(themeViewHolder.container, "scaleY", new float[]{0.0f, 1.0f, 1.0f});
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play((ObjectAnimator) values).with((ObjectAnimator) recyclerView);
                // The duration grows with position, so later rows finish later: position 0 takes
                // 400 ms and position 3 takes 700 ms.
                animatorSet.setDuration((position * 100) + 400);
                animatorSet.start();
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                IconStrokeEditItemBinding inflate = (IconStrokeEditItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.icon_stroke_edit_item, parent, false);
                OptionViewHolder optionViewHolder = new OptionViewHolder(inflate.getRoot());
                optionViewHolder.binding = inflate;
                return optionViewHolder;
            default:
                View inflate2 = LayoutInflater.from((NewThemeTabActivity) context).inflate(R.layout.theme_tab_option_item, parent, false);
                ThemeViewHolder themeViewHolder = new ThemeViewHolder(inflate2);
                themeViewHolder.container = (RelativeLayout) inflate2.findViewById(R.id.theme_option_container);
                themeViewHolder.title = (TextView) inflate2.findViewById(R.id.theme_option_title);
                themeViewHolder.icon = (ImageView) inflate2.findViewById(R.id.theme_option_icon);
                return themeViewHolder;
        }
    }
}
