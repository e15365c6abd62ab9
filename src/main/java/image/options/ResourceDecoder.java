/*
 * Contract for checking whether a source is decodable under Options, and for decoding it to a
 * Resource of a given size.
 */
package image.options;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
	boolean handles(Object source, Options options) throws IOException;

	Resource decode(Object source, int width, int height, Options options) throws IOException;
}
