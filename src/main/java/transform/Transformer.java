/*
 * Maps a Glide resource, under the given options, to another resource.
 */
package transform;

import com.bumptech.glide.load.engine.Resource;
import image.options.Options;

public interface Transformer {

    Resource transform(Resource resource,Options options);
}
