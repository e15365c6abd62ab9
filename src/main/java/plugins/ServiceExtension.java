package plugins;

/** An extension that other jars register (META-INF/services) for the image loader to find. */
public interface ServiceExtension {
}
