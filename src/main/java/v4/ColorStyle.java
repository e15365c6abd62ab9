package v4;

/** How a colour scheme is drawn from its seed colour (order matters: callers test ordinals). */
public enum ColorStyle {
    SPRITZ, TONAL_SPOT, VIBRANT, EXPRESSIVE, RAINBOW, FRUIT_SALAD, CONTENT, MONOCHROMATIC
}
