package w19b;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.R;
import com.welrovan.os14.widget.rahmen.CropPhotoActivity;
import com.welrovan.os14.widget.rahmen.SelectPhotoHideActivity;
import com.welrovan.os14.widget.rahmen.SelectRahmenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import widget.rahmen.RahmenWidgetView;

/** The photo-frame widget: a tap asks for a frame and a photo, the photo is fitted in the frame and the widget shows it. */
@RunWith(RobolectricTestRunner.class)
public class RahmenWidgetTest extends w17c.WidgetTestBase {
    @Test
    public void tapChoosesFrameAndPhotoAndTheWidgetShowsTheFramedPhoto() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RahmenWidgetView widget = (RahmenWidgetView) savedWidget(launcher, 8087, 2, 2);
        widget.contentView.findViewById(2131362779).performClick();
        SelectPhotoHideActivity hide = Robolectric.buildActivity(SelectPhotoHideActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

        Intent framesIntent = shadowOf(hide).getNextStartedActivityForResult().intent;
        SelectRahmenActivity frames = Robolectric.buildActivity(SelectRahmenActivity.class, framesIntent).setup().get();
        GridView grid = (GridView) ((android.view.ViewGroup) frames.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        shadowOf(hide).receiveResult(framesIntent, Activity.RESULT_CANCELED, null);

        Uri photo = Uri.parse("content://w19b.photos/1");
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(hide.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(png.toByteArray()));
        Intent pickIntent = shadowOf(hide).getNextStartedActivityForResult().intent;
        shadowOf(hide).receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(photo));
        CropPhotoActivity crop = Robolectric.buildActivity(CropPhotoActivity.class, shadowOf(hide).getNextStartedActivity()).setup().get();
        crop.findViewById(R.id.iv_ok).performClick();
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) widget.contentView.findViewById(2131363694)).getDrawable()).getBitmap();
        assertEquals(48, shown.getWidth());
    }
}
