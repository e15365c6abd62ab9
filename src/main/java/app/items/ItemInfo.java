package app.items;

/** An item compared and moved by FeedbackUtils callbacks. */
public class ItemInfo {
}
