/*
 * Feeds a RecyclerView with a notification panel built from a header row, a list of individual
 * notifications and a list of NotificationGroup entries, one of which may be expanded into its
 * members. getItemCount and getItemViewType map each position to one of nine view types from
 * topNotifications, groupedNotifications and expandedIndex. onCreateViewHolder picks the holder
 * class for each type, and onBindViewHolder fills it from the notification at that position. All
 * of them share the same row arithmetic, so a change to one position formula must be mirrored in
 * the others. Failures in PackageManager lookups are swallowed, so a row keeps whatever it showed
 * before.
 */
package app.callbacks2;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.graphics.Color;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.ViewInflater;

import com.welrovan.os14.launcher.Utilities;
import com.welrovan.os14.launcher.notificationbadge.ShowBadgeListenerService;
import com.welrovan.os14.notificationtoolbar.NotificationCenterView;

import java.util.Objects;

import launcher.dispatch.ActionDispatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class NotificationAdapter extends RecyclerView.Adapter {
    public ConstraintLayout constraintLayout;
    public Context context;
    public Handler handler;
    /**
     * timeView and dateView point at the clock views of the last bound header; they stay null
     * until a header is bound, which is why the bind step checks them.
     */
    public TextView timeView;
    public TextView dateView;
    /**
     * Notifications shown one per card directly under the header, in list order.
     */
    public ArrayList topNotifications;
    /**
     * NotificationGroup entries whose key is used as a package name; each shows as one row unless
     * it is the expanded one.
     */
    public ArrayList groupedNotifications;
    /**
     * Index into groupedNotifications of the group shown as an app header plus one row per member;
     * -1 means none is expanded.
     */
    public int expandedIndex;
    /**
     * NotificationViewHolder2 casts its target to NotificationCenterView to reach the blur
     * settings; when this is null, cards get no blur drawable.
     */
    public ActionDispatcher panelState;

    public boolean darkMode;
    public boolean isAltIcon;

    public final int getTextColor() {
        return this.darkMode ? Color.WHITE : -16448251;
    }

    /**
     * Counts the header plus each top notification. Only when groups exist does it add one tint
     * row plus one row per group, and then the expanded group's members. The expanded group's own
     * row becomes its app header, so its members add items.size() rows and no more. Example: 2 top
     * notifications, 3 groups and expandedIndex 1 pointing at a 3-member group give 3 + 4 + 3 = 10
     * rows.
     */
    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.topNotifications;
        int size = arrayList.size() + 1;
        ArrayList arrayList2 = this.groupedNotifications;
        int size2 = arrayList2.size() > 0 ? arrayList2.size() + 1 : 0;
        int expanded = this.expandedIndex;
        if (expanded == -1 || (arrayList2.size() > expanded && expanded < 0)) {
            return size + size2;
        }
        // An expandedIndex at or past the group count is treated as collapsed, so a stale index
        // after the list shrinks adds no rows.
        if (arrayList2.size() > expanded) {
            return ((NotificationGroup) arrayList2.get(expanded)).items.size() + size + size2;
        }
        return size + size2;
    }

    /**
     * Types are 0 for the header, 1 for a top notification and 3 for the tint row. A collapsed
     * group before the expanded one, or anywhere when none is expanded, is 2 for several members
     * and 11 for one. The expanded group's header is 4 and each of its members is 111. A group
     * after it is 22 for several members and 1111 for one. In the 10-row example from
     * getItemCount, position 0 is 0, positions 1 and 2 are 1, 3 is 3, 4 is 11 if group 0 has one
     * member, 5 is 4 and 6 to 8 are 111.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        int size = this.topNotifications.size();
        if (position <= size) {
            return 1;
        }
        // The row right after the last top notification is the tint row; it only exists when
        // groups exist, because getItemCount leaves it out otherwise.
        int posAfterTop = position - 1;
        if (posAfterTop == this.topNotifications.size()) {
            return 3;
        }
        if (this.expandedIndex == -1 || this.groupedNotifications.size() <= this.expandedIndex) {
            // Group rows start two past the top notifications, one for the header and one for the
            // tint row, so position top+2 is group 0.
            NotificationGroup group = (NotificationGroup) this.groupedNotifications.get((position - 1) - this.topNotifications.size() - 1);
            if (group.items.size() == 1) {
            } else {
                int panelMode = NotificationCenterView.panelMode;
                String groupKey = group.key;
                return 2;
            }
        } else {
            // start is where the expanded group's own row would sit; it becomes the app header,
            // and the members follow at start+1 through end.
            int start = this.topNotifications.size() + 1 + this.expandedIndex + 1;
            int end = ((NotificationGroup) this.groupedNotifications.get(this.expandedIndex)).items.size() + start;
            if (position < start) {
                NotificationGroup group = (NotificationGroup) this.groupedNotifications.get((position - 1) - this.topNotifications.size() - 1);
                if (group.items.size() == 1) {
                } else {
                    return 2;
                }
            } else {
                if (position < start || position > end) {
                    // Rows past end are shifted by the member count so they resume at group
                    // expandedIndex+1; position 9 in the example gives 9-1-2-1-3 = 2.
                    NotificationGroup group = (NotificationGroup) this.groupedNotifications.get((position - 1) - this.topNotifications.size() - 1 - ((NotificationGroup) this.groupedNotifications.get(this.expandedIndex)).items.size());
                    if (group.items.size() == 1) {
                        return 1111;
                    }
                    return 22;
                }
                if (position == start) {
                    return 4;
                }
                return 111;
            }
        }
        return 11;
    }

    /**
     * Binds by the holder's stored view type, which relies on onCreateViewHolder having built the
     * matching holder class for each cast below.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        int viewType = viewholder.getItemViewType();
        if (viewType == 4) {
            try {
                // The expanded group's key is passed to getApplicationInfo as a package name; an
                // unknown package throws, and the header keeps its previous label.
                PackageManager packageManager = this.context.getPackageManager();
                ((AppHeaderViewHolder) viewholder).appText.setText(packageManager.getApplicationLabel(packageManager.getApplicationInfo(((NotificationGroup) this.groupedNotifications.get(this.expandedIndex)).key, 128)).toString().toUpperCase());
                ((AppHeaderViewHolder) viewholder).appText.setTextColor(getTextColor());
            } catch (Exception e4) {
            }
        } else if (viewType == 0) {
            try {
                this.timeView = ((HeaderViewHolder) viewholder).clockTime;
                this.dateView = ((HeaderViewHolder) viewholder).clockDate;
                long currentTimeMillis = System.currentTimeMillis();
                // The time is 24-hour hours and minutes taken from an English-locale calendar,
                // while the date line uses default-locale weekday and month names in the form
                // weekday, month day.
                Calendar instance = Calendar.getInstance(Locale.ENGLISH);
                instance.setTimeInMillis(currentTimeMillis);
                String timeText = DateFormat.format("kk:mm", instance).toString();
                Calendar instance2 = Calendar.getInstance();
                String calText = instance2.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", " + instance2.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + instance2.get(Calendar.DATE);
                TextView textView = this.timeView;
                if (textView != null) {
                    textView.setText(timeText);
                }

                TextView textView2 = this.dateView;
                if (textView2 != null) {
                    textView2.setText(calText);
                }

                if (isAltIcon) {
                    ((HeaderViewHolder) viewholder).appIcon.setImageResource(R.drawable.media_app_default_icon);
                } else {
                    ((HeaderViewHolder) viewholder).appIcon.setImageResource(R.drawable.media_app_default_icon);
                }

                this.constraintLayout = ((HeaderViewHolder) viewholder).headerLayout;
                if (ShowBadgeListenerService.myService == null) {
                    return;
                }
                ShowBadgeListenerService.getMediaController();
            } catch (Exception ex) {
            }
        } else {
            if (viewType == 2 || viewType == 22) {
                int groupIndex;
                StatusBarNotification statusBarNotification;
                BaseBundle extras;
                try {
                    if (viewType == 2) {
                        // Type 2 rows lie before the expanded group, so the index is position
                        // minus the top count minus two; type 22 also subtracts the expanded
                        // member count, as getItemViewType does.
                        groupIndex = ((position - 1) - this.topNotifications.size()) - 1;
                    } else {
                        groupIndex = ((position - 1) - this.topNotifications.size()) - 1 - ((NotificationGroup) this.groupedNotifications.get(this.expandedIndex)).items.size();
                    }
                    // A group row shows only its first member, and timeView shows the remaining
                    // count: a group of four shows 3 followed by the more_notifications string.
                    statusBarNotification = (StatusBarNotification) ((NotificationGroup) this.groupedNotifications.get(groupIndex)).items.get(0);
                    // Before KitKat only the remaining count and the subtitle color are set, and
                    // extras are never read.
                    if (!Utilities.ATLEAST_KITKAT) {
                        ((NotificationViewHolder) viewholder).timeView.setText(((NotificationGroup) this.groupedNotifications.get(groupIndex)).items.size() - 1 + " " + this.context.getString(R.string.more_notifications));
                        ((NotificationViewHolder) viewholder).subtitleView.setTextColor(getTextColor());
                        return;
                    }
                    extras = statusBarNotification.getNotification().extras;
                } catch (Exception ex2) {
                    // Any failure in finding the group or its notification leaves the row unbound.
                    return;
                }
                try {
                    PackageManager pm = this.context.getPackageManager();
                    ((NotificationViewHolder) viewholder).iconView.setImageDrawable(pm.getApplicationIcon(statusBarNotification.getPackageName()));
                    ((NotificationViewHolder) viewholder).subtitleView.setText(pm.getApplicationLabel(pm.getApplicationInfo(statusBarNotification.getPackageName(), 128)).toString().toUpperCase());
                    ((NotificationViewHolder) viewholder).subtitleView.setTextColor(getTextColor());
                } catch (Exception ex3) {
                }
                int panelMode = NotificationCenterView.panelMode;
                Objects.toString(((NotificationViewHolder) viewholder).subtitleView.getText());
                try {
                    TextView postTimeView = ((NotificationViewHolder) viewholder).dateView;
                    Calendar postCalendar = Calendar.getInstance(Locale.ENGLISH);
                    postCalendar.setTimeInMillis(statusBarNotification.getPostTime());
                    // Post times use 12-hour form with an AM or PM marker, built from an
                    // English-locale calendar.
                    postTimeView.setText(DateFormat.format("hh:mm a", postCalendar).toString());
                    postTimeView.setTextColor(getTextColor());
                    // extraView shows the title, from android.title and then android.title.big,
                    // and is hidden when both are empty.
                    String string = extras.getString("android.title");
                    if (TextUtils.isEmpty(string)) {
                        string = extras.getString("android.title.big");
                    }
                    if (TextUtils.isEmpty(string)) {
                        ((NotificationViewHolder) viewholder).extraView.setVisibility(View.GONE);
                    } else {
                        ((NotificationViewHolder) viewholder).extraView.setVisibility(View.VISIBLE);
                        ((NotificationViewHolder) viewholder).extraView.setText(string);
                        ((NotificationViewHolder) viewholder).extraView.setTextColor(getTextColor());
                    }
                    String string2 = extras.getString("android.text");
                    // titleView shows the body text; the android.bigText fallback is only tried on
                    // Lollipop and later.
                    if (TextUtils.isEmpty(string2) && Utilities.ATLEAST_LOLLIPOP) {
                        string2 = extras.getString("android.bigText");
                    }
                    if (TextUtils.isEmpty(string2)) {
                        ((NotificationViewHolder) viewholder).titleView.setVisibility(View.GONE);
                    } else {
                        ((NotificationViewHolder) viewholder).titleView.setVisibility(View.VISIBLE);
                        ((NotificationViewHolder) viewholder).titleView.setText(string2);
                        ((NotificationViewHolder) viewholder).titleView.setTextColor(getTextColor());
                    }
                    ((NotificationViewHolder) viewholder).timeView.setText(((NotificationGroup) this.groupedNotifications.get(groupIndex)).items.size() - 1 + " " + this.context.getString(R.string.more_notifications));
                    ((NotificationViewHolder) viewholder).timeView.setTextColor(getTextColor());
                } catch (Exception ex4) {
                }
            } else {
                if (viewType == 3) {
                    int tint = this.darkMode ? -1862270976 : 1358954495;
                    ((TintViewHolder) viewholder).tintIcon.setColorFilter(tint);
                } else {
                    // Types 1, 11, 111 and 1111 all land here. The notification lookup sits
                    // outside the try blocks, so an index that does not match the lists throws out
                    // of onBindViewHolder.
                    StatusBarNotification sbn = singleNotificationAt(position, viewType);
                    BaseBundle extras2 = sbn.getNotification().extras;
                    try {
                        PackageManager pm = this.context.getPackageManager();
                        ((NotificationViewHolder2) viewholder).icon.setImageDrawable(pm.getApplicationIcon(sbn.getPackageName()));
                        ((NotificationViewHolder2) viewholder).appName.setText(pm.getApplicationLabel(pm.getApplicationInfo(sbn.getPackageName(), 128)).toString().toUpperCase());
                        ((NotificationViewHolder2) viewholder).appName.setTextColor(getTextColor());
                    }
                    catch (Exception ex5) {
                    }
                    try {
                        TextView textView = ((NotificationViewHolder2) viewholder).time;
                        Calendar postCalendar = Calendar.getInstance(Locale.ENGLISH);
                        postCalendar.setTimeInMillis(sbn.getPostTime());
                        textView.setText(DateFormat.format("hh:mm a", postCalendar).toString());
                        textView.setTextColor(getTextColor());
                        String string = extras2.getString("android.title");
                        if (TextUtils.isEmpty(string)) {
                            string = extras2.getString("android.title.big");
                        }
                        if (TextUtils.isEmpty(string)) {
                            ((NotificationViewHolder2) viewholder).title.setVisibility(View.GONE);
                        }
                        else {
                            ((NotificationViewHolder2) viewholder).title.setVisibility(View.VISIBLE);
                            ((NotificationViewHolder2) viewholder).title.setText(string);
                            ((NotificationViewHolder2) viewholder).title.setTextColor(getTextColor());
                        }
                        String string2 = extras2.getString("android.text");
                        if (TextUtils.isEmpty(string2)) {
                            string2 = extras2.getString("android.bigText");
                        }
                        if (TextUtils.isEmpty(string2)) {
                            ((NotificationViewHolder2) viewholder).text2.setVisibility(View.GONE);
                        }
                        else {
                            ((NotificationViewHolder2) viewholder).text2.setVisibility(View.VISIBLE);
                            ((NotificationViewHolder2) viewholder).text2.setText(string2);
                            ((NotificationViewHolder2) viewholder).text2.setTextColor(getTextColor());
                        }
                    }
                    catch (Exception ex6) {
                    }
                }
            }
        }
    }

    /** The notification shown by the single row at position of type viewType (1, 11, 111 or 1111). */
    public final StatusBarNotification singleNotificationAt(int position, int viewType) {
        // group is the row's index among group rows when no expanded members come before it: the
        // position minus the top count, the header and the tint row.
        int group = position - this.topNotifications.size() - 2;
        if (viewType == 1) {
            return (StatusBarNotification) this.topNotifications.get(position - 1);
        } else if (viewType == 11) {
            return (StatusBarNotification) ((NotificationGroup) this.groupedNotifications.get(group)).items.get(0);
        }
        NotificationGroup expanded = (NotificationGroup) this.groupedNotifications.get(this.expandedIndex);
        if (viewType == 111) {
            // Members of the expanded group start one past its header. With 2 top notifications
            // and expandedIndex 1, member 0 sits at position 6, where group is 4 and the index is
            // 4-1-1 = 0.
            return (StatusBarNotification) expanded.items.get(group - this.expandedIndex - 1);
        }
        // Type 1111 rows sit past the expanded members, so the member count is subtracted;
        // position 9 with 3 members gives 7-3 = 4.
        return (StatusBarNotification) ((NotificationGroup) this.groupedNotifications.get(group - expanded.items.size())).items.get(0);
    }

    /**
     * Types 1, 11, 111 and 1111 share the card layout, and the remaining types 2 and 22 fall
     * through to the grouped-notification layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        if (i == 0) {
            return new HeaderViewHolder(this, ViewInflater.inflate(viewgroup, R.layout.notification_header_item, viewgroup, false));
        }
        if (i == 3) {
            return new TintViewHolder(this, ViewInflater.inflate(viewgroup, R.layout.notification_tint_item, viewgroup, false));
        }
        if (i == 4) {
            return new AppHeaderViewHolder(this, ViewInflater.inflate(viewgroup, R.layout.notification_app_header_item, viewgroup, false));
        }
        if (i == 1 || i == 11 || i == 111 || i == 1111) {
            return new NotificationViewHolder2(this, ViewInflater.inflate(viewgroup, R.layout.notification_card_item, viewgroup, false));
        }
        return new NotificationViewHolder(this, ViewInflater.inflate(viewgroup, R.layout.notification_item, viewgroup, false));
    }
}
