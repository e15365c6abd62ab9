package com.gallery.imageselector;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import com.welrovan.os14.launcher.R;

import app.gallery.FolderLoadCallback;
import app.gallery.ImageFolder;
import app.gallery.ImageRemoveListener;
import app.launcher.ui.StoreListAdapter;
import app.worker.DispatchTask;

/**
 * The app's own image picker: reads the media store's images by folder (off the main thread), shows
 * the image picked last large, and keeps the picked ones (at most maxCount) with their crops. The
 * list and click work is done by the shared adapters and tasks that name this activity.
 */
public class ImageSelectorActivity extends AppCompatActivity {
    /** The picked images, shared by every instance (the caller reads them when this one finishes). */
    public static final ArrayList<Image> selectedImages = new ArrayList<>();
    public final ArrayList<Image> selectedList = new ArrayList<>();
    public final ArrayList<Image> pickedList = new ArrayList<>();
    /** The picked strip's images and, at the same index, their crops. */
    public final ArrayList<Image> images = new ArrayList<>();
    public final ArrayList<CropBitmapItem> cropItems = new ArrayList<>();
    public ArrayList<ImageFolder> folders;
    public ImageFolder currentFolder;
    public ImageRemoveListener removeListener;
    public Image selectedImage;
    /** The picked strip shows a delete button on each image. */
    public boolean showRemove = true;
    public int selectedCount;
    public int maxCount = 9;
    public boolean hintVisible;
    public ImageView previewImageView;
    /** The last picked image, decoded, and the view that shows the preview. */
    public android.graphics.Bitmap previewBitmap;
    public View previewLayout;
    public TextView countView, hintView;
    public View progressView, folderPanel;
    public RecyclerView folderList;
    /** Message 0 (sent after a picked image is removed) updates the count. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) updateCount();
        return true;
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_count", maxCount);
        FrameLayout root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        previewImageView = new ImageView(this);
        previewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        column.addView(previewImageView, new LinearLayout.LayoutParams(-1, 0, 1f));
        previewLayout = previewImageView;
        countView = new TextView(this);
        column.addView(countView);
        root.addView(column);
        folderList = new RecyclerView(this);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderPanel = folderList;
        folderPanel.setVisibility(View.GONE);
        root.addView(folderPanel);
        hintView = new TextView(this);
        hintView.setText(R.string.select_image_hint);
        root.addView(hintView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        hintVisible = true;
        progressView = new ProgressBar(this);
        root.addView(progressView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        setContentView(root);
        updateCount();
        new Thread(new DispatchTask(21, new FolderLoadCallback(this), this)).start();
    }

    /** Lists the loaded folders in the folder panel; a chosen folder is shown by selectFolder. */
    public static void updateFolderList(ImageSelectorActivity activity) {
        StoreListAdapter adapter = new StoreListAdapter();
        adapter.setSource(activity.folders);
        adapter.setActivity(activity);
        adapter.setLayout(activity.getLayoutInflater());
        activity.folderList.setAdapter(adapter);
    }

    /** Shows the folder: its newest image in the preview, with the loading and folder panels gone. */
    public void selectFolder(ImageFolder folder) {
        currentFolder = folder;
        progressView.setVisibility(View.GONE);
        folderPanel.setVisibility(View.GONE);
        if (!folder.images.isEmpty()) previewImageView.setImageURI(folder.images.get(0).uri);
    }

    void updateCount() {
        countView.setText(getString(R.string.selected_count, pickedList.size(), maxCount));
    }
}
