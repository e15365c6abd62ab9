/*
 * Turns the item list kept by AppListItemHelper into RecyclerView rows, where each item's viewType
 * picks a section header (0) or an app row (1). onCreateViewHolder inflates the matching layout
 * and fills the holder's view fields, then onBindViewHolder fills them from the item at that
 * position. Every call reads the helper's list afresh rather than a copy held here. App rows take
 * icon size and label style from SettingData at bind time and carry their app info as the view tag
 * for the shared listeners. A row's divider depends on the item after it, so list order affects
 * rendering.
 */
package com.welrovan.os14.launcher.allapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.os14.launcher.setting.data.SettingData;

/**
 * The adapter class for the recycler view that shows the list of apps,
 * made of section headers and app rows.
 */
public final class AppListAdapter extends RecyclerView.Adapter {

    private final AppListItemHelper mAppListItemHelper;
    private final Context mContext;
    /**
     * One instance is set as the click listener and the other as the long-click listener on every
     * app row, so AppListContainerView must implement both listener interfaces.
     */
    private final AppListContainerView mOnClickListener;
    private final AppListContainerView mOnLongClickListener;

    public AppListAdapter(final Context context, final AppListItemHelper helper,
            final AppListContainerView mainIntentOnClickListener,
            final AppListContainerView longClickListener) {
        mContext = context;
        mAppListItemHelper = helper;
        mOnClickListener = mainIntentOnClickListener;
        mOnLongClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        // Headers and app rows are counted together because both are entries of the same list.
        return mAppListItemHelper.getAppListItems().size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The value must be 0 or 1 to match a case in onCreateViewHolder.
        return mAppListItemHelper.getAppListItems().get(position).viewType;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AppListItemHelper helper = mAppListItemHelper;
        final AppListItemHelper$AppListItem item = helper.getAppListItems().get(position);
        if (holder instanceof AppListAdapter$AppViewHolder) {
            final AppListAdapter$AppViewHolder appViewHolder = (AppListAdapter$AppViewHolder) holder;
            appViewHolder.icon.setImageBitmap(item.appInfo.iconBitmap);
            appViewHolder.title.setText(item.appInfo.title);
            // The drawer settings' icon scale, label colour and label size (the row's 40dp icon and 16sp label at 100%).
            final int iconSize = (int) (40 * mContext.getResources().getDisplayMetrics().density * SettingData.getDrawerIconScale(mContext));
            // Sets width and height to the same pixel value, truncated by the int cast: at density
            // 2.0 and scale 1.2, 40 × 2.0 × 1.2 gives 96 px.
            appViewHolder.icon.getLayoutParams().width = appViewHolder.icon.getLayoutParams().height = iconSize;
            appViewHolder.title.setTextColor(SettingData.getDrawerIconLabelColor(mContext));
            // setTextSize takes scaled pixels here, so a size setting of 1.25 gives 16 × 1.25 =
            // 20sp.
            appViewHolder.title.setTextSize(16 * SettingData.getDrawerTextSize(mContext));
            // The tag lets one listener instance serve all rows, reading the app back from
            // whichever view was clicked.
            holder.itemView.setTag(item.appInfo);
            holder.itemView.setOnClickListener(mOnClickListener);
            holder.itemView.setOnLongClickListener(mOnLongClickListener);

            // The divider is hidden only when the next item is a section header; the last row and
            // rows followed by another app row keep it visible.
            final int nextItemPosition = position + 1;
            AppListItemHelper$AppListItem nextItem = null;
            if (nextItemPosition < helper.getAppListItems().size()) {
                nextItem = helper.getAppListItems().get(nextItemPosition);
            }
            if (nextItem != null && nextItem.viewType == 0) {
                appViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                appViewHolder.divider.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof AppListAdapter$SectionViewHolder) {
            final AppListAdapter$SectionViewHolder sectionHolder = (AppListAdapter$SectionViewHolder) holder;
            // Headers follow the label colour setting but keep their layout's text size.
            sectionHolder.title.setText(item.section);
            sectionHolder.title.setTextColor(SettingData.getDrawerIconLabelColor(mContext));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case 0: {
                // Section
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131558501, parent, false);
                final AppListAdapter$SectionViewHolder holder = new AppListAdapter$SectionViewHolder(view);
                holder.title = view.findViewById(2131364406);
                return holder;
            }
            case 1: {
                // App row
                final View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131558500, parent, false);
                final AppListAdapter$AppViewHolder holder = new AppListAdapter$AppViewHolder(view);
                holder.icon = view.findViewById(2131362918);
                holder.title = view.findViewById(2131364406);
                holder.divider = view.findViewById(2131362545);
                return holder;
            }
            // Any view type other than 0 or 1 gets no holder.
            default: {
                return null;
            }
        }
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        holder.itemView.setAlpha(1); // Reset any alpha change before the view is reused
    }
}
