package storeui;

/** What a DownLoadButton reports its taps to: the theme download screen (app.ui.ActionClickListener kind 12 acts for it). */
public interface DownloadClickListener {
}
