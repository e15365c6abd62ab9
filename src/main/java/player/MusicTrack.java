package player;

/** One audio app of the control center's picker: its label and its package (saved when picked). */
public final class MusicTrack {
    public final String trackId;
    public final String audioPath;

    public MusicTrack(String trackId, String audioPath) {
        this.trackId = trackId;
        this.audioPath = audioPath;
    }
}
