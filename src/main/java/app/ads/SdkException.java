/*
 * Unchecked exception with five constructors; the int form builds its message as "r: " plus the
 * code, so 5 gives "r: 5".
 */
package app.ads;

public final class SdkException extends RuntimeException{
    public SdkException() { super(); }
    public SdkException(int code) { super("r: " + code); }
    public SdkException(String message) { super(message); }
    public SdkException(String message, Throwable cause) { super(message, cause); }
    public SdkException(Throwable cause) { super(cause); }
}
