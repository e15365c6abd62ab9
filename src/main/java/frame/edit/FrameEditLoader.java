package frame.edit;

/** The frame ClockHandsTask kind 13 fills from its bean and photo. */
public final class FrameEditLoader {
    public final FrameEditState editState;

    public FrameEditLoader(FrameEditState editState) {
        this.editState = editState;
    }
}
