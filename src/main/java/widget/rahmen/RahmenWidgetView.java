/*
 * Launcher widget view for a photo frame. It inflates its layout into itself and registers an
 * update receiver. It then loads the saved slot for its widget id and shows a preview. loadPreview
 * shows the first saved photo file from the app's private files, or, when there is none, the first
 * default image for the slot's frame. The receiver registered here is unregistered on detach.
 */
package widget.rahmen;

import com.welrovan.os14.launcher.R;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.transition.n1_2;

import com.welrovan.os14.launcher.LauncherKKWidgetHostView;
import com.welrovan.os14.widget.rahmen.CropPhotoActivity;

import helper.AppInstallHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import compat.ReceiverCompat;

import app.jalrovik.MultiRoleHolder;

import app.receiver.DispatchReceiver;

import app.theme.util.ActionClickListener;

public final class RahmenWidgetView extends LauncherKKWidgetHostView {
    public static final int DEFAULT_MODE = 0;
    public int widgetId;
    public final DispatchReceiver updateReceiver;
    public final View contentView;
    public final MultiRoleHolder rahmenStorage;

    public RahmenWidgetView(Context context, int i) {
        super(context, null);
        this.widgetId = -1;
        this.updateReceiver = new DispatchReceiver(this, 21);
        this.widgetId = i;
        // With this view as the root, inflate attaches the layout and returns the root, so
        // contentView is the widget itself.
        this.contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.rahmen_widget_layout, this);
        contentView.findViewById(R.id.rahmen_widget_content).setOnClickListener(new ActionClickListener(this, 6));
        this.rahmenStorage = new MultiRoleHolder(context);
        // Registration happens at construction and is paired with the unregister call in
        // onDetachedFromWindow.
        ReceiverCompat.registerReceiver(context, this.updateReceiver, new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"), 4);
        n1_2 slot = this.rahmenStorage.loadSlot(i);
        // When no slot is stored for this id, the layout's own image stays in place.
        if (slot != null) {
            loadPreview(slot);
        }
    }

    public final void loadPreview(n1_2 slot) {
        String last = null;
        try {
            // An empty list throws IndexOutOfBoundsException. It is caught here, so last stays
            // null and the default-image branch runs.
            last = (String) ((ArrayList) slot.d).get(0);
        } catch (IndexOutOfBoundsException e) {
        }
        ImageView textview = (ImageView) this.contentView.findViewById(R.id.rahmen_widget_image);
        if (last != null && !last.equals("")) {
            Bitmap bitmap;
            Context context = getContext();
            try {
                FileInputStream in = context.openFileInput(last);
                try {
                    // decodeStream returns null for data it cannot decode, which clears the image
                    // view.
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    // The stream is closed in finally, so it is released even if decoding throws.
                    AppInstallHelper.closeQuietly(in);
                }
            }
            catch (FileNotFoundException e) {
                // A missing file also gives a null bitmap, which clears the image instead of
                // showing the default frame.
                e.printStackTrace();
                bitmap = null;
            }
            textview.setImageBitmap(bitmap);
            return;
        }
        // Takes index 0 of the array returned for the slot's c value.
        textview.setImageResource(CropPhotoActivity.getRahmenResources((String) slot.c)[0]);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.photo_frame_widget);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example on a second detach. Catching it keeps detach from crashing.
            getContext().unregisterReceiver(this.updateReceiver);
        } catch (Exception e) {
        }
    }
}
