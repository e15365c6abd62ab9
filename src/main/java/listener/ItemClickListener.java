package listener;

/** What a list adapter (HotWordAdapter) hands its item clicks to; an adapter with none set attaches no click handler. */
public interface ItemClickListener {
}
