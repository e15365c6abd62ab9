package app.channel;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

/** Opens a fresh channel on its data; the caller closes it. */
public interface ChannelSource {
    FileChannel openChannel() throws FileNotFoundException;
}
