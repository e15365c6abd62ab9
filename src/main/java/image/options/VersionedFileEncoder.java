/*
 * A FileEncoder that also reports an integer version for given Options.
 */
package image.options;

public interface VersionedFileEncoder extends FileEncoder {
	int getVersion(Options options);
}
