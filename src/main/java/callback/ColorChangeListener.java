package callback;

/** Hears the result of an activity started for one (a picked image or file Uri, or null). */
public interface ColorChangeListener {
    void onResult(Object result);
}
