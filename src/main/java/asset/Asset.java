package asset;

/** An image a wallpaper is shown from (a file, a resource, a network address...). */
public abstract class Asset {
}
