/*
 * Swipe-to-dismiss for the notification list, mapping a swiped adapter position onto the adapter's
 * two backing lists. With n topNotifications, position 0 is the header, 1..n are the top
 * notifications and n+1 is the footer. From n+2 there is one row per group, and the group at
 * expandedIndex is followed by its own items. A swiped entry is removed from its list, its
 * notifications are cancelled through ShowBadgeListenerService, and the whole adapter is
 * refreshed.
 */
package app.callbacks2;

import android.service.notification.StatusBarNotification;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;

import java.util.ArrayList;
import java.util.Iterator;

public final class NotificationSwipeCallback extends ItemTouchHelper.Callback {

    public NotificationAdapter adapter;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // View types 0, 3 and 4 cannot be swiped
        boolean isSpecial = viewHolder.getItemViewType() == 0
                || viewHolder.getItemViewType() == 3
                || viewHolder.getItemViewType() == 4;
        // 48 is ItemTouchHelper.START | END (16 | 32), allowing horizontal swipes in either
        // direction and no drag; view types 0, 3 and 4 get no flags at all.
        return makeMovementFlags(0, isSpecial ? 0 : 48);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }


    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        NotificationAdapter adapter = this.adapter;
        if (adapter == null) return;

        ArrayList dl = adapter.topNotifications;

        try {
            int pos = viewHolder.getAdapterPosition();

            boolean isHeader = pos == 0;
            boolean isFooter = pos == dl.size() + 1;
            boolean isExpandedHeader = adapter.expandedIndex != -1 && pos == dl.size() + 2 + adapter.expandedIndex;
            // These rows are never removed, so the refresh redraws the swiped-away row back in
            // place.
            if (isHeader || isFooter || isExpandedHeader) {
                adapter.notifyDataSetChanged();
                return;
            }

            // A top notification at position p is list index p-1.
            if (pos <= dl.size()) {

                StatusBarNotification notification = (StatusBarNotification) dl.remove(pos - 1);
                if (ShowBadgeListenerService.myService != null) {
                    ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                }

            } else if (adapter.expandedIndex != -1 && adapter.groupedNotifications.size() > adapter.expandedIndex) {

                // start is the expanded group's own row and end is its last item. Example: n=2,
                // expandedIndex=1, 3 items gives rows 4 group0, 5 group1, 6-8 items and 9 group2,
                // so start=5 and end=8.
                int start = dl.size() + 2 + adapter.expandedIndex;
                int end = start + ((NotificationGroup) adapter.groupedNotifications.get(adapter.expandedIndex)).items.size();

                // Groups above the expanded one sit at n+2+index. Removing one shifts the expanded
                // group up, hence the decrement: pos 4 above removes group0 and expandedIndex
                // becomes 0.
                if (pos < start) {

                    NotificationGroup group = (NotificationGroup) adapter.groupedNotifications.remove(pos - 1 - dl.size() - 1);
                    adapter.expandedIndex--;
                    if (ShowBadgeListenerService.myService != null) {
                        Iterator iterator = group.items.iterator();

                        while (iterator.hasNext()) {
                            StatusBarNotification notification = (StatusBarNotification) iterator.next();
                            ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                        }
                    }

                } else if (pos < start || pos > end) {

                    // Only pos > end reaches here, and the expanded items are subtracted, so pos 9
                    // maps to group index 9-2-2-3 = 2.
                    NotificationGroup group = (NotificationGroup) adapter.groupedNotifications.remove(pos - 1 - dl.size() - 1 - ((NotificationGroup) adapter.groupedNotifications.get(adapter.expandedIndex)).items.size());
                    if (ShowBadgeListenerService.myService != null) {
                        Iterator iterator = group.items.iterator();

                        while (iterator.hasNext()) {
                            StatusBarNotification notification = (StatusBarNotification) iterator.next();
                            ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                        }
                    }

                } else {

                    // The remaining rows lie between start and end, and the item index is
                    // pos-start-1, so pos 7 removes item 1 of the expanded group.
                    StatusBarNotification notification = (StatusBarNotification) ((NotificationGroup) adapter.groupedNotifications.get(adapter.expandedIndex)).items.remove(pos - 1 - dl.size() - 1 - adapter.expandedIndex - 1);
                    if (ShowBadgeListenerService.myService != null) {
                        ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                    }

                }

            } else {

                // With no valid expanded group, every row after the footer is a group row at
                // n+2+index.
                NotificationGroup group = (NotificationGroup) adapter.groupedNotifications.remove(pos - 1 - dl.size() - 1);
                if (ShowBadgeListenerService.myService != null) {
                    Iterator iterator = group.items.iterator();

                    while (iterator.hasNext()) {
                        StatusBarNotification notification = (StatusBarNotification) iterator.next();
                        ShowBadgeListenerService.myService.cancelNotification(notification.getKey());
                    }
                }

            }

            // A full refresh is used because removing a group can shift many rows at once.
            adapter.notifyDataSetChanged();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
