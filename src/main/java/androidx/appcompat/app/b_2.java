package androidx.appcompat.app;

import com.welrovan.os14.launcher.R;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.callbacks2.MorePagerController;

/**
 * The app's merged click listener (filed under this package by the shrinker): a is the kind, b the
 * object that set it. Kind 6: a page indicator of the notification toolbar's "more" pager shows
 * its page (indicator child i stands for page i). Kind 9: the recommend screen's close image
 * finishes it. Kind 15: the hint dialog's close button dismisses it. Kind 18: the wallpaper cropper's set button
 * asks where to set the crop (home, lock screen or both; DialogActionListener 3 reads the cropper from b).
 * Kind 1: a free-style widget's placeholder title opens its settings. Kinds 2, 3, 4: a notification
 * panel row (a group opens, a single notification is opened, the open group's app header closes it).
 * Kind 7: the drawer sorting screen's apply button. Kind 16: an installed theme's like button.
 */
public final class b_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public b_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (a) {
            case 1: { // like the workspace's edit action for a free-style widget (Workspace25 108)
                app.freestyle.FreeStyleWidgetView widget = (app.freestyle.FreeStyleWidgetView) b;
                app.freestyle.FreeStyleWidgetView.pendingWidget = widget;
                android.content.Intent intent = new android.content.Intent(view.getContext(), com.midelor.freestyle.FreeStyleSettingActivity.class)
                        .putExtra("appWidgetId", widget.widgetId).putExtra("extra_is_create_setting", false);
                if (!(view.getContext() instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
                return;
            }
            case 2: { // a group row (type 2, or 22 past the open group's items) opens its group
                app.callbacks2.NotificationViewHolder holder = (app.callbacks2.NotificationViewHolder) b;
                app.callbacks2.NotificationAdapter adapter = holder.adapter;
                int group = holder.getAdapterPosition() - adapter.topNotifications.size() - 2;
                if (holder.getItemViewType() == 22) {
                    group -= ((app.callbacks2.NotificationGroup) adapter.groupedNotifications.get(adapter.expandedIndex)).items.size();
                }
                adapter.expandedIndex = group;
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: { // a single notification: its content intent runs, the panel closes, it is cancelled
                app.callbacks2.NotificationViewHolder2 holder = (app.callbacks2.NotificationViewHolder2) b;
                if (holder.adapter.panelState != null) {
                    holder.adapter.panelState.cancelNotification(holder.adapter.singleNotificationAt(holder.getAdapterPosition(), holder.getItemViewType()));
                }
                return;
            }
            case 4: { // the open group's app header closes the group (its clear icon is ActionClickListener 3)
                app.callbacks2.NotificationAdapter adapter = ((app.callbacks2.AppHeaderViewHolder) b).adapter;
                adapter.expandedIndex = -1;
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: { // the apps are stored in their shown order (ids from 1), then the screen closes
                com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity screen = (com.welrovan.os14.draggablegridviewpager.DraggableGridViewPagerTestActivity) b;
                screen.resortManager.getWritableDatabase().delete("sort_apps", null, null);
                for (int i = 0; i < screen.apps.size(); i++) {
                    com.welrovan.os14.launcher.AppInfo app = (com.welrovan.os14.launcher.AppInfo) screen.apps.get(i);
                    com.welrovan.os14.launcher.data.DrawerResortManager.SortApps sort = new com.welrovan.os14.launcher.data.DrawerResortManager.SortApps();
                    sort.sIndex = i;
                    sort.sAppName = String.valueOf(app.title);
                    sort.sComponentName = app.componentName.flattenToString();
                    screen.resortManager.insert(sort, i + 1);
                }
                screen.finish();
                return;
            }
            case 16: { // toggles the like as ThemeDownloadActivity's does (ActionClickListener 14), keyed as onCreate reads it
                com.welrovan.theme.store.ThemeApplyActivity screen = (com.welrovan.theme.store.ThemeApplyActivity) b;
                model.ThemeItem theme = screen.themeData;
                String key = theme.zipUrl != null ? theme.name : theme.packageName;
                boolean like = !com.welrovan.theme.ThemeUtils.isLiked(screen, key);
                screen.likeCount = com.welrovan.theme.ThemeUtils.getLikeCount(screen, theme.likeCount, key) + (like ? 1 : -1);
                if (like) com.welrovan.theme.ThemeUtils.addLike(screen, theme); else com.welrovan.theme.ThemeUtils.removeLike(screen, theme);
                com.welrovan.theme.ThemeUtils.setLikeCount(screen, screen.likeCount, key);
                com.welrovan.theme.ThemeUtils.setLiked(screen, key, like);
                theme.likeCount = screen.likeCount;
                theme.isLiked = screen.likedHint = like;
                screen.countView.setText("" + screen.likeCount);
                screen.statusIcon.setImageResource(like ? R.drawable.ic_like2 : R.drawable.ic_like);
                screen.statusIcon.startAnimation(android.view.animation.AnimationUtils.loadAnimation(screen, com.welrovan.os14.launcher.R.anim.store_favorate_animation));
                return;
            }
            case 6: {
                MorePagerController controller = (MorePagerController) b;
                int index = controller.indicatorContainer.indexOfChild(view);
                if (index >= 0) {
                    controller.viewPager.setCurrentItem(index);
                }
                return;
            }
            case 9:
                ((Activity) b).finish();
                return;
            case 18:
                // Crop only sets no wallpaper, so nothing is asked: the crop is saved at once.
                if (((com.welrovan.theme.store.WallpaperCropperActivity) b).onlyCrop) new ui.dialog.DialogActionListener(this, 3).onClick(null, 0);
                else new android.app.AlertDialog.Builder((Activity) b).setTitle(com.welrovan.os14.launcher.R.string.set_wallpaper)
                        .setItems(com.welrovan.os14.launcher.R.array.wallpaper_set_targets, new ui.dialog.DialogActionListener(this, 3)).show();
                return;
            case 15:
                ((Dialog) b).dismiss();
                return;
            default:
                throw new UnsupportedOperationException("b_2 kind " + a);
        }
    }
}
