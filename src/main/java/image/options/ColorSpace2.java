/*
 * Lists two color spaces as constants: sRGB and Display P3.
 */
package image.options;

public enum ColorSpace2 {
	SRGB,
	DISPLAY_P3
}
