package app.ui2;

/** What hands out ads to the screens (ads.AdManager). */
public interface AdProvider {
}
