package app.feed;

/** Told when a feed load starts and when its data is ready. */
public interface FeedLoadListener {
    void onStarted();

    void onReady();
}
