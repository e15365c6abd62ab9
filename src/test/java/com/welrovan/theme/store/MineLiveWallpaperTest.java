/*
 * Robolectric tests of the store's Mine live wallpapers page, each run against a local
 * StoreServer. The page starts with three add rows, and each test follows one row through its
 * editor screens until a fourth wallpaper joins the list. Results between activities are delivered
 * by hand with receiveResult, and asynchronous list updates are awaited by polling. openList and
 * layout are also used by the Live tab tests.
 */
package com.welrovan.theme.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.liveeffectlib.edit.EditActivity;
import com.liveeffectlib.parallax.ParallaxItem;
import com.liveeffectlib.picmotion.PicMotionActivity;
import com.liveeffectlib.picmotion.PicMotionItem;
import com.liveeffectlib.preview.PreviewActivity;
import com.liveeffectlib.video.CustomVideoSelectorActivity;
import com.liveeffectlib.wallpaper.WallpaperItem;
import com.videoclip.MainActivity;
import com.videoclip.VideoClipActivity;
import com.welrovan.os14.launcher.R;
import com.liveeffectlib.wallpaper.MineWallpaperRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.theme.util.LiveEffectHelper;

import storeserver.StoreServer;

/**
 * Two of the tests run in NATIVE graphics mode so that bitmaps are really decoded and drawn, which
 * their pixel and size checks rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class MineLiveWallpaperTest {
    /** The store's Mine live wallpapers: the video row's video, picked on the clip entry and clipped, joins the list as the user's own wallpaper. */
    @Test
    public void pickedVideoJoinsTheMineLiveWallpapers() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            MineWallpaperRecyclerView list = openList(store);
            // Row 2 is the video row; tapping it starts CustomVideoSelectorActivity from the
            // store.
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent started = shadowOf(store).getNextStartedActivity();
            assertEquals(CustomVideoSelectorActivity.class.getName(), started.getComponent().getClassName());

            CustomVideoSelectorActivity selector = Robolectric.buildActivity(CustomVideoSelectorActivity.class, started).setup().get();
            File video = new File(selector.getCacheDir(), "mine.mp4");
            // The file only has to exist at the path the picker returns; its two bytes are never
            // decoded.
            Files.write(video.toPath(), new byte[]{5, 6});
            // The selector starts the clip entry for a result. The same intent is later the key
            // for delivering the result back to the selector.
            Intent entry = shadowOf(selector).getNextStartedActivityForResult().intent;
            MainActivity clipEntry = Robolectric.buildActivity(MainActivity.class, entry).setup().get();
            ((ViewGroup) ((ViewGroup) clipEntry.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
            Intent picker = shadowOf(clipEntry).getNextStartedActivityForResult().intent;
            // Answering the entry's picker with the file's Uri makes the entry start
            // VideoClipActivity.
            shadowOf(clipEntry).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
            Intent clip = shadowOf(clipEntry).getNextStartedActivity();
            assertEquals(VideoClipActivity.class.getName(), clip.getComponent().getClassName());
            // A file is written at the output_path extra before the selector hears that clipping
            // succeeded, since that is where the clip screen leaves its output.
            Files.write(new File(clip.getStringExtra("output_path")).toPath(), new byte[]{5});
            // the clip screen's answer goes to the selector (the entry forwards its result)
            shadowOf(selector).receiveResult(entry, Activity.RESULT_OK, new Intent());
            // Once the clipped video is stored, the list grows from 3 to 4 entries; index 3 is the
            // new one.
            WallpaperSetTest.await(() -> list.adapter.getItemCount() == 4);
            assertEquals(4, list.adapter.getItemCount());
            assertEquals("custom_video_wallpaper", list.state.wallpapers.get(3).item.name);
        }
    }

    /** The Mine live wallpapers page, laid out as the pager shows it: its new-effect, picture-motion and video rows. */
    static MineWallpaperRecyclerView openList(SimpleStoreActivity store) throws InterruptedException {
        // selectTab(2) opens the live wallpapers page. Its recycler is created later, so it is
        // polled for before use.
        store.getMineFragment().selectTab(2);
        WallpaperSetTest.await(() -> store.getMineFragment().getWallpaperRecycler() != null);
        MineWallpaperRecyclerView list = store.getMineFragment().getWallpaperRecycler();
        // Exactly three add rows are expected before any test adds a wallpaper; the new entry is
        // then always at index 3.
        assertEquals(3, list.adapter.getItemCount());
        layout(list);
        return list;
    }

    /** Taps an add row of the list with the storage permission granted; it starts the screen cls. */
    static Intent tapAddRow(SimpleStoreActivity store, MineWallpaperRecyclerView list, int row, Class<?> cls) {
        // Both the older storage permission and READ_MEDIA_IMAGES are granted, so the tap starts
        // the row's screen directly on either platform level.
        shadowOf(store.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES");
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent started = shadowOf(store).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        return started;
    }

    static void layout(View view) {
        // EXACTLY specs force a 1080 by 1920 size regardless of layout params, and measure must
        // precede layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The "new effect" row: the user checks the parallax, picks a picture, crops it in the store's cropper and saves; the new wallpaper joins the Mine list and opens in the preview as a parallax. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void newEffectJoinsTheMineLiveWallpapers() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            MineWallpaperRecyclerView list = openList(store);
            Intent started = tapAddRow(store, list, 0, EditActivity.class);

            EditActivity editor = Robolectric.buildActivity(EditActivity.class, started).setup().get();
            View screen = editor.getWindow().getDecorView();
            layout(screen);
            screen.findViewById(R.id.live_edit_save).performClick();
            // Saving before a picture is picked only shows this toast and adds nothing to the
            // list.
            assertEquals("Pick a picture first", ShadowToast.getTextOfLatestToast());
            RecyclerView sections = screen.findViewById(R.id.live_edit_effects);
            // Section 1 of the effects list is the parallax the description mentions; clicking its
            // row checks it.
            sections.findViewHolderForAdapterPosition(1).itemView.performClick();

            screen.findViewById(R.id.live_edit_pick).performClick();
            Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            // The picker is answered with WallpaperCropTest's image, which makes the editor start
            // the store's cropper for a result.
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(wallpaper.WallpaperCropTest.pickedImage()));
            Intent crop = shadowOf(editor).getNextStartedActivityForResult().intent;
            WallpaperCropperActivity cropper = Robolectric.buildActivity(WallpaperCropperActivity.class, crop).setup().get();
            // Opened from the editor, the cropper's button reads Only crop.
            assertEquals("Only crop", ((TextView) cropper.findViewById(R.id.set_button)).getText().toString());
            cropper.findViewById(R.id.set_button).performClick();
            WallpaperSetTest.await(cropper::isFinishing);
            // The test waits for the cropper to finish, then hands its result code back to the
            // editor under the crop intent, with null data.
            shadowOf(editor).receiveResult(crop, shadowOf(cropper).getResultCode(), null);
            ShadowLooper.idleMainLooper();
            android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
            // inJustDecodeBounds reads only the saved picture's size, without decoding its pixels.
            size.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(editor.picture.getPath(), size);
            assertTrue(size.outWidth > size.outHeight); // the picture's landscape crop
            // Laid out again so the section's view holder shows its updated label.
            layout(screen);
            assertEquals("Picture set", ((TextView) sections.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edited)).getText().toString());

            screen.findViewById(R.id.live_edit_save).performClick();
            WallpaperSetTest.await(() -> list.adapter.getItemCount() == 4);
            WallpaperItem saved = list.state.wallpapers.get(3).item;
            assertEquals(editor.name, saved.name);
            Intent preview = shadowOf(editor).getNextStartedActivity();
            assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
            // loadCombinedEffects reads the saved wallpaper's effects by its type and name; the
            // first one must be a ParallaxItem.
            assertTrue(LiveEffectHelper.loadCombinedEffects(editor, saved.type, saved.name).get(0) instanceof ParallaxItem);
        }
    }

    static Uri photo(Activity activity) throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 4 by 4 bitmap is filled red and compressed as a PNG at quality 100 into the cache
            // directory. This red is what the drawn frame is later checked for.
            Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
            picture.eraseColor(android.graphics.Color.RED);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(photo);
    }

    /**
     * The "picture motion" row: nothing picked closes the editor; a picked picture with a drawn arrow plays, and saved it
     * joins the Mine list as a flowing picture, which the running live wallpaper draws once it is applied in its preview.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pictureMotionJoinsTheMineLiveWallpapersAndIsDrawnWhenApplied() throws Exception {
        try (StoreServer server = StoreServer.start()) {
            SimpleStoreActivity store = StoreScreensTest.open("MINE");
            MineWallpaperRecyclerView list = openList(store);
            Intent started = tapAddRow(store, list, 1, PicMotionActivity.class);

            // The editor starts the picker when it is created. Cancelling the picker finishes this
            // first instance.
            PicMotionActivity cancelled = Robolectric.buildActivity(PicMotionActivity.class, started).setup().get();
            Intent picker = shadowOf(cancelled).getNextStartedActivityForResult().intent;
            shadowOf(cancelled).receiveResult(picker, Activity.RESULT_CANCELED, null);
            assertTrue(cancelled.isFinishing());

            // A second editor, built from the same intent, takes the path where a picture is
            // picked.
            PicMotionActivity editor = Robolectric.buildActivity(PicMotionActivity.class, started).setup().get();
            picker = shadowOf(editor).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo(editor)));
            View screen = editor.getWindow().getDecorView();
            layout(screen);
            // The hint is gone once a picture is loaded.
            assertEquals(View.GONE, screen.findViewById(R.id.pic_motion_hint).getVisibility());
            View picture = screen.findViewById(R.id.pic_motion_view);
            long now = SystemClock.uptimeMillis();
            // A down at (100,100) and an up at (300,200) draw one arrow; the saved points file
            // later holds exactly one entry.
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
            picture.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 300, 200, 0));

            screen.findViewById(R.id.pic_motion_play).performClick();
            // The looper is advanced by 700 ms so playback moves the progress bar above 0. Play is
            // clicked again before saving.
            ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue(((SeekBar) screen.findViewById(R.id.pic_motion_progress)).getProgress() > 0);
            screen.findViewById(R.id.pic_motion_play).performClick();
            screen.findViewById(R.id.pic_motion_save).performClick();

            WallpaperSetTest.await(() -> list.adapter.getItemCount() == 4);
            WallpaperItem saved = list.state.wallpapers.get(3).item;
            assertEquals(editor.name, saved.name);
            Intent preview = shadowOf(editor).getNextStartedActivity();
            assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
            PicMotionItem motion = (PicMotionItem) LiveEffectHelper.loadCombinedEffects(editor, saved.type, saved.name).get(0);
            // The points file parses as a JSON array whose length, 1, matches the single drawn
            // arrow.
            assertEquals(1, new org.json.JSONArray(new String(Files.readAllBytes(new File(motion.pointsPath).toPath()))).length());

            android.app.Application app = editor.getApplication();
            // SET_WALLPAPER_COMPONENT is granted so that setWallpaperComponent can make
            // PreviewActivity.SERVICE the wallpaper before the engine exists.
            shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
            android.app.WallpaperManager.getInstance(app).setWallpaperComponent(new android.content.ComponentName(app, PreviewActivity.SERVICE));
            live.wallpaper.ui.LiveWallpaperEngine engine = (live.wallpaper.ui.LiveWallpaperEngine)
                    Robolectric.buildService(com.liveeffectlib.wallpaper.LiveWallpaperServices.class).create().get().onCreateEngine();
            // The engine comes from a service built directly and is created with its own surface
            // holder before the preview's apply is pressed.
            engine.onCreate(engine.getSurfaceHolder());
            Robolectric.buildActivity(PreviewActivity.class, preview).setup().get().applyButton.performClick();
            // Applying in the preview and then idling gives the running engine its effects; the
            // first one is read below.
            ShadowLooper.idleMainLooper();
            effects.AbstractLightEffect effect = engine.effects.get(0).effect;
            // The effect is sized 100 by 200 and drawn into a bitmap of the same size. Pixel
            // (50,150) lies away from the moving patch, so it keeps the photo's red.
            effect.onSizeChanged(100, 200);
            Bitmap frame = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
            effect.draw(new android.graphics.Canvas(frame));
            assertEquals(android.graphics.Color.RED, frame.getPixel(50, 150)); // the picture, away from its moving patch
            // The engine is destroyed before the server closes and the test ends.
            engine.onDestroy();
        }
    }
}
