package freestyleui;

/** A style the user laid out; customLayout is saved as JSON for the widget. */
public abstract class CustomStyleAdapter extends PatternAdapter {
    public Object customLayout;
}
