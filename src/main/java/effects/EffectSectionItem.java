package effects;

/** A section of the effect grid: its key, icon and title, and whether (and how) the user edited it. */
public final class EffectSectionItem {
    public String key;
    public int iconRes;
    public String title;
    public boolean edited;
    public String editedText;
}
