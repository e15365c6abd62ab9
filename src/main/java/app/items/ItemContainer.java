package app.items;

/** A container of items, compared by FeedbackUtils callbacks. */
public class ItemContainer {
}
