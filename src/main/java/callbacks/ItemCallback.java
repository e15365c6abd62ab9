package callbacks;

import app.config.PreviewItem;

/**
 * Receives the preview item the user picked.
 */
public interface ItemCallback {
    void onSelected(PreviewItem item);
}
