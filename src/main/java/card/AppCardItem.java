package card;

/** A card of the search page that the card manager lists; enabled cards are shown and saved by key. */
public final class AppCardItem {
    public String key;
    public String title;
    public boolean enabled;
}
