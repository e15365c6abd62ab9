/*
 * Robolectric tests for the photo-frame widget, each starting a Launcher and taking its saved
 * frame widget from the shared base class. A tap starts SelectPhotoHideActivity, which starts a
 * frame pick and then a photo pick, each for result. Each receiveResult call answers the pending
 * request, so the frame must be handled before the photo. The helper records the chosen frame in
 * firstFrame for the restart test. The last test feeds the crop view hand-built multi-touch events
 * and reads the image matrix's translation.
 */
package com.welrovan.os14.widget.rahmen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.QuickActionMenuTest;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.launcher.widget.QuickAction;
import com.welrovan.os14.widget.rahmen.CropPhotoActivity;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.welrovan.os14.widget.rahmen.SelectRahmenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import widget.rahmen.RahmenItem;
import widget.rahmen.RahmenWidgetView;

/** The photo-frame widget: a tap asks for a frame and a photo, the photo is fitted in the frame and the widget shows it. */
@RunWith(RobolectricTestRunner.class)
public class RahmenWidgetTest extends com.welrovan.os14.launcher.WidgetTestBase {
    /**
     * Resource id of the frame list's first item, set by tapAndChooseFirstFrame and read after a
     * launcher restart; it is 0 until the helper runs.
     */
    private int firstFrame;

    /** A finger's tap on the widget's face, the first frame of the frame list chosen: the activity that asks for the photo next. */
    private SelectPhotoHideActivity tapAndChooseFirstFrame(Launcher launcher, RahmenWidgetView widget) {
        // FolderTest's tap sends a real touch sequence to the face, unlike performClick, so the
        // widget's touch handling sees a tap and not a hold.
        com.welrovan.os14.launcher.FolderTest.tap(launcher, widget.contentView.findViewById(2131362779));
        SelectPhotoHideActivity hide = Robolectric.buildActivity(SelectPhotoHideActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        Intent framesIntent = shadowOf(hide).getNextStartedActivityForResult().intent;
        SelectRahmenActivity frames = Robolectric.buildActivity(SelectRahmenActivity.class, framesIntent).setup().get();
        GridView grid = (GridView) ((android.view.ViewGroup) frames.findViewById(android.R.id.content)).getChildAt(0);
        // The item click alone must carry the choice, since the result sent back below is a cancel
        // with no data.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        firstFrame = ((RahmenItem) grid.getAdapter().getItem(0)).resourceId;
        // Cancelling the frame screen leaves the hide activity waiting on its next request, the
        // photo pick.
        shadowOf(hide).receiveResult(framesIntent, Activity.RESULT_CANCELED, null);
        return hide;
    }

    @Test
    public void tapChoosesFrameAndPhotoAndTheWidgetShowsTheFramedPhoto() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RahmenWidgetView widget = (RahmenWidgetView) savedWidget(launcher, 8087, 2, 2);
        SelectPhotoHideActivity hide = tapAndChooseFirstFrame(launcher, widget);

        CropPhotoActivity crop = pickPhoto(hide, "content://test.photos/1");
        crop.findViewById(R.id.iv_ok).performClick();
        idle();
        // The cast assumes the image holds a BitmapDrawable once ok is tapped and the main looper
        // has idled.
        Bitmap shown = ((BitmapDrawable) ((ImageView) widget.contentView.findViewById(2131363694)).getDrawable()).getBitmap();
        assertEquals(48, shown.getWidth());
    }

    /** A finger held on the widget's face: its menu shows (Resize, ...) and nothing asks for a frame. */
    @Test
    public void fingerHeldOnTheFaceShowsTheWidgetsMenu() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RahmenWidgetView widget = (RahmenWidgetView) savedWidget(launcher, 8087, 2, 2);
        // Presses and lifts after a hold; the assertions expect the menu and no started activity.
        QuickActionMenuTest.pressAndLift(launcher, widget.contentView.findViewById(2131362779));
        QuickAction menu = launcher.getWorkspace().mQuickAction;
        assertTrue(menu != null && menu.isShowing() && menu.getContentView().findViewById(104) != null);
        // A null here means the hold started no frame or photo screen.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    /** A frame chosen and the photo pick cancelled: the next launcher start shows the widget with its empty frame. */
    @Test
    public void frameWithoutPhotoShowsTheFrameAtTheNextStart() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RahmenWidgetView widget = (RahmenWidgetView) savedWidget(launcher, 8087, 2, 2);
        SelectPhotoHideActivity hide = tapAndChooseFirstFrame(launcher, widget);
        // The second pending request, the photo pick, is cancelled after the frame was chosen.
        shadowOf(hide).receiveResult(shadowOf(hide).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        // A second Launcher reloads the widget from what was saved, so the frame must have been
        // stored before the photo step.
        Launcher again = Robolectric.buildActivity(Launcher.class).setup().get();
        idle();
        // Assumes the frame widget is the first child on screen 1.
        RahmenWidgetView shown = (RahmenWidgetView) again.getWorkspace().getScreenWithId(1).getShortcutsAndWidgets().getChildAt(0);
        assertEquals(firstFrame,
                shadowOf(((ImageView) shown.contentView.findViewById(2131363694)).getDrawable()).getCreatedFromResId());
    }

