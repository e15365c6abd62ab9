package app.gallery;

import com.gallery.imageselector.ImageSelectorActivity;
import com.welrovan.os14.launcher.R;
import com.gallery.imageselector.entry.Image;

import java.io.File;
import java.util.ArrayList;

import app.workers.DispatchRunnable;
import selector.ImageLoadCallback;

/**
 * Sorts the loaded images into the activity's folders (first "all images", then one per parent
 * folder, in the order met) and then, on the main thread, shows the folder list with the first one
 * chosen.
 */
public class FolderLoadCallback implements ImageLoadCallback {
    public final ImageSelectorActivity activity;

    public FolderLoadCallback(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImagesLoaded(ArrayList<Image> images) {
        ArrayList<ImageFolder> folders = new ArrayList<>();
        if (!images.isEmpty()) {
            ImageFolder all = new ImageFolder(activity.getString(R.string.all_images));
            all.images.addAll(images);
            folders.add(all);
            for (Image image : images) {
                File parent = image.path == null ? null : new File(image.path).getParentFile();
                if (parent == null) continue;
                String name = parent.getName();
                ImageFolder folder = null;
                for (ImageFolder f : folders.subList(1, folders.size())) {
                    if (f.name.equals(name)) folder = f;
                }
                if (folder == null) folders.add(folder = new ImageFolder(name));
                folder.images.add(image);
            }
        }
        activity.folders = folders;
        activity.runOnUiThread(new DispatchRunnable(this, 22));
    }
}
