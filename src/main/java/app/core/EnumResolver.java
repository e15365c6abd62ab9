package app.core;

/** The enum constant of a wire number. */
public interface EnumResolver {
    Object fromNumber(int number);
}
