package com.galnerel.edit.studio;

import com.android.wallpaper.picker.PickerApplyTest;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.MainActivity;
import android.view.View;
import android.widget.TextView;
import app.jalrovik.ColorEditBottomSheet;
import app.jalrovik.LogoEffectFragment;
import java.util.ArrayList;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The icon studio: its home opens the editor, whose apply asks the launcher to use the edited icon set. */
@RunWith(RobolectricTestRunner.class)
public class IconStudioTest {
    @Test
    public void homeOpensTheEditorAndTheEditorAppliesItsIconSet() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.secondButton.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // a pack the user saved before (as the editor's save writes it), opened as the home's list opens it
        java.io.File saved = new java.io.File(home.getExternalFilesDir(null), "icon_studio/configs/Mine/configs.json");
        saved.getParentFile().mkdirs();
        try { java.nio.file.Files.writeString(saved.toPath(), "{\"title\":\"Mine\"}"); } catch (java.io.IOException e) { throw new AssertionError(e); }
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, open.putExtra("config", "Mine")).setup().get();
        for (int i = 0; i < 100 && !"Mine".equals(editor.getIconPackManagerState().getValue().getTitle()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }

        // recolour: the Logo tab's Color sheet turned to a linear gradient
        LogoEffectFragment logo = (LogoEffectFragment) editor.tabPagesState.getValue().get(0);
        for (TextView label : PickerApplyTest.find(logo.requireView(), TextView.class, new ArrayList<>())) {
            if ("Color".contentEquals(label.getText())) ((View) label.getParent()).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        ColorEditBottomSheet sheet = (ColorEditBottomSheet) logo.getChildFragmentManager().findFragmentByTag("ColorEditBottomSheetFragment");
        sheet.binding.styleSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, editor.iconConfigFlow.getValue().logo.colors.get(0).hexCode.size());
        assertTrue(shadowOf(editor.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "UPDATE_ICONS".equals(i.getAction())));

        // apply: the launcher is asked to use the edited pack
        editor.binding.helpButton.performClick();
        Intent apply = shadowOf(editor.getApplication()).getBroadcastIntents().stream().filter(i -> "apply_icon_pack".equals(i.getAction())).findFirst().get();
        assertEquals("Mine", apply.getStringExtra("extra_icon_pack"));

        // the icon picker (export button) lists the apps by label
        ArrayList<items.IconItem> apps = new ArrayList<>();
        for (String title : new String[]{"Zoo", "Alarm"}) apps.add(new items.IconItem(title, null, null, null, null, new android.content.ComponentName(editor, title)));
        editor.getIconPacksState().setValue(apps);
        editor.binding.exportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        app.holder.IconPickerFragment picker = (app.holder.IconPickerFragment) editor.getSupportFragmentManager().findFragmentByTag("icon_preview");
        assertEquals("Alarm", picker.getAdapter().getCurrentList().get(0).title);

        // a long press picks Alarm, whose own config the save button keeps: sub_configs.json lists it for the next opening
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView list = PickerApplyTest.find(picker.requireView(), androidx.recyclerview.widget.RecyclerView.class, new ArrayList<>()).get(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        editor.binding.refreshButton.performClick();
        java.io.File subs = new java.io.File(editor.getExternalFilesDir(null), "icon_studio/configs/Mine/sub_configs.json");
        for (int i = 0; i < 100 && !(subs.exists() && subs.length() > 2); i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent(home, MainActivity.class).putExtra("config", "Mine")).setup().get();
        for (int i = 0; i < 100 && again.getIconListState().getValue().isEmpty(); i++) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertEquals("Alarm", ((com.galnerel.edit.studio.bean.IconConfig) ((java.util.List<?>) again.getIconListState().getValue().get(0)).get(0)).title);
    }
}
