package app.theme.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.welrovan.os14.launcher.Launcher;
import com.welrovan.os14.launcher.LauncherKKWidgetHostView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import java.util.ArrayList;

import app.launcher.ui.DispatchRunnable;

/**
 * Photo notes widget: shows one of its images at random with the image's name and month, changing
 * every 10 seconds (DispatchRunnable kind 13). Its images are the photos the user picked in the
 * gallery on a tap of the widget (Launcher.PhotoWidget), kept under their names in the widget's own folder.
 */
public class NotesWidgetView extends LauncherKKWidgetHostView implements Launcher.PhotoWidget {
    public final ArrayList<String> imagePaths = new ArrayList<>();
    public String currentPath;
    public final int imageSize;
    public final ImageView imageView;
    public final TextView titleText, dateText;
    private final DispatchRunnable changer = new DispatchRunnable(this, 13);

    public NotesWidgetView(Context context, int widgetId) {
        super(context, null);
        setAppWidget(widgetId);
        imageSize = context.getResources().getDisplayMetrics().widthPixels / 2;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
        titleText = DigitalClockWidgetView.text(content, 14);
        dateText = DigitalClockWidgetView.text(content, 12);
        addView(content, new LayoutParams(-1, -1));
        loadNotes();
        setOnClickListener(v -> {
            if (!(getContext() instanceof Launcher)) return;
            Launcher launcher = (Launcher) getContext();
            launcher.osPhotoWidget = this;
            launcher.photoPicker.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        });
    }

    /** The widget's folder of saved notes. */
    File notesDir() {
        return new File(getContext().getFilesDir(), "notes_widget/" + getAppWidgetId());
    }

    /** imagePaths becomes the saved notes' files. */
    void loadNotes() {
        imagePaths.clear();
        File[] files = notesDir().listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File file : files) imagePaths.add(file.getPath());
    }

    /** The picked photos are saved as notes under their names, and one of them is shown at once. */
    @Override
    public void setmImageUris(List<Uri> uris) {
        notesDir().mkdirs();
        for (Uri uri : uris) {
            String name = uri.getLastPathSegment();
            try (Cursor c = getContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) name = c.getString(0);
            } catch (RuntimeException ignored) {
                // not a provider's uri: its last segment names it
            }
            File out = new File(notesDir(), new File(name).getName());
            boolean copying = false;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                copying = in != null;
                Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                e.printStackTrace();
                if (copying) out.delete();
                Toast.makeText(getContext(), "Could not save photo " + out.getName(), Toast.LENGTH_SHORT).show();
            }
        }
        loadNotes();
        removeCallbacks(changer);
        post(changer);
    }

    @Override
    public String getTitle() {
        return "Notes";
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(changer);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(changer);
        super.onDetachedFromWindow();
    }
}
