/*
 * Lets the user edit the widgets stacked inside one flip widget. Two parallel id lists, loaded and
 * saved through FlipWidgetView under flipWidgetId, hold the state. bindWidgetData matches each id
 * pair to a WidgetItem in a copy of the launcher's widget model, rebuilds the hosted views and
 * refreshes the adapter. The model copy comes either straight from clone() or, when the launcher's
 * model is still empty, from a MultiTaskRunnable on the executor, after which loadWidgetModel
 * posts configWidgetList to the UI thread. Static accessors give the helper classes of this
 * package direct access to the sheet's private fields and methods.
 */
package com.welrovan.os14.widget.flip;

import android.app.Dialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatViewInflaterAccess;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrovan.os14.launcher.DragLayer;
import com.welrovan.os14.launcher.EditModePagedView;
import com.welrovan.os14.launcher.EditModeTabHost;
import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherAppWidgetHost;
import com.welrovan.os14.launcher.LauncherKKWidgetHost;
import com.welrovan.os14.launcher.LauncherModel;
import com.welrovan.os14.launcher.databinding.FlipWidgetConfigLayoutBinding;
import com.welrovan.os14.launcher.databinding.FlipWidgetItemEditLayoutBinding;
import com.welrovan.os14.launcher.mode.PackageItemInfo;
import com.welrovan.os14.launcher.mode.WidgetItem;
import com.welrovan.os14.launcher.mode.WidgetsModel;
import com.welrovan.os14.widget.OSBasicWidget;

import launcher.dispatch.ActionDispatcher;
import app.executor.ExecutorHolder;
import compat.ReceiverCompat;
import app.jalrovik.MultiRoleHolder;
import app.launcher.task.MultiTaskRunnable;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

