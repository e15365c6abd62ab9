package com.welrovan.os14.widget.flip;

import com.welrovan.os14.launcher.WidgetTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.widget.flip.AddViewHolder;
import com.welrovan.os14.widget.flip.FlipWidgetConfigBottomSheet;
import com.welrovan.os14.widget.flip.FlipWidgetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.theme.util.BatteryWidgetView;

@RunWith(RobolectricTestRunner.class)
public class FlipWidgetAddTest extends WidgetTestBase {
    /** A tap on the flip widget's add page opens its sheet; the sheet's add row lists the 2x2 widgets (the back key closes that list); the battery one chosen becomes the flip widget's first page. */
    @Test
    public void sheetAddsAWidgetThatTheFlipViewPagesTo() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FlipWidgetView view = (FlipWidgetView) savedWidget(launcher, 8026, 2, 2);
        assertEquals(1, view.pageViews.size());

        assertTrue(view.pageViews.get(0).performClick());
        idle();
        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet) launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        for (int i = 0; i < 100 && FlipWidgetConfigBottomSheet.accessWidgetsModel(sheet) == null; i++) Thread.sleep(50);
        idle();
        View sheetRoot = FlipWidgetConfigBottomSheet.getBinding(sheet).getRoot();
        View add = ((AddViewHolder) FlipWidgetConfigBottomSheet.getBinding(sheet).widgetRv.findViewHolderForAdapterPosition(0)).binding2.bg;
        // the add row shows its sign at a real size under the sheet's title
        View sign = ((android.view.ViewGroup) add).getChildAt(0);
        assertTrue(sign.isShown() && ((android.widget.ImageView) sign).getDrawable() != null && sign.getHeight() > 0);
        assertTrue(row(sheetRoot, "Flip widget pages").getBottom() <= FlipWidgetConfigBottomSheet.getBinding(sheet).widgetRv.getTop());
        add.performClick();
        idle();
        // the back key closes the widget list, not the sheet
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, FlipWidgetConfigBottomSheet.getBinding(sheet).flipWidgetContainer.getVisibility());
        assertTrue(sheet.getDialog().isShowing());
        add.performClick();
        idle();
        assertTrue(row(sheetRoot, "Battery").performClick());
        idle();

        // the added page's name sits above its preview
        com.welrovan.os14.launcher.databinding.FlipWidgetConfigItemBinding page = ((ItemViewHolder) FlipWidgetConfigBottomSheet.getBinding(sheet).widgetRv.findViewHolderForAdapterPosition(0)).binding;
        assertTrue(page.widgetTitle.getBottom() <= page.widgetPreview.getTop() && page.widgetPreview.getHeight() > 0);
        assertEquals(2, view.pageViews.size());
        assertTrue(view.pageViews.get(0) instanceof BatteryWidgetView);
        assertEquals(2, view.recyclerView.getAdapter().getItemCount());
    }

    /** An app widget tapped in the sheet's list that the launcher may not bind by itself: the system asks the user, who allows it, and it becomes a page. */
    @Test
    public void appWidgetBecomesAPageAfterTheUserAllowsBinding() throws Exception {
        com.welrovan.os14.launcher.WidgetListTest.installNoteWidget();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FlipWidgetView view = (FlipWidgetView) savedWidget(launcher, 8026, 2, 2);
        org.robolectric.Shadows.shadowOf(launcher.getAppWidgetHost()).setAppWidgetIdToAllocate(7);
        FlipWidgetConfigBottomSheet sheet = addPageFromList(launcher, view, "Sticky note");

        android.content.Intent ask = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_BIND, ask.getAction());
        org.robolectric.Shadows.shadowOf(launcher).receiveResult(ask, android.app.Activity.RESULT_OK, new android.content.Intent().putExtras(ask));
        idle();
        assertEquals(java.util.Collections.singletonList(7), FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet));
        assertEquals(2, view.pageViews.size());
        assertTrue(view.pageViews.get(0) instanceof android.appwidget.AppWidgetHostView);
    }

    /** The launcher recreated (a configuration change) while the sheet is open: the sheet comes back listing the flip widget's pages. */
    @Test
    public void sheetRecreatedWithTheLauncherStillListsThePages() throws Exception {
        org.robolectric.android.controller.ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        Launcher launcher = controller.get();
        FlipWidgetView view = (FlipWidgetView) savedWidget(launcher, 8026, 2, 2);
        FlipWidgetConfigBottomSheet sheet = addBatteryPage(launcher, view);

        controller.recreate();
        idle();
        FlipWidgetConfigBottomSheet again = shownSheet(controller.get());
        assertEquals(1, FlipWidgetConfigBottomSheet.getWidgetItemList(again).size());
        assertTrue(String.valueOf(FlipWidgetConfigBottomSheet.getWidgetItemList(again).get(0).label).startsWith("Battery"));
    }

    /** A page whose app widget is gone is saved before the battery page; the battery row's delete removes the battery page. */
    @Test
    public void deleteRemovesThePageOfItsRowWhenAnEarlierPageIsNotListed() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FlipWidgetView view = (FlipWidgetView) savedWidget(launcher, 8026, 2, 2);
        FlipWidgetConfigBottomSheet sheet = addBatteryPage(launcher, view);
        java.util.ArrayList<Integer> customIds = new java.util.ArrayList<>(java.util.Arrays.asList(0, (Integer) FlipWidgetConfigBottomSheet.getCustomWidgetIds(sheet).get(0)));
        java.util.ArrayList<Integer> appIds = new java.util.ArrayList<>(java.util.Arrays.asList(77, (Integer) FlipWidgetConfigBottomSheet.getAppWidgetIds(sheet).get(0)));
        FlipWidgetView.saveWidgetEntries(launcher, customIds, appIds, view.widgetId);
        sheet.dismiss();
        idle();

        view.showConfigSheet(); // the widget menu's edit entry
        idle();
        sheet = shownSheet(launcher);
        ((ItemViewHolder) FlipWidgetConfigBottomSheet.getBinding(sheet).widgetRv.findViewHolderForAdapterPosition(0)).binding.widgetDelete.performClick();
        idle();
        customIds.clear();
        appIds.clear();
        FlipWidgetView.loadWidgetEntries(launcher, customIds, appIds, view.widgetId);
        assertEquals(java.util.Collections.singletonList(77), appIds);
    }

    /** The flip widget's open sheet, once its widget list has loaded. */
    private static FlipWidgetConfigBottomSheet shownSheet(Launcher launcher) throws InterruptedException {
        FlipWidgetConfigBottomSheet sheet = (FlipWidgetConfigBottomSheet) launcher.getSupportFragmentManager().findFragmentByTag("FlipWidgetFrame");
        for (int i = 0; i < 100 && FlipWidgetConfigBottomSheet.accessWidgetsModel(sheet) == null; i++) Thread.sleep(50);
        idle();
        return sheet;
    }

    /** Opens the sheet from the flip widget's add page and adds the Battery page through its add row; the sheet. */
    private static FlipWidgetConfigBottomSheet addBatteryPage(Launcher launcher, FlipWidgetView view) throws InterruptedException {
        return addPageFromList(launcher, view, "Battery");
    }

    /** Opens the sheet from the flip widget's add page and taps the row of the given name in its add list; the sheet. */
    private static FlipWidgetConfigBottomSheet addPageFromList(Launcher launcher, FlipWidgetView view, String label) throws InterruptedException {
        view.pageViews.get(0).performClick();
        idle();
        FlipWidgetConfigBottomSheet sheet = shownSheet(launcher);
        ((AddViewHolder) FlipWidgetConfigBottomSheet.getBinding(sheet).widgetRv.findViewHolderForAdapterPosition(0)).binding2.bg.performClick();
        idle();
        assertTrue(listRow(FlipWidgetConfigBottomSheet.getBinding(sheet).getRoot(), label).performClick());
        idle();
        return sheet;
    }
}
