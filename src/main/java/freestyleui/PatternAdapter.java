package freestyleui;

/** A style from a built-in switch pattern; its item count is the widget's app count. */
public abstract class PatternAdapter extends StyleAdapter {
    public int switchPattern;

    public int getSwitchPattern() {
        return switchPattern;
    }
}
