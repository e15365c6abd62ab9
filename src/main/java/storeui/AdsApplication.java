package storeui;

/** An Application that can show the store's reward ads (only then is a reward offered before a prime theme). */
public interface AdsApplication {
}
