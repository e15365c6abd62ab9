package app.adapter;

/** The preview tile put first in the icon pack options; it belongs to the next tab's options. */
public class PreviewAction extends TileAction {
    public PreviewAction() {
        super(null, null);
    }
}