    /** A new photo frame shows a placeholder where the user taps; a tap whose frame pick is cancelled leaves it showing. */
    @Test
    public void newFrameShowsItsPlaceholderAlsoAfterACancelledPick() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RahmenWidgetView widget = (RahmenWidgetView) savedWidget(launcher, 8087, 2, 2);
        ImageView image = widget.contentView.findViewById(2131363694);
        assertTrue(image.getDrawable() != null && image.isShown() && image.getWidth() > 0 && image.getHeight() > 0);

        // A plain performClick; the started intent is read straight after it.
        widget.contentView.findViewById(2131362779).performClick();
        SelectPhotoHideActivity hide = Robolectric.buildActivity(SelectPhotoHideActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        shadowOf(hide).receiveResult(shadowOf(hide).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        // With the frame pick cancelled the hide activity finishes instead of asking for a photo.
        assertTrue(hide.isFinishing());
        assertTrue(image.getDrawable() != null && image.isShown());
    }

    /** Two fingers on the photo, the first lifted, the other dragged: the photo moves with the finger that stays, no jump. */
    @Test
    public void photoFollowsTheFingerLeftAfterTheFirstIsLifted() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RahmenWidgetView widget = (RahmenWidgetView) savedWidget(launcher, 8087, 2, 2);
        SelectPhotoHideActivity hide = tapAndChooseFirstFrame(launcher, widget);
        CropPhotoView view = pickPhoto(hide, "content://test.photos/2").surfaceView;

        // Finger id 0 goes down at (100, 100).
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, 100, 100));
        // The index bits name pointer index 1, the second finger at (300, 300), as the one going
        // down.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 300));
        // No index bits means index 0, so the first finger at (100, 100) is the one lifted.
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 100, 100, 300, 300));
        // The lone pointer has id 1 (see fingers), so the finger that stays moves from (300, 300)
        // to (310, 305), a shift of (10, 5).
        view.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 310, 305));
        float[] matrix = new float[9];
        view.getImageMatrix().getValues(matrix);
        // A translation of exactly (10, 5) means the matrix started untranslated and moved by the
        // remaining finger's shift, with no jump from the lifted one.
        assertEquals(10f, matrix[android.graphics.Matrix.MTRANS_X], 0.01f);
        assertEquals(5f, matrix[android.graphics.Matrix.MTRANS_Y], 0.01f);
        idle();
    }

    /** Answers the screen's photo pick with a 400x600 picture under uri; the crop screen that opens. */
    private static CropPhotoActivity pickPhoto(SelectPhotoHideActivity hide, String uri) {
        Uri photo = Uri.parse(uri);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // The new bitmap is fully transparent; PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Registers the bytes under the URI so the app's content resolver can open the photo.
        shadowOf(hide.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        // Answers the pending photo pick with the URI; the crop screen is started normally, not
        // for result.
        shadowOf(hide).receiveResult(shadowOf(hide).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(photo));
        return Robolectric.buildActivity(CropPhotoActivity.class, shadowOf(hide).getNextStartedActivity()).setup().get();
    }

    /** A touch event of the given action with one finger per (x, y) pair. */
    private static MotionEvent fingers(int action, float... xy) {
        // Integer division drops a trailing unpaired value.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // A move carries the single finger left after a lift, so it gets id 1; every other
            // action uses ids equal to the pointer indexes.
            properties[i].id = action == MotionEvent.ACTION_MOVE ? 1 : i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0; precision is 1 and the source is the touchscreen, so the
        // view treats the event as a finger touch.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
