/*
 * Shows a list of ColorOption2 entries as selectable color icons and keeps the selected one in
 * sync with an RGBLightSettingActivity. Binding marks the entry whose position field equals
 * selectedIndex. A click records that value, pushes it to the activity through host and redraws
 * every row.
 */
package app.rgblight;

import com.welrovan.os14.launcher.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.rgbLight.RGBLightSettingActivity;

import callbacks.ViewInflater;
import app.launcher.ui.MultiCallbackHandler;

import java.util.ArrayList;

public final class ColorListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public ArrayList items;
    public MultiCallbackHandler host;
    /**
     * Compared against ColorOption2.position, not the adapter position.
     */
    public int selectedIndex;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        // The tag is refreshed on every bind, so a recycled row reports its current position to
        // the shared click listener.
        colorViewHolder.clickTarget.setTag(position);
        colorViewHolder.colorImage.setImageResource(((ColorOption2) items.get(position)).iconRes);
        if (selectedIndex == ((ColorOption2) items.get(position)).position) {
            colorViewHolder.checkMark.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.checkMark.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.open_beta_color_option, null, false);
        ColorViewHolder viewHolder = new ColorViewHolder(view);
        viewHolder.clickTarget = view.findViewById(R.id.flash_option_click_target);
        viewHolder.colorImage = view.findViewById(R.id.flash_option_color_image);
        viewHolder.checkMark = view.findViewById(R.id.flash_option_check_mark);
        viewHolder.clickTarget.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.flash_option_click_target) {
            int flashOption = ((ColorOption2) items.get((Integer) view.getTag())).position;
            selectedIndex = flashOption;
            MultiCallbackHandler multiCallbackHandler = host;
            if (multiCallbackHandler != null) {
                RGBLightSettingActivity activity = (RGBLightSettingActivity) multiCallbackHandler.target;
                activity.colorIndex = flashOption;
                // The activity's shape is updated with its current level and the new color index.
                activity.rgbLightView.getRGBLight().setShape(activity.level, activity.colorIndex);
            }
            // A full refresh is needed because both the old and the new row change their check
            // marks.
            notifyDataSetChanged();
        }
    }
}
