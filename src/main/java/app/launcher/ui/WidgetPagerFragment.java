package app.launcher.ui;

/** A tab click of the store's pagers (the tab's ripple finished). */
public interface WidgetPagerFragment extends RippleCompleteListener {
}