@Keep
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {
    /**
     * Also the key under which onCreate registers the activity result launcher in the launcher's
     * registry.
     */
    public static final String TAG = "FlipWidgetConfig";
    /**
     * Taken from the launcher in useLauncher; onDestroy uses it to delete a pending
     * tempAppWidgetId.
     */
    LauncherAppWidgetHost appWidgetHost;
    private FlipWidgetConfigLayoutBinding binding;
    /**
     * Row that configWidgetList scrolls the list to after binding; 0 until setCurrentPage changes
     * it.
     */
    private int currentPage = 0;
    /**
     * Key used to load and save the id lists; configFlipWidgetViews builds no views while it is 0
     * or below.
     */
    private int flipWidgetId = 0;
    /**
     * Parallel with appWidgetIds: index i of both lists describes one entry. A positive custom id
     * marks a launcher-built widget, matched by launcherWidgetInfo.appWidgetId; otherwise the
     * entry is a system widget looked up by its app widget id.
     */
    private final ArrayList<Integer> customWidgetIds = new ArrayList<>();
    private final ArrayList<Integer> appWidgetIds = new ArrayList<>();
    /**
     * Hosted views rebuilt by configFlipWidgetViews. Entries whose view cannot be created are
     * skipped, so positions here can differ from the id lists.
     */
    private final ArrayList<View> views = new ArrayList<>();
    /**
     * Cell span of the flip widget, 1 x 1 by default; used to filter the model and copied onto
     * OSBasicWidget views.
     */
    private int spanX;
    private int spanY;
    private int widgetPreviewWidth;
    private int widgetPreviewHeight;

    /**
     * Rows shown by the adapter, one per id entry that bindWidgetData could match.
     */
    private final ArrayList<WidgetItem> mWidgetItemList = new ArrayList<>();
    /** For each row of mWidgetItemList, the index of its entry in the two id lists. */
    private final ArrayList<Integer> itemIdIndexes = new ArrayList<>();

    /**
     * Package each listed item was found under; cleared and refilled with the item list.
     */
    private final HashMap<WidgetItem, PackageItemInfo> mWidgetItemPackItemMap = new HashMap<>();

    /**
     * Built with this sheet, so it can reach its state through the static accessors.
     */
    private final WidgetConfigAdapter flipWidgetAdapter = new WidgetConfigAdapter(this);
    /**
     * -10 means no pending id; onDestroy deletes it from the host only when it is above 0.
     */
    private int tempAppWidgetId = -10;
    /**
     * Registered for two actions in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver frameReceiver;

    /**
     * No-argument form for fragment recreation: no launcher is attached yet, so onCreate attaches
     * one and restores the fields from saved state.
     */
    public FlipWidgetConfigBottomSheet() {
        spanX = 1;
        spanY = 1;
        widgetPreviewWidth = 200;
        widgetPreviewHeight = 200;
    }

    /**
     * Reads the stored entries for oldID into the two id lists at once, before any view exists.
     */
    public FlipWidgetConfigBottomSheet(Launcher launcherContext, int oldID, int spanX, int spanY, int widgetPreviewWidth, int widgetPreviewHeight) {
        this.flipWidgetId = oldID;
        this.spanX = spanX;
        this.spanY = spanY;
        this.widgetPreviewWidth = widgetPreviewWidth;
        this.widgetPreviewHeight = widgetPreviewHeight;
        useLauncher(launcherContext);
        FlipWidgetView.loadWidgetEntries(launcherContext, customWidgetIds, appWidgetIds, oldID);
    }

    /** Keeps the launcher, its application context, its widget host and the sheet's themed inflater. */
    private void useLauncher(Launcher launcherContext) {
        // Receivers are registered and unregistered on this application context.
        context = launcherContext.getApplicationContext();
        this.launcher = launcherContext;
        appWidgetHost = launcher.getAppWidgetHost();
        AppCompatViewInflaterAccess factory = new AppCompatViewInflaterAccess();
        // Inflater on a themed wrapper of the launcher, with InflaterFactory installed as its
        // factory2.
        mLayoutInflater = (LayoutInflater) new ContextThemeWrapper(launcherContext, 2132017962).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater.setFactory2(new InflaterFactory(factory));
    }

    // Accessors used by the helper classes of this package.
    public static void invokeBindWidgetData(FlipWidgetConfigBottomSheet sheet) {
        sheet.bindWidgetData();
    }

    public static void removeWidgetAt(FlipWidgetConfigBottomSheet sheet, int pos) {
        sheet.removeWidget(pos);
    }

    public static void invokeShowEditWidgetTabContainer(FlipWidgetConfigBottomSheet sheet) {
        sheet.showEditWidgetTabContainer();
    }

    public static void invokeShowWidgetContainer(FlipWidgetConfigBottomSheet sheet, WidgetsModel model) {
        sheet.showWidgetContainer(model);
    }

    public static void invokeWidgetModelInit(FlipWidgetConfigBottomSheet sheet, LauncherModel model) {
        sheet.loadWidgetModel(model);
    }

    public static void accessConfigWidgetList(FlipWidgetConfigBottomSheet sheet) {
        sheet.configWidgetList();
    }

    /**
     * Null until onCreate registers it.
     */
    public static ActivityResultLauncher accessActivityResultLauncher(FlipWidgetConfigBottomSheet sheet) {
        return sheet.activityResultLauncher;
    }

    /**
     * Hands out the live list itself, so changes made by a helper act on the sheet's state.
     */
    public static ArrayList getAppWidgetIds(FlipWidgetConfigBottomSheet sheet) {
        return sheet.appWidgetIds;
    }

    public static FlipWidgetConfigLayoutBinding getBinding(FlipWidgetConfigBottomSheet sheet) {
        return sheet.binding;
    }

    public static Context getHostContext(FlipWidgetConfigBottomSheet sheet) {
        return sheet.context;
    }

    public static ArrayList getCustomWidgetIds(FlipWidgetConfigBottomSheet sheet) {
        return sheet.customWidgetIds;
    }

    public static WidgetConfigAdapter getFlipWidgetAdapter(FlipWidgetConfigBottomSheet sheet) {
        return sheet.flipWidgetAdapter;
    }

    public static int getFlipWidgetId(FlipWidgetConfigBottomSheet sheet) {
        return sheet.flipWidgetId;
    }

    public static Launcher accessLauncher(FlipWidgetConfigBottomSheet sheet) {
        return sheet.launcher;
    }

    public static LayoutInflater getLayoutInflater(FlipWidgetConfigBottomSheet sheet) {
        return sheet.mLayoutInflater;
    }

    public static ArrayList<WidgetItem> getWidgetItemList(FlipWidgetConfigBottomSheet sheet) {
        return sheet.mWidgetItemList;
    }

    public static ArrayList<Integer> getItemIdIndexes(FlipWidgetConfigBottomSheet sheet) {
        return sheet.itemIdIndexes;
    }

    public static int getTempAppWidgetId(FlipWidgetConfigBottomSheet sheet) {
        return sheet.tempAppWidgetId;
    }

    public static ArrayList<View> getViews(FlipWidgetConfigBottomSheet sheet) {
        return sheet.views;
    }

    public static int getWidgetPreviewHeight(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetPreviewHeight;
    }

    public static int getWidgetPreviewWidth(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetPreviewWidth;
    }

    public static WidgetsModel accessWidgetsModel(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetsModel;
    }

    /**
     * Lets a helper record an id that onDestroy will delete if it is still above 0.
     */
    public static void setTempAppWidgetId(FlipWidgetConfigBottomSheet sheet, int tempAppWidgetId) {
        sheet.tempAppWidgetId = tempAppWidgetId;
    }

    /**
     * Null until initWidgetModel or loadWidgetModel assigns a copy; bindWidgetData reads it
     * without a check, so it must be set first.
     */
    private WidgetsModel widgetsModel;

    /**
     * Example: appWidgetIds [12, 34] and customWidgetIds [5, 0]. Entry 0 is searched in the
     * launcher's own package for launcherWidgetInfo.appWidgetId 5; entry 1 gets the provider of id
     * 34 and the first item with that provider. If both match, itemIdIndexes is [0, 1]; if only
     * entry 1 does, it is [1].
     */
    private void bindWidgetData() {
        mWidgetItemList.clear();
        itemIdIndexes.clear();
        mWidgetItemPackItemMap.clear();
        Set<PackageItemInfo> packageItemInfoSet = widgetsModel.mWidgetsList.keySet();
        for (int i = 0; i < appWidgetIds.size(); i++) {
            int appWidgetId = appWidgetIds.get(i);
            int customWidgetId = customWidgetIds.get(i);
            // Custom widgets are searched only under the launcher's own package name.
            if (customWidgetId > 0) {
                for (PackageItemInfo p : packageItemInfoSet) {
                    if (TextUtils.equals("com.welrovan.os14.launcher", p.packageName)) {
                        ArrayList<WidgetItem> widgetItems = widgetsModel.mWidgetsList.get(p);
                        if (widgetItems != null) {
                            for (WidgetItem wi : widgetItems) {
                                if (wi.launcherWidgetInfo != null && customWidgetId == wi.launcherWidgetInfo.appWidgetId) {
                                    mWidgetItemList.add(wi);
                                    itemIdIndexes.add(i);
                                    mWidgetItemPackItemMap.put(wi, p);
                                    break;
                                }
                            }
                        }
                        // Stops after the first package with that name, whether or not an item
                        // matched; an unmatched entry gets no row.
                        break;
                    }
                }
                continue;
            }
            // A null provider, as for an id that is no longer bound, leaves the entry without a
            // row.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(launcher);
            AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
            if (appWidgetProviderInfo != null) {
                for (PackageItemInfo p : packageItemInfoSet) {
                    if (TextUtils.equals(p.packageName, appWidgetProviderInfo.provider.getPackageName())) {
                        ArrayList<WidgetItem> widgetItems = widgetsModel.mWidgetsList.get(p);
                        if (widgetItems != null) {
                            for (WidgetItem wi : widgetItems) {
                                // Compared by provider component; the first item of the package
                                // that has it wins.
                                if (wi.widgetInfo != null && appWidgetProviderInfo.provider.equals(wi.widgetInfo.provider)) {
                                    mWidgetItemList.add(wi);
                                    itemIdIndexes.add(i);
                                    mWidgetItemPackItemMap.put(wi, p);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        // Views are rebuilt before the full adapter refresh so that both describe the same
        // entries.
        configFlipWidgetViews();
        flipWidgetAdapter.notifyDataSetChanged();

    }

    /**
     * Runs on the UI thread once a model copy exists: hides the progress view, narrows the model
     * by span, binds and scrolls. An exception in binding also skips the scroll.
     */
    private void configWidgetList() {
        binding.widgetCfgProgress.setVisibility(View.GONE);
        // Called on the sheet's own copy from clone() or updateAndClone.
        widgetsModel.filterSpanXY(spanX, spanY);
        try {
            bindWidgetData();
            ((LinearLayoutManager) binding.widgetRv.getLayoutManager()).scrollToPositionWithOffset(currentPage, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Called from onCreateView, so binding exists when configWidgetList runs here synchronously.
     * An empty model is loaded off the UI thread.
     */
    private void initWidgetModel() {
        Launcher launcher = FlipWidgetConfigBottomSheet.this.launcher;
        LauncherModel model = launcher.getModel();
        if (model.getWidgetModel().isEmpty()) {
            ExecutorHolder.execute(new MultiTaskRunnable(7, this, model));
        } else {
            widgetsModel = model.getWidgetModel().clone();
            configWidgetList();
        }
    }

    private Launcher launcher;
    private Context context;

    /**
     * Posts configWidgetList to the UI thread because it touches views.
     */
    private void loadWidgetModel(LauncherModel model) {
        widgetsModel = model.getWidgetModel().updateAndClone(launcher);
        launcher.runOnUiThread(this::configWidgetList);
    }

    /**
     * Out-of-range rows are ignored. The row's entry is removed from both id lists, and the
     * item and view lists are rebuilt from them.
     */
    private void removeWidget(int pos) {
        // Example: itemIdIndexes [0, 2] and pos 1 give index 2, the third entry of both id lists.
        if (pos < 0 || pos >= itemIdIndexes.size()) {
            return;
        }
        int index = itemIdIndexes.get(pos);
        int appWidgetId = appWidgetIds.get(index);
        mWidgetItemList.remove(pos);
        // Both lists drop the same index so the remaining pairs stay aligned.
        appWidgetIds.remove(index);
        // remove(int) on an Integer list removes by position and returns the removed value, not a
        // match by value.
        int customWidgetId = customWidgetIds.remove(index);
        if (pos < views.size()) views.remove(pos);
        flipWidgetAdapter.notifyItemRemoved(pos);
        // Only positive ids hold a host allocation; after it is deleted, custom id 8091 also runs
        // WidgetRemover and 8087 deletes the slot files through MultiRoleHolder.
        if (appWidgetId > 0) {
            launcher.getAppWidgetHost().deleteAppWidgetId(appWidgetId);
            if (customWidgetId == 8091) {
                util.WidgetRemover.remove(launcher, appWidgetId);
            } else if (customWidgetId == 8087) {
                MultiRoleHolder holder = new MultiRoleHolder(launcher);
                holder.deleteSlotFiles(launcher, appWidgetId);
            }
        }
        // Saved before rebinding, so storage already has the shortened lists.
        FlipWidgetView.saveWidgetEntries(launcher, customWidgetIds, appWidgetIds, flipWidgetId);
        // Rebinding recomputes itemIdIndexes, whose stored indexes shifted after the removal.
        if (widgetsModel != null) {
            bindWidgetData();
        }
    }

    private LayoutInflater mLayoutInflater;

    private EditModePagedView mEditModePagedView;

    private EditModeTabHost mEditModeTabHost;

    private void showEditWidgetTabContainer() {
    }

    /**
     * Owned by the sheet rather than by its dialog.
     */
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    /**
     * Shows the picker of widgets from the given model and routes the dialog's back key to
     * backDispatcher.
     */
    private void showWidgetContainer(WidgetsModel model) {
        binding.flipWidgetContainer.addWidgets(model);
        binding.flipWidgetContainer.setVisibility(View.VISIBLE);
        binding.flipWidgetContainer.getContentView().setVisibility(View.VISIBLE);
        // Each call adds one more callback. The most recently added enabled callback receives back
        // presses first.
        // The served BottomSheetDialog (material 1.2.1) is no ComponentDialog: the sheet keeps the dispatcher, and the
        // dialog's back key goes to it while one of its callbacks is on.
        OnBackPressedDispatcher dispatcher = backDispatcher;
        getDialog().setOnKeyListener((d, code, e) -> {
            // Key down is consumed too, so the dialog's own back handling does not run; the
            // dispatcher fires on key up.
            if (code != android.view.KeyEvent.KEYCODE_BACK || !dispatcher.hasEnabledCallbacks()) return false;
            if (e.getAction() == android.view.KeyEvent.ACTION_UP) dispatcher.onBackPressed();
            return true;
        });
        // Built with this sheet so it can act on it when back is pressed.
        BackPressCallback callback = new BackPressCallback(this);
        dispatcher.addCallback(callback);
    }

    /**
     * Public flag, false at start, never set in this class.
     */
    public boolean hadChangeWidgetColor = false;

    /**
     * Inflated with the drag layer only for layout params; the popup, not the drag layer, holds
     * the view, sized to 900 by 144 pixels.
     */
    private void showWidgetEditConfigPopup(View views, View parent, int currentPage) {
        new ThemedContextWrapper(launcher, 0);
        LayoutInflater layoutInflater = this.mLayoutInflater;
        DragLayer dragLayer = launcher.getDragLayer();
        FlipWidgetItemEditLayoutBinding widgetItemEditLayout = FlipWidgetItemEditLayoutBinding.inflate(layoutInflater, dragLayer, false);
        View root = widgetItemEditLayout.getRoot();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(900,144);
        }
        params.width = 900;
        params.height = 144;

        // 创建PopupWindow
        PopupWindow popup = new PopupWindow(root,
                params.width,  params.height);


        popup.setTouchable(true);
        // Focusable and outside-touchable, so a touch outside closes the popup.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        // Anchored just below the given view with no offset.
        popup.showAsDropDown(views, 0, 0);
        ArrayList<View> colorViews = new ArrayList<>();
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem1);
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem2);
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem3);
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem4);
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem5);
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem6);
        colorViews.add(widgetItemEditLayout.widgetConfigColorItem7);
    }

    /**
     * Passed to the widget container in onCreateView to receive selections.
     */
    private final ConfigMarker selectListener = new ConfigResultCallback(this);

    /**
     * Clears and refills views from the id lists; synchronized on the sheet.
     */
    public synchronized void configFlipWidgetViews() {
        views.clear();
        if (flipWidgetId > 0) {
            LauncherKKWidgetHost kkWidgetHost = launcher.getKKWidgetHost();
            AppWidgetHost host = launcher.getAppWidgetHost();
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(launcher);
            for (int i = 0; i < appWidgetIds.size(); i++) {
                int appWidgetId = appWidgetIds.get(i);
                int customWidgetId = customWidgetIds.get(i);
                FrameLayout view = null;
                if (customWidgetId > 0) {
                    // Custom widgets come from the launcher's second host with the sheet's
                    // context, then take the flip widget's span.
                    view = kkWidgetHost.createView(getContext(), customWidgetId, null, appWidgetId);
                    if (view instanceof OSBasicWidget) {
                        ((OSBasicWidget) view).mCellVSpan = spanY;
                        ((OSBasicWidget) view).mCellHSpan = spanX;
                    }
                } else {
                    // System widgets need their provider info; ids without one get no view.
                    AppWidgetProviderInfo appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
                    if (appWidgetProviderInfo != null) {
                        view = host.createView(launcher, appWidgetId, appWidgetProviderInfo);
                    }
                }
                Objects.toString(view);
                if (view != null) {
                    views.add(view);
                }
            }
        }
    }

    private ActivityResultLauncher activityResultLauncher;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Only the no-argument path lacks a launcher; on it the five saved fields and the stored
        // id lists are restored.
        if (launcher == null && getContext() != null) {
            useLauncher(Launcher.getLauncher(getContext()));
            if (state != null) {
                flipWidgetId = state.getInt("flipWidgetId", 0);
                spanX = state.getInt("spanX", spanX);
                spanY = state.getInt("spanY", spanY);
                widgetPreviewWidth = state.getInt("widgetPreviewWidth", widgetPreviewWidth);
                widgetPreviewHeight = state.getInt("widgetPreviewHeight", widgetPreviewHeight);
                FlipWidgetView.loadWidgetEntries(launcher, customWidgetIds, appWidgetIds, flipWidgetId);
            }
        }
        // The served fragment (1.2.5) has no registerForActivityResult: the launcher's registry holds it until onDestroy.
        activityResultLauncher = launcher.getActivityResultRegistry().register(TAG, new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ConfigResultCallback(this));
        // One receiver for both actions below.
        frameReceiver = new WidgetSelectReceiver(this);
        try {
            // Not exported, so only broadcasts from this app arrive; a failed registration is
            // ignored.
            ReceiverCompat.registerReceiver(context, frameReceiver, new IntentFilter("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"),
                    Context.RECEIVER_NOT_EXPORTED);
            ReceiverCompat.registerReceiver(context, frameReceiver, new IntentFilter("com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE"),
                    Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignore) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the launcher's inflater rather than the one passed in.
        LayoutInflater inflater1 = LayoutInflater.from(launcher);
        binding = FlipWidgetConfigLayoutBinding.inflate(inflater1, container, false);
        binding.flipWidgetContainer.setFlipWidgetSelect(selectListener);
        binding.widgetRv.setAdapter(flipWidgetAdapter);
        // Long-press drag reorders rows; the listeners below receive the moves.
        binding.widgetRv.setLongPressDragEnabled(true);
        binding.widgetRv.setTouchDragDirect(false);
        binding.widgetRv.setItemAnimator(new DefaultItemAnimator());
        binding.widgetRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.widgetRv.setOnItemMovementListener(new movement.ItemMovementListener(17));
        binding.widgetRv.setOnItemMoveListener(new ActionDispatcher(this, 18));
        // Last, because configWidgetList reads binding and the list's layout manager set above.
        initWidgetModel();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the registry key so a later sheet can register under TAG again.
        if (activityResultLauncher != null) activityResultLauncher.unregister();
        if (tempAppWidgetId > 0 && appWidgetHost != null) {
            appWidgetHost.deleteAppWidgetId(tempAppWidgetId);
        }
        try {
            // Errors are ignored, such as a receiver whose registration failed.
            context.unregisterReceiver(frameReceiver);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                View bottomSheetInternal = window.findViewById(R.id.design_bottom_sheet);
                if (bottomSheetInternal != null) {
                    // Replaces the background of the sheet's container view each time the sheet
                    // starts.
                    bottomSheetInternal.setBackgroundDrawable(getResources().getDrawable(2131231452));
                }
            }
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * The id lists are not saved; onCreate reads them back from storage by flipWidgetId.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flipWidgetId", flipWidgetId);
        outState.putInt("spanX", spanX);
        outState.putInt("spanY", spanY);
        outState.putInt("widgetPreviewWidth", widgetPreviewWidth);
        outState.putInt("widgetPreviewHeight", widgetPreviewHeight);
    }

}
