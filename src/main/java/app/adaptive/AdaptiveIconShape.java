/*
 * Builds a fixed catalogue of icon outline shapes when the class loads and answers questions about
 * them. Each instance pairs a ShapePath geometry, which getPath turns into an android Path, with a
 * list of alternate path strings that count as the same outline, a ratio and a display name. The
 * static block creates every constant in order, then gathers a subset of them into ALL_SHAPES,
 * along with two unnamed locals and the pending slot; getRatio searches that list when an
 * instance's own ratio is zero. matches decides sameness in three ways: by equality, by
 * ShapeUtils.equivalent on the geometries, or by exact path-string membership in either shape's
 * compatiblePaths. isCircleLike is built on top of matches.
 */
package app.adaptive;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Instances are plain value holders. Every instance field is final and set once by a constructor,
 * so a shape never changes after the static block builds it; only the static pending field can be
 * reassigned. The class is final, so no subclass can change how matches, getRatio or toString read
 * those fields.
 */
public final class AdaptiveIconShape {
    /**
     * Each public shape constant is a blank static final assigned exactly once inside the static
     * block below. It is therefore null only while that block is still running, and code run from
     * inside the block must not read a constant that has not yet been assigned.
     */
    public static final AdaptiveIconShape AMBER;
    public static final AdaptiveIconShape APPLE;
    public static final AdaptiveIconShape BUTTERFLY;
    /**
     * CIRCLE is the reference shape for isCircleLike, and its two compatible path strings decide
     * which separately built outlines count as circle-like.
     */
    public static final AdaptiveIconShape CIRCLE;
    public static final AdaptiveIconShape CLOUD;
    /**
     * DEFAULT is the only constant built with a ratio of zero. getRatio treats that zero as unset
     * and resolves it by searching ALL_SHAPES.
     */
    public static final AdaptiveIconShape DEFAULT;
    public static final AdaptiveIconShape FIRE;
    public static final AdaptiveIconShape FLOWER_1;
    public static final AdaptiveIconShape FLOWER_10;
    public static final AdaptiveIconShape FLOWER_11;
    public static final AdaptiveIconShape FLOWER_12;
    public static final AdaptiveIconShape FLOWER_2;
    public static final AdaptiveIconShape FLOWER_3;
    public static final AdaptiveIconShape FLOWER_4;
    public static final AdaptiveIconShape FLOWER_5;
    public static final AdaptiveIconShape FLOWER_6;
    public static final AdaptiveIconShape FLOWER_7;
    public static final AdaptiveIconShape FLOWER_8;
    public static final AdaptiveIconShape FLOWER_9;
    public static final AdaptiveIconShape FRIED_EGG;
    public static final AdaptiveIconShape HEART;
    public static final AdaptiveIconShape HEXAGON;
    public static final AdaptiveIconShape HIVE;
    public static final AdaptiveIconShape IOS;
    public static final AdaptiveIconShape IOS_SQUARE;
    public static final AdaptiveIconShape LEMON;
    public static final AdaptiveIconShape MANGO;
    public static final AdaptiveIconShape MILK;
    /**
     * NONE is the first entry of ALL_SHAPES (index 0) and is also the instance that the FLAT
     * constant refers to.
     */
    public static final AdaptiveIconShape NONE;
    public static final AdaptiveIconShape OCTAGON;
    /**
     * ROUNDED_RECT is one of two shapes made with the three-argument constructor, so it has no
     * name.
     */
    public static final AdaptiveIconShape ROUNDED_RECT;
    public static final AdaptiveIconShape ROUNDED_SQUARE;
    public static final AdaptiveIconShape ROUND_PENTAGON;
    public static final AdaptiveIconShape ROUND_RECTANGLE;
    public static final AdaptiveIconShape SAMSUNG_SQUIRCLE;
    public static final AdaptiveIconShape SHAPE_1;
    public static final AdaptiveIconShape SHAPE_10;
    public static final AdaptiveIconShape SHAPE_11;
    public static final AdaptiveIconShape SHAPE_12;
    public static final AdaptiveIconShape SHAPE_13;
    public static final AdaptiveIconShape SHAPE_14;
    public static final AdaptiveIconShape SHAPE_15;
    public static final AdaptiveIconShape SHAPE_2;
    public static final AdaptiveIconShape SHAPE_3;
    public static final AdaptiveIconShape SHAPE_4;
    public static final AdaptiveIconShape SHAPE_5;
    public static final AdaptiveIconShape SHAPE_6;
    public static final AdaptiveIconShape SHAPE_7;
    public static final AdaptiveIconShape SHAPE_8;
    public static final AdaptiveIconShape SHAPE_9;
    public static final AdaptiveIconShape SQUARE;
    public static final AdaptiveIconShape SQUARE_SMALL_ROUND;
    public static final AdaptiveIconShape SQUIRCLE;
    public static final AdaptiveIconShape STAMP;
    public static final AdaptiveIconShape STAR;
    public static final AdaptiveIconShape STAR_12;
    public static final AdaptiveIconShape STAR_12_SOFT;
    public static final AdaptiveIconShape SUGAR;
    public static final AdaptiveIconShape TEARDROP;
    public static final AdaptiveIconShape TOAST;
    /**
     * A fixed-size list made by Arrays.asList in the static block, holding 42 entries in a set
     * order, one of them null. It is declared raw, so readers cast it as getRatio does, and adding
     * or removing elements throws UnsupportedOperationException. 21 public constants are not in
     * it: IOS_SQUARE, everything from AMBER through TOAST, STAR_12 and STAR_12_SOFT.
     */
    public static final List ALL_SHAPES;
    /**
     * A mutable static read once when ALL_SHAPES is built. Arrays.asList stores the reference it
     * held at that moment, so assigning pending later does not change the list entry at index 11.
     */
    public static AdaptiveIconShape pending;
    /**
     * Alternate path strings that matches accepts as the same outline as this one. The lookup is
     * exact String equality through List.contains, so any difference in spacing or number
     * formatting makes a string fail. The list is empty for every shape built from a single path
     * string and for NONE.
     */
    public final List compatiblePaths;
    /**
     * In the constants this holds either a ShapeCorners or an a_2 instance. getPath, matches and
     * toString read it only through toPath and asPathString.
     */
    public final ShapePath geometry;
    /**
     * The display label, which is null for shapes made with the three-argument constructor
     * (ROUNDED_RECT and the local blob). It does not always equal the field name; for example
     * HEART is labelled ICON_SHAPE_HEART.
     */
    public final String name;
    /**
     * Set per shape between 0.79 and 1.0 in the constants, except for DEFAULT's 0.0, which
     * getRatio reads as unset. getDefaultRatio never reads this field.
     */
    public final float ratio;

    static {
        // NONE keeps ratio 1.0 and has no alternate paths. A match against it therefore succeeds
        // only through equality, through ShapeUtils.equivalent, or through the other shape listing
        // NONE's path text. FLAT is declared after this static block, and static initialisers run
        // in textual order, so FLAT receives the finished NONE instance rather than null.
        NONE = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(0), null, 14),
            Collections.EMPTY_LIST,
            1.0F,
            "NONE");

        // DEFAULT wraps ShapeUtils.DEFAULT_CORNERS in a_2 and stores ratio 0.0. Its getRatio call
        // therefore searches ALL_SHAPES and finds DEFAULT itself at index 1, still with zero,
        // which it skips. It ends at the 1.0 fallback unless some other entry equal to it carries
        // a nonzero ratio.
        DEFAULT = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(ShapeUtils.DEFAULT_CORNERS),
            Collections.emptyList(),
            0.0F,
            "DEFAULT");

        // CIRCLE lists two alternate path strings. A shape whose geometry text is exactly either
        // one matches CIRCLE, and so counts as circle-like, even when ShapeUtils.equivalent treats
        // the geometries as different.
        CIRCLE = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(50), null, 14),
            Arrays.asList(
                "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0",
                "M50 0C77.6 0 100 22.4 100 50C100 77.6 77.6 100 50 100C22.4 100 0 77.6 0 50C0 22.4 22.4 0 50 0Z"),
            0.91F,
            "CIRCLE");

        // SQUIRCLE is the only constant built on PolygonSpec rather than ShapeUtils.cornerRadius.
        // Its single compatible string still lets matches recognise a shape whose path text is
        // exactly that string.
        SQUIRCLE = new AdaptiveIconShape(
            new ShapeCorners(new PolygonSpec(50, 3), null, 14),
            Collections.singletonList(
                "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z"),
            0.91F,
            "SQUIRCLE");

        // ROUNDED_SQUARE stores ratio 0.79 here, yet getDefaultRatio returns 0.92 for it, so those
        // two methods give different numbers for the same instance.
        ROUNDED_SQUARE = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(30), null, 14),
            Collections.singletonList(
                "M50 0h20a30 30 0 0 1 30 30v40a30 30 0 0 1 -30 30H30A30 30 0 0 1 0 70V30A30 30 0 0 1 30 0z"),
            0.79F,
            "ROUNDED_SQUARE");

        // Like every shape built from a single path string, IOS_SQUARE carries no compatible list.
        // matches can therefore link it to another shape only through equality,
        // ShapeUtils.equivalent, or the other shape listing this exact string. It is also absent
        // from ALL_SHAPES.
        IOS_SQUARE = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 18.42 1.77 C 29.21 0.42 40.15 1.36 51.00 1.08 C 60.33 1.22 69.68 0.75 78.99 1.41 C 86.99 1.84 94.28 7.34 97.21 14.74 C 99.04 19.59 98.87 24.87 98.93 29.97 C 98.86 44.97 99.01 59.97 98.87 74.98 C 98.83 80.60 97.73 86.55 93.86 90.87 C 89.87 95.95 83.50 98.67 77.11 98.75 C 64.41 99.14 51.70 98.82 39.00 98.92 C 32.34 98.82 25.62 99.28 19.00 98.35 C 9.10 96.94 1.29 87.61 1.26 77.66 C 0.83 62.11 1.21 46.54 1.07 30.99 C 1.15 24.62 0.77 17.76 4.11 12.05 C 7.16 6.83 12.38 2.77 18.42 1.77 Z"),
            Collections.emptyList(),
            0.91F,
            "IOS_SQUARE");

        // SQUARE passes the same three ShapeCorners arguments as NONE. The two differ in ratio
        // (0.91 against 1.0) and in SQUARE's one compatible string. Whether their geometries count
        // as equivalent is left to ShapeUtils.equivalent.
        SQUARE = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(0), null, 14),
            Collections.singletonList("M50,0L100,0 100,100 0,100 0,0z"),
            0.91F,
            "SQUARE");

        // TEARDROP is the only ShapeCorners built with a non-null second corner value and with 6
        // rather than 14 as the last argument.
        TEARDROP = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(50), ShapeUtils.cornerRadius(15), 6),
            Collections.singletonList(
                "M50 0a50 50 0 0 1 50 50v35a15 15 0 0 1 -15 15H50A50 50 0 0 1 50 0z"),
            0.91F,
            "TEARDROP");

        // SAMSUNG_SQUIRCLE stores ratio 0.84, while getDefaultRatio maps it to 0.91.
        SAMSUNG_SQUIRCLE = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M59 0c25 0 41 16 41 41v18c0 25 -16 41 -41 41H41C16 100 0 84 0 59V41C0 16 16 0 41 0h18z"),
            Collections.emptyList(),
            0.84F,
            "SAMSUNG_SQUIRCLE");

        // This uses the three-argument constructor, so the name stays null and toString prints it
        // as the text null before the path string.
        ROUNDED_RECT = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(10), null, 14),
            Collections.singletonList(
                "M50,0L92,0C96.42,0 100,4.58 100 8L100,92C100, 96.42 96.42 100 92 100L8 100C4.58, 100 0 96.42 0 92L0 8 C 0 4.42 4.42 0 8 0L50 0Z"),
            0.79F);

        // folderPlatform is a local, not a public constant, so code outside the static block can
        // reach it only as the entry at index 10 of ALL_SHAPES. It has ratio 1.0 and no compatible
        // paths.
        AdaptiveIconShape folderPlatform = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M16.8 47h66.4c.4 0 .8.3 1 .7L100 95H0l15.9 -47.3a1 1 0 0 1 1 -.7z"),
            Collections.emptyList(),
            1.0F,
            "FOLDER_PLATFORM");

        // blob is also a local, reachable only at index 9 of ALL_SHAPES. It uses the
        // three-argument constructor, so its name is null, and its single compatible string gives
        // matches a literal match route.
        AdaptiveIconShape blob = new AdaptiveIconShape(
            new ShapeCorners(ShapeUtils.cornerRadius(25), null, 14),
            Collections.singletonList(
                "M 22.58, 1.76 C 34.27, 0.76 65.73, 0.76 77.42, 1.76 89.11, 2.76 97.24, 10.89 98.24, 22.58 99.24, 34.27 99.24, 65.73 98.24, 77.42 97.24, 89.11 89.11, 97.24 77.42, 98.24 65.73, 99.24 34.27, 99.24 22.58, 98.24 10.89, 97.24, 2.76, 89.11 1.76, 77.42 0.76, 65.73 0.76, 34.27 1.76, 22.58 2.76, 10.89 10.89, 2.76 22.58, 1.76 Z"),
            0.81F);

        // This is given a value before ALL_SHAPES is built, and that value is null. This is why
        // getRatio tests each list entry for null before calling equals.
        pending = null;

        // Every constant from here on is built through a_2 from one literal path string, with an
        // empty compatible list. The name strings carry an ICON_SHAPE_ prefix, except for STAR_12
        // and STAR_12_SOFT.
        HEART = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 1.96 38.99 C 1.56 25.32 11.44 11.54 25.0 8.81 C 34.03 7.17 43.46 10.25 50.0 16.65 C 56.54 10.25 65.97 7.17 75.0 8.81 C 88.56 11.54 98.44 25.32 98.04 38.99 C 98.33 53.15 92.25 67.23 81.67 76.66 C 72.78 84.58 61.76 90.25 50.0 92.75 C 38.24 90.25 27.22 84.58 18.33 76.66 C 7.75 67.23 1.67 53.15 1.96 38.99 Z"),
            Collections.emptyList(),
            0.90F,
            "ICON_SHAPE_HEART");

        // STAR's ratio of 0.98 is the highest value below 1.0 among the constants. getDefaultRatio
        // still returns 0.93 for it.
        STAR = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m49.9979,4.40567c3.07,-0.56 6.25,0.54 8.63,2.49c5.66,4.35 9.91,10.2 13.98,15.99c0.74,0.85 1.26,2.11 2.44,2.43c7.91,2.56 16.43,4.65 22.81,10.29c2.73,2.14 2.65,6.05 1.4,8.99c-2.91,6.96 -8.54,12.22 -13.52,17.71c-0.34,9.33 1.63,19.19 -1.4,28.36c-0.71,2.22 -2.33,4.41 -4.82,4.68c-7.56,0.87 -14.87,-1.95 -21.84,-4.5c-2.58,-0.87 -5.14,-2.45 -7.92,-2.3c-7.37,3.21 -14.84,7.35 -23.11,7.19c-2.85,0.05 -5.54,-1.63 -6.69,-4.23c-4.09,-8.51 -3.29,-18.21 -4.53,-27.3c-4.44,-7.01 -10.26,-13.76 -11.4,-22.26c-0.79,-4 2.46,-7 5.36,-9.12c5.93,-4.15 12.62,-7.05 19.33,-9.69c3.14,-0.94 4.49,-4.19 6.54,-6.46c4.1,-4.88 8.54,-10.11 14.74,-12.27z"),
            Collections.emptyList(),
            0.98F,
            "ICON_SHAPE_STAR");

        // SHAPE_1 to SHAPE_15 all sit in ALL_SHAPES in numeric order at indices 14 to 28, so
        // getRatio's search can reach them. Their ratios are 1.0, except SHAPE_2 and SHAPE_3 at
        // 0.93 and SHAPE_4 and SHAPE_7 at 0.95.
        SHAPE_1 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 50.46 1.14 C 56.42 9.64 62.33 18.17 68.22 26.73 C 70.23 29.78 73.68 31.36 76.47 33.56 C 83.96 39.11 91.78 44.25 99.07 50.03 C 90.40 56.13 81.40 61.78 72.59 67.67 C 71.64 68.30 70.78 69.06 70.15 70.01 C 63.53 79.60 57.14 89.35 50.38 98.84 C 44.47 89.46 38.23 80.29 32.22 70.98 C 31.48 69.66 30.29 68.71 29.04 67.91 C 19.89 61.99 10.79 56.00 1.68 50.02 C 11.18 43.37 20.72 36.79 30.27 30.23 C 32.29 28.93 33.40 26.73 34.72 24.80 C 39.94 16.90 45.25 9.05 50.46 1.14 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_1");

        // SHAPE_2's stored ratio of 0.93 happens to equal what getDefaultRatio returns for it,
        // unlike most shapes here.
        SHAPE_2 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m2.900002,3.415001c16.4,2.66 32.67,6.2 49.08,8.64c14.75,-2.61 29.37,-5.96 44.12,-8.62c-2.38,14.04 -5.04,28.03 -7.55,42.04c-0.24,1.38 -0.31,2.8 -0.09,4.19c2.54,15.63 5.23,31.24 7.63,46.9c-15.07,-2.71 -29.99,-6.37 -45.08,-8.91c-16.07,2.72 -32.04,6.14 -48.1,8.93c2.96,-15.57 6.6,-31.01 9.45,-46.58c-2.76,-15.59 -6.48,-31.03 -9.46,-46.59z"),
            Collections.emptyList(),
            0.93F,
            "ICON_SHAPE_2");

        SHAPE_3 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 1.71 19.56 C 3.25 11.86 10.13 5.68 17.93 4.91 C 23.43 4.11 28.83 6.35 33.06 9.72 C 43.66 5.93 55.46 6.04 65.98 9.99 C 68.30 9.21 70.07 7.32 72.33 6.38 C 79.55 3.06 88.74 5.06 93.95 11.05 C 99.86 17.42 100.37 28.06 94.91 34.86 C 93.70 36.74 90.97 38.39 92.13 40.95 C 94.88 52.54 92.75 65.24 86.16 75.19 C 79.26 85.90 67.49 93.31 54.84 94.84 C 43.31 96.38 31.20 93.14 22.05 85.95 C 12.18 78.38 5.84 66.47 5.07 54.05 C 4.61 48.39 5.65 42.76 6.97 37.28 C 2.58 32.61 0.16 25.92 1.71 19.56 Z"),
            Collections.emptyList(),
            0.93F,
            "ICON_SHAPE_3");

        SHAPE_4 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 33.32 7.26 C 40.31 1.51 50.38 -0.10 58.83 3.12 C 67.82 6.37 74.40 14.98 75.56 24.43 C 85.62 25.66 94.69 33.07 97.45 42.88 C 100.67 53.26 96.53 65.40 87.55 71.54 C 84.18 74.01 80.17 75.33 76.11 76.11 C 75.05 82.53 71.85 88.66 66.70 92.73 C 59.71 98.49 49.61 100.10 41.16 96.87 C 32.17 93.62 25.60 85.01 24.44 75.56 C 14.39 74.34 5.33 66.95 2.57 57.15 C -0.69 46.74 3.48 34.55 12.52 28.42 C 15.87 25.97 19.86 24.66 23.89 23.89 C 24.95 17.47 28.16 11.33 33.32 7.26 Z"),
            Collections.emptyList(),
            0.95F,
            "ICON_SHAPE_4");

        SHAPE_5 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 17.44 10.84 C 18.00 10.78 19.14 10.66 19.71 10.60 C 24.48 14.89 28.90 19.62 33.85 23.70 C 45.89 22.95 58.22 21.96 70.04 25.05 C 74.19 20.33 78.91 16.17 83.36 11.74 C 83.91 11.91 85.02 12.27 85.58 12.44 C 88.22 17.96 89.36 24.08 90.11 30.12 C 90.54 34.74 93.39 38.65 94.56 43.08 C 97.67 52.87 100.39 64.10 95.79 73.84 C 92.77 80.09 85.77 82.45 79.46 83.81 C 79.31 86.09 78.40 88.57 75.93 89.18 C 71.70 90.42 65.60 90.29 63.66 85.51 C 54.40 85.51 45.14 85.47 35.88 85.53 C 33.79 90.39 27.37 90.53 23.08 88.95 C 20.86 88.25 20.39 85.92 20.36 83.89 C 13.97 82.03 7.21 79.00 4.23 72.62 C -0.36 62.78 2.24 51.44 5.50 41.60 C 7.02 36.26 10.36 31.56 11.11 25.99 C 12.37 20.63 14.83 15.65 17.44 10.84 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_5");

        SHAPE_6 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 43.42 7.68 C 56.34 4.43 70.88 11.44 76.19 23.68 C 81.04 33.91 77.39 45.42 78.84 56.19 C 79.96 63.46 86.81 68.67 93.94 69.16 C 98.78 69.52 99.12 77.34 94.61 78.50 C 91.11 79.09 86.93 78.55 84.24 81.35 C 83.27 83.61 83.36 86.68 80.76 87.85 C 77.06 89.53 73.70 86.26 70.10 85.98 C 67.10 87.03 64.72 89.28 61.85 90.59 C 55.67 93.44 48.46 93.69 41.94 91.97 C 38.02 91.00 34.89 88.33 31.25 86.75 C 26.96 84.75 22.66 90.47 18.57 87.37 C 16.32 86.13 16.76 83.30 15.73 81.31 C 13.09 78.60 9.04 79.12 5.63 78.48 C 2.44 77.72 1.19 73.56 3.00 70.97 C 4.06 69.24 6.27 69.13 8.05 68.76 C 15.18 67.83 21.47 61.30 21.27 53.96 C 21.28 47.41 21.15 40.85 21.31 34.29 C 21.92 21.89 31.23 10.40 43.42 7.68 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_6");

        // SHAPE_7 shares SHAPE_4's ratio of 0.95. The two are separate entries, at indices 20 and
        // 17 of ALL_SHAPES.
        SHAPE_7 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 19.04 16.14 C 40.00 0.44 73.10 3.66 89.60 24.37 C 97.36 33.79 100.62 46.85 97.76 58.76 C 94.97 71.25 85.93 81.82 74.63 87.57 C 61.52 94.52 45.54 95.30 31.61 90.40 C 23.40 90.49 15.43 93.71 7.18 93.75 C 5.60 92.87 6.24 90.87 6.61 89.48 C 8.16 85.27 10.86 81.50 11.66 77.01 C 5.21 69.57 1.17 59.92 1.23 50.00 C 1.07 36.65 8.27 23.82 19.04 16.14 Z"),
            Collections.emptyList(),
            0.95F,
            "ICON_SHAPE_7");

        SHAPE_8 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 18.24,27.84C 28.37,16.27 40.35,-0.41 50,0 59.67,-0.2 71.72,17.08 79.67,26.43 84.39,31.98 89.33,38.57 91.66,45.52 95.31,55.77 94.23,67.55 88.82,76.99 83.47,86.46 74.23,93.54 63.83,96.6 49.5,101.14 32.95,98.22 21.23,88.75 13.13,82.31 7.54,72.68 6.43,62.35 4.93,50.05 12.29,34.35 18.24,27.84Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_8");

        SHAPE_9 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 2.05 24.15 C 12.03 19.04 21.94 13.78 31.98 8.78 C 36.09 13.82 42.66 16.13 49.02 16.27 C 56.00 16.56 63.47 14.35 68.02 8.78 C 78.07 13.75 87.95 19.06 97.96 24.13 C 99.38 24.67 100.00 26.71 99.21 27.97 C 96.13 34.35 93.21 40.81 89.91 47.07 C 87.19 49.37 84.74 45.12 81.92 45.34 C 80.89 45.91 80.35 46.77 80.30 47.92 C 79.29 60.90 78.49 73.91 77.44 86.89 C 77.27 89.54 74.57 91.60 71.97 91.25 C 56.98 91.22 41.98 91.31 27.00 91.21 C 24.31 91.20 22.33 88.56 22.47 85.99 C 21.98 74.67 21.63 63.34 21.24 52.01 C 21.07 49.56 21.66 46.48 19.05 45.10 C 16.15 45.72 12.94 49.09 10.07 47.02 C 6.79 41.12 4.18 34.85 1.15 28.81 C 0.11 27.35 0.19 24.89 2.05 24.15 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_9");

        SHAPE_10 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 40.11 9.09 C 45.18 3.40 54.89 3.33 60.00 8.98 C 70.82 20.51 81.69 31.99 92.43 43.58 C 94.88 45.98 96.07 50.04 94.01 53.05 C 91.58 56.09 87.25 55.78 83.76 56.16 C 83.72 66.12 83.80 76.08 83.74 86.04 C 83.85 89.04 82.24 92.05 79.57 93.48 C 75.75 95.70 71.17 94.80 66.97 95.05 C 59.64 95.49 52.31 94.72 44.98 95.03 C 38.62 95.43 32.26 94.96 25.89 94.94 C 21.41 95.01 16.60 91.89 16.55 87.05 C 16.44 76.77 16.48 66.48 16.55 56.19 C 12.94 55.84 8.58 56.09 6.03 53.01 C 3.64 50.16 5.34 46.03 7.66 43.68 C 18.44 32.12 29.31 20.63 40.11 9.09 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_10");

        SHAPE_11 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 36.14 10.20 C 45.05 6.79 55.32 7.20 64.08 10.86 C 70.16 13.81 74.40 19.55 77.48 25.39 C 81.56 33.71 81.19 43.66 77.48 52.05 C 80.62 55.70 83.92 59.92 83.85 65.00 C 84.08 67.62 82.85 69.97 81.91 72.32 C 77.72 73.07 76.60 67.77 72.95 66.96 C 66.33 68.44 63.65 75.88 63.23 81.94 C 62.63 85.75 64.38 90.30 61.42 93.45 C 57.14 97.75 50.15 96.33 45.44 93.53 C 37.02 88.30 32.52 79.00 28.10 70.50 C 25.16 72.55 22.15 75.75 18.20 74.94 C 15.19 72.39 15.82 67.66 16.46 64.17 C 17.13 60.13 20.00 56.89 21.00 53.04 C 17.99 45.10 16.66 36.10 19.86 27.98 C 22.89 20.43 28.23 13.07 36.14 10.20 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_11");

        SHAPE_12 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 27.91 5.82 C 34.76 8.63 37.58 16.11 40.18 22.46 C 47.18 22.54 54.18 22.47 61.17 22.51 C 62.70 16.08 65.05 7.31 73.00 6.71 C 77.35 15.29 79.28 24.82 80.83 34.24 C 83.72 53.93 83.46 73.94 82.15 93.75 C 62.42 94.15 42.69 93.94 22.95 94.03 C 21.53 93.86 19.85 94.36 18.63 93.45 C 15.41 91.02 10.94 90.93 8.06 87.93 C 2.25 83.30 0.45 74.83 3.05 68.01 C 3.78 66.03 6.63 65.17 8.11 66.86 C 9.89 68.61 8.40 71.19 8.36 73.30 C 7.27 79.17 12.00 84.43 17.44 85.87 C 16.21 62.28 17.65 38.28 24.39 15.53 C 25.32 12.21 26.57 8.99 27.91 5.82 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_12");

        SHAPE_13 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 17.03 15.02 C 17.67 13.53 19.68 14.21 20.93 13.98 C 40.26 14.04 59.60 13.95 78.94 14.02 C 83.96 20.92 88.86 27.92 93.61 35.01 C 80.06 50.97 66.23 66.68 52.65 82.61 C 51.63 83.87 50.46 84.99 49.30 86.10 C 34.99 69.05 20.69 51.99 6.43 34.90 C 9.66 28.12 13.55 21.67 17.03 15.02 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_13");

        SHAPE_14 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 14.88 27.84 C 27.79 15.82 48.75 14.02 63.64 23.36 C 67.48 25.59 70.52 28.85 73.85 31.71 C 78.40 28.96 82.98 26.21 87.71 23.77 C 91.51 21.88 96.91 24.52 96.95 28.98 C 97.07 42.36 96.98 55.73 96.99 69.11 C 97.31 73.04 93.90 76.83 89.93 76.79 C 87.78 77.04 85.83 75.98 84.05 74.92 C 80.42 72.84 76.93 70.51 73.12 68.77 C 65.46 77.16 54.46 82.66 42.98 82.53 C 27.91 83.15 12.88 74.30 6.17 60.79 C 4.52 54.98 11.95 55.28 15.51 53.95 C 12.02 50.54 4.70 50.77 3.97 45.00 C 5.39 38.25 9.98 32.52 14.88 27.84 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_14");

        SHAPE_15 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 48.46 7.43 C 49.51 6.95 50.56 6.99 51.59 7.52 C 62.11 11.73 72.64 15.98 83.42 19.49 C 86.36 20.52 90.54 20.73 91.42 24.39 C 92.61 28.83 91.73 33.51 92.01 38.04 C 92.74 55.72 84.67 73.71 70.46 84.39 C 65.07 88.52 58.85 91.51 52.31 93.30 C 48.59 94.48 44.81 92.80 41.27 91.75 C 27.80 87.32 17.04 76.40 11.93 63.28 C 7.72 53.75 7.77 43.21 8.00 33.00 C 8.13 29.00 6.97 23.53 11.15 21.15 C 23.64 16.74 36.01 11.95 48.46 7.43 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_15");

        // AMBER opens a run of constants, through TOAST, that are built here but never placed in
        // ALL_SHAPES, so the getRatio search cannot find them as entries. Their own ratios are all
        // nonzero, so their getRatio calls return at the first step.
        AMBER = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 45.989911,94.523383 C 24.301621,91.026969 13.410893,82.294411 7.3641254,63.551908 3.6185753,51.942237 3.1595712,42.824392 5.9895115,36.246019 10.323239,26.171998 22.080848,18.219847 44.084407,10.480885 61.360903,4.4044978 71.841342,5.9378671 81.67605,15.980833 c 9.565933,9.768499 13.740307,22.495477 13.131305,40.035181 -0.363365,10.465148 -0.697747,12.153322 -3.664357,18.5 C 83.2557,91.38987 68.129087,98.092484 45.989911,94.523383 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_AMBER");

        // SQUARE_SMALL_ROUND uses 0.91 rather than the 1.0 shared by most of its neighbours in
        // this run.
        SQUARE_SMALL_ROUND = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 8.2985485,96.040484 C 2.0158604,92.209705 1.9996105,92.090335 2.0037381,49.79966 2.0072734,13.577357 2.1133539,11.326355 3.9595155,8.2985485 7.7880543,2.0195353 7.9308514,2 50,2 c 42.069149,0 42.211946,0.019535 46.040484,6.2985485 1.846162,3.0278065 1.952243,5.2788085 1.955778,41.5011115 0.0041,42.290675 -0.01212,42.410045 -6.294811,46.240824 -3.028877,1.846815 -5.276796,1.95204 -41.701451,1.95204 -36.424655,0 -38.672574,-0.105225 -41.7014515,-1.95204 z"),
            Collections.emptyList(),
            0.91F,
            "ICON_SHAPE_SQUARE_SMALL_ROUND");

        // IOS and IOS_SQUARE are separate instances with different path strings and empty
        // compatible lists. matches relates them only if ShapeUtils.equivalent accepts their
        // geometries or their path text.
        IOS = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 18.45 1.70 C 23.27 0.99 28.16 1.00 33.02 1.00 C 46.03 1.02 59.03 0.97 72.04 1.02 C 77.21 1.22 82.68 1.13 87.40 3.58 C 92.95 6.62 97.32 12.11 98.30 18.45 C 99.01 23.26 99.00 28.14 99.00 32.99 C 98.98 45.99 99.03 58.99 98.98 71.99 C 98.78 77.17 98.87 82.66 96.43 87.38 C 93.37 92.97 87.83 97.37 81.44 98.32 C 76.65 99.01 71.80 99.00 66.98 99.00 C 53.98 98.98 40.97 99.03 27.97 98.98 C 22.80 98.78 17.33 98.86 12.61 96.43 C 7.05 93.38 2.67 87.89 1.69 81.54 C 0.99 76.74 1.00 71.88 1.00 67.04 C 1.02 54.04 0.97 41.03 1.02 28.02 C 1.22 22.83 1.13 17.33 3.58 12.60 C 6.62 7.05 12.11 2.68 18.45 1.70 Z"),
            Collections.emptyList(),
            0.91F,
            "ICON_SHAPE_IOS");

        HEXAGON = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 27.838862,94.258291 C 23.395082,94.061529 19.795023,93.411116 19.26644,92.709535 17.843965,90.821501 3,51.565494 3,49.691682 3,47.719648 18.709976,8.0730884 20.213796,6.25 c 1.488658,-1.8047074 57.083138,-1.8047074 58.573789,0 0.567861,0.6875 4.694982,10.872552 9.17138,22.633449 l 8.138905,21.383449 -8.647125,21.616551 c -4.755919,11.889103 -9.16544,21.94716 -9.798935,22.351238 -1.108974,0.707364 -34.018355,0.722958 -49.812948,0.0236 z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_HEXAGON");

        LEMON = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 6.89,93.51C 2.9,88.58 3,87.22 3,67.41 3,43.12 3.21,39.52 4.98,33.79 9,20.77 20.73,9.02 33.7,5.01 39.55,3.21 42.99,3 67.41,3 87.22,3 90.38,2.92 93.55,6.39 96.88,10.04 97,12.78 97,32.59 97,56.88 96.79,60.48 95.02,66.21 91,79.23 79.27,90.98 66.3,94.99 60.45,96.79 57.01,97 32.59,97 12.78,97 9.92,97.25 6.89,93.51Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_LEMON");

        HIVE = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 29.568281,86.25 C 19.936192,80.700059 11.75368,75.284217 10.573432,73.677686 8.6320391,71.035101 8.5,69.527424 8.5,50.002393 8.5,26.123751 8.5480489,25.96868 17.599144,20.636106 40.711332,7.0192506 46.582281,4 49.948144,4 54.418045,4 86.250419,21.999002 89.426568,26.322314 91.367961,28.964899 91.5,30.472576 91.5,49.997607 91.5,73.876249 91.451951,74.03132 82.400856,79.363894 59.288668,92.980749 53.417719,96 50.051856,96 47.369566,96 42.310041,93.591711 29.568281,86.25 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_HIVE");

        OCTAGON = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 26.289,5 L73.711,5 L95,26.289 L95,73.711 L73.711,95 L26.289,95 5,73.711 5,26.289 26.289,5Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_OCTAGON");

        ROUND_PENTAGON = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 21.052022,93.25 C 18.595841,90.983033 16.836585,86.705546 11.036245,68.897455 6.9422608,56.328183 4,45.567217 4,43.163232 4,37.517774 5.9666877,35.581996 27.5,20.032574 c 23.92973,-17.2798995 21.07027,-17.2798995 45,0 C 94.033312,35.581996 96,37.517774 96,43.163232 96,45.567217 93.057739,56.328183 88.963755,68.897455 83.163415,86.705546 81.404159,90.983033 78.947978,93.25 L 75.968447,96 50,96 24.031553,96 21.052022,93.25 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_ROUND_PENTAGON");

        ROUND_RECTANGLE = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 6.2225062,76.443296 C 4.0270694,74.905552 4,74.583481 4,50 4,25.416519 4.0270694,25.094448 6.2225062,23.556704 8.1474866,22.208395 14.007959,22 50,22 85.992041,22 91.852513,22.208395 93.777494,23.556704 95.972931,25.094448 96,25.416519 96,50 96,74.583481 95.972931,74.905552 93.777494,76.443296 91.852513,77.791605 85.992041,78 50,78 14.007959,78 8.1474866,77.791605 6.2225062,76.443296 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_ROUND_RECTANGLE");

        STAMP = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 14.96189,90.75 C 8.5723943,87.527965 6.7540865,83.518068 7.5669114,74.441925 8.0691854,68.833446 7.7678071,65.935966 6.0995029,60.334112 3.4931288,51.582396 3.4785804,48.828633 6,41.5 8.3085331,34.790132 8.4497143,31.797692 6.8281462,23.946836 5.7797401,18.870955 5.858748,17.927531 7.5781462,14.991171 8.6351658,13.18601 10.770499,10.762022 12.32333,9.6045305 15.066952,7.5594155 16.130647,7.5 50,7.5 c 33.869353,0 34.933048,0.059416 37.67667,2.1045305 1.552831,1.1574915 3.688164,3.5814795 4.745184,5.3866405 1.719398,2.93636 1.798406,3.879784 0.75,8.955665 C 91.550286,31.797692 91.691467,34.790132 94,41.5 c 2.524233,7.336812 2.507437,10.080496 -0.115632,18.888271 -1.678214,5.635127 -1.986496,8.551995 -1.491049,14.107813 C 93.19971,83.538738 91.384722,87.54959 85.03811,90.75 80.701171,92.936991 79.719965,93 50,93 20.280035,93 19.298829,92.936991 14.96189,90.75 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_STAMP");

        BUTTERFLY = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 1.22 20.83 C 1.86 15.98 5.07 11.21 10.00 9.96 C 17.32 8.01 24.79 11.24 30.86 15.16 C 38.60 20.39 45.31 27.24 50.00 35.34 C 55.73 25.58 64.23 17.34 74.34 12.23 C 79.63 9.67 86.00 8.21 91.62 10.55 C 96.10 12.46 98.49 17.30 98.89 21.94 C 99.62 30.62 97.78 39.27 95.36 47.56 C 93.54 53.74 89.08 59.26 82.81 61.27 C 88.21 70.11 85.11 82.85 76.03 87.96 C 67.53 93.09 55.51 90.47 49.96 82.21 C 45.20 89.35 35.54 92.40 27.49 89.59 C 16.10 86.04 10.94 71.28 17.15 61.22 C 10.62 59.26 6.17 53.31 4.43 46.94 C 2.20 38.46 0.15 29.64 1.22 20.83 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_BUTTERFLY");

        CLOUD = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 35.08 24.45 C 40.81 17.30 49.81 12.81 59.04 13.22 C 73.55 12.93 86.75 25.41 87.83 39.78 C 94.54 44.56 99.02 52.56 98.56 60.91 C 99.10 74.26 87.26 86.26 74.07 86.73 C 57.69 86.79 41.31 86.71 24.93 86.77 C 18.19 86.96 11.45 83.99 7.03 78.91 C 0.87 72.21 -0.25 61.73 3.56 53.60 C 5.47 49.50 8.77 46.27 12.43 43.70 C 12.20 37.84 14.36 31.75 19.05 28.05 C 23.45 24.35 29.54 23.35 35.08 24.45 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_CLOUD");

        FIRE = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 62,0.17 C 68,6.4 74,15 72,24 c -1,9 -9,15 -10,23 0,6 8,10 12,5 2,-2 2,-8 3,-9 7,14 7,32 -3,44 C 67,97 54,100 42,99 32,99 23,92 20,82 18,74 17,65 20,57 c 2,-3 1,7 5,7 6,0 4,-7 2,-10 -3,-6 -4,-16 2,-21 1,-2 5,-4 4,0 -1,5 1,12 7,12 6,0 4,-8 2,-11 -3,-5 -3,-12 1,-17 1,-2 4,-6 5,-7 0,5 0,11 4,14 5,3 11,-2 11,-7 1,-6 0,-11.4 -1,-16.83 z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FIRE");

        FRIED_EGG = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 40.97 8.94 C 46.45 4.19 53.74 1.47 61.02 2.00 C 71.96 2.25 82.23 9.59 86.24 19.73 C 88.09 24.11 88.45 28.91 88.23 33.60 C 94.04 36.84 98.32 43.17 98.04 49.96 C 98.38 55.93 95.20 61.59 90.67 65.28 C 94.99 72.55 93.70 82.53 87.51 88.33 C 80.58 95.13 68.72 94.99 61.65 88.47 C 52.72 98.92 36.01 101.16 24.65 93.42 C 13.32 86.39 8.73 70.96 13.79 58.72 C 6.83 53.66 2.18 45.45 1.94 36.79 C 1.34 27.18 6.09 17.39 14.07 12.00 C 21.79 6.56 32.23 5.45 40.97 8.94 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FRIED_EGG");

        MILK = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 31.35 1.48 C 32.81 0.84 34.45 1.03 35.99 0.98 C 46.04 1.03 56.09 0.97 66.14 1.01 C 69.59 0.92 72.50 3.83 73.18 7.08 C 73.51 10.80 72.92 14.56 73.42 18.26 C 76.24 23.18 79.79 27.75 81.74 33.13 C 83.45 37.89 83.83 43.00 83.76 48.02 C 83.69 60.87 83.84 73.72 83.69 86.57 C 83.60 93.17 77.74 99.25 71.03 99.01 C 56.67 98.97 42.30 99.03 27.94 98.99 C 21.49 98.63 16.26 92.59 16.29 86.22 C 16.18 73.16 16.30 60.10 16.24 47.04 C 16.21 41.83 16.78 36.51 18.83 31.67 C 20.85 26.93 23.97 22.79 26.53 18.35 C 27.14 14.66 26.46 10.85 26.82 7.12 C 27.26 4.66 29.06 2.47 31.35 1.48 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_MILK");

        MANGO = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 79.35 3.12 C 86.17 0.70 94.45 4.30 96.81 11.25 C 99.76 19.19 92.94 26.73 95.05 34.77 C 98.36 47.67 94.94 61.62 87.41 72.42 C 77.58 86.79 60.70 97.14 42.94 96.25 C 38.24 96.24 33.73 94.14 29.00 94.84 C 24.23 95.26 19.85 97.95 14.98 97.53 C 9.11 97.38 3.87 92.68 2.68 87.00 C 1.23 79.56 6.91 72.71 4.93 65.23 C 1.46 51.59 5.52 36.92 13.84 25.83 C 25.06 10.53 44.93 0.35 64.03 4.71 C 69.17 6.13 74.43 4.67 79.35 3.12 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_MANGO");

        SUGAR = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 19.99 40.57 C 24.07 26.73 38.71 17.14 53.03 18.98 C 65.21 20.02 76.16 29.08 79.61 40.79 C 82.88 37.60 86.47 33.83 91.22 33.24 C 96.78 33.30 99.52 40.14 96.73 44.56 C 99.76 47.63 99.91 52.86 96.69 55.85 C 99.09 59.75 97.54 65.83 92.77 66.94 C 87.27 67.70 82.98 63.15 79.53 59.51 C 76.34 69.84 67.34 78.12 56.77 80.43 C 41.66 84.26 24.83 74.85 20.15 59.99 C 16.60 63.30 12.48 68.16 7.08 67.05 C 2.32 65.82 0.98 59.74 3.31 55.84 C 0.06 52.92 0.26 47.63 3.35 44.67 C 0.64 40.60 2.79 34.02 7.98 33.53 C 12.90 33.33 16.80 37.27 19.99 40.57 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_SUGAR");

        TOAST = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 21.87 13.65 C 35.81 8.02 51.49 6.21 66.16 9.91 C 76.03 12.29 86.36 16.01 93.09 23.98 C 97.17 28.73 98.97 35.36 97.65 41.50 C 96.21 46.52 91.25 50.26 86.00 50.10 C 86.01 61.10 85.99 72.10 86.01 83.09 C 86.37 87.89 81.84 92.39 77.04 92.01 C 59.00 91.99 40.96 91.99 22.92 92.01 C 18.10 92.37 13.58 87.81 13.99 83.00 C 14.02 72.03 13.99 61.07 14.00 50.10 C 8.51 50.27 3.30 46.15 2.19 40.79 C 1.36 35.51 2.54 29.90 5.71 25.57 C 9.57 19.90 15.70 16.32 21.87 13.65 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_TOAST");

        // FLOWER_1 to FLOWER_12 are back in ALL_SHAPES, at indices 29 to 40, each with ratio 1.0.
        FLOWER_1 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 49,0 C 45,5.5 42,12 42,19 38,14 32,8.3 25,6.6 23,13 25,20 27,27 20,25 13,23 6.6,25 8.3,32 14,38 19,42 c -5,0 -9,1 -13,3 -2.1,2 -6.76,3 -6,6 5.5,4 12,7 19,7 C 14,62 8.3,68 6.6,75 13,77 20,75 27,73 c -2,6 -4,13 -2,20 7,-1 13,-7 17,-12 1,5 2,9 4,13 1,2 2,6 5,6 4,-6 7,-12 7,-19 4,5 10,11 17,12 2,-7 0,-14 -2,-20 6,2 13,4 20,2 -1,-7 -7,-13 -12,-17 5,0 9,-1 13,-3 2,-2 6,-3 6,-6 C 94,45 88,42 81,42 86,38 92,32 93,25 86,23 79,25 73,27 75,20 77,13 75,6.6 68,8.3 62,14 58,19 57,15 56,10 54,6 53,3.8 52,-0.78 49,0 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_1");

        FLOWER_2 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 47.57 0.00 L 51.75 0.00 C 57.52 0.58 64.11 2.68 66.81 8.30 C 69.41 13.31 67.71 19.19 65.12 23.83 C 68.12 19.87 71.66 15.40 76.98 14.86 C 83.92 13.92 89.94 19.05 93.27 24.65 C 96.67 30.40 98.35 38.35 94.20 44.17 C 91.25 48.40 85.85 49.41 81.08 50.01 C 85.86 50.59 91.21 51.66 94.22 55.82 C 98.31 61.66 96.72 69.57 93.26 75.30 C 89.99 80.95 83.94 86.03 77.02 85.15 C 71.68 84.61 68.09 80.15 65.13 76.12 C 67.67 80.80 69.44 86.68 66.79 91.71 C 64.23 97.12 57.99 99.16 52.49 100.00 L 48.30 100.00 C 42.11 99.38 35.03 96.66 32.89 90.25 C 31.16 85.76 32.86 81.02 34.74 76.88 C 31.81 80.70 28.16 84.81 23.02 85.17 C 16.66 85.87 10.97 81.50 7.70 76.40 C 4.15 71.13 2.35 64.00 4.89 57.96 C 7.09 52.76 12.89 50.77 18.07 50.09 C 14.10 49.08 9.75 48.33 6.86 45.14 C 2.12 39.72 3.29 31.50 6.50 25.61 C 9.66 19.60 15.82 14.09 23.04 14.83 C 28.20 15.26 31.94 19.34 34.78 23.29 C 33.02 19.17 31.16 14.56 32.81 10.08 C 34.68 3.69 41.53 0.85 47.57 0.00 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_2");

        FLOWER_3 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 47.94 0.00 L 51.50 0.00 C 56.33 0.71 60.85 3.95 62.12 8.82 C 63.82 13.50 62.43 18.42 61.20 23.02 C 63.95 17.48 68.31 11.72 74.91 10.94 C 82.71 9.76 90.22 17.26 89.08 25.06 C 88.31 31.78 82.39 36.17 76.72 38.89 C 81.62 37.53 86.95 36.02 91.89 38.15 C 96.28 39.51 99.02 43.63 100.00 47.95 L 100.00 51.48 C 99.33 54.78 97.96 58.17 95.10 60.17 C 90.00 63.80 82.89 63.65 77.45 60.84 C 77.53 61.25 77.61 61.67 77.70 62.08 C 84.30 64.18 90.01 70.87 89.04 78.08 C 88.22 85.09 80.87 90.47 73.92 88.95 C 67.73 87.62 63.72 82.16 61.14 76.76 C 62.45 81.66 63.98 86.95 61.86 91.88 C 60.50 96.28 56.36 99.02 52.04 100.00 L 48.51 100.00 C 43.69 99.29 39.17 96.07 37.89 91.22 C 36.17 86.52 37.56 81.58 38.81 76.97 C 36.04 82.52 31.68 88.31 25.05 89.07 C 17.28 90.22 9.80 82.75 10.92 74.97 C 11.67 68.26 17.58 63.82 23.27 61.13 C 18.35 62.45 13.03 63.99 8.10 61.85 C 3.70 60.48 0.98 56.36 0.00 52.05 L 0.00 48.49 C 0.72 43.69 3.92 39.18 8.76 37.89 C 13.46 36.17 18.41 37.55 23.02 38.81 C 17.47 36.03 11.67 31.66 10.93 25.02 C 9.80 17.24 17.29 9.78 25.07 10.92 C 31.79 11.70 36.19 17.63 38.90 23.31 C 37.52 18.39 36.02 13.04 38.15 8.08 C 39.53 3.70 43.64 0.99 47.94 0.00 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_3");

        FLOWER_4 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m 45,2.6 c 3,-3.8 8,-1.4 12,0.3 3,0.5 7,3 7,6.8 2,5.3 1,11.3 -1,16.3 5,-4 10,-8 17,-9 5,0 7,5 11,7 3,4 3,9 4,14 -3,7 -12,11 -19,12 0,0 6,1 9,3 3,2 6,5 8,7 3,4 0,8 0,12 -2,5 -7,9 -12,11 -7,0 -13,-4 -18,-9 4,7 4,16 -2,21 -4,1 -8,4 -12,4 -3,-1 -7,-2 -10,-4 -4,-3 -4,-9 -4,-14 0,-2 4,-9 0,-5 -5,4 -11,8 -17,7 C 13,80 6.6,77 6.8,71 6.9,67 4.2,63 7.4,59 11,53 18,51 25,50 17,49 8.6,45 5.9,38 5.9,33 6.7,29 7.8,25 11,22 13,19 17,18 c 5,-2 11,1 16,4 2,2 5,6 3,1 -1,-6 -2,-13 2,-17.9 2,-1.7 5,-2.2 7,-2.5 z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_4");

        FLOWER_5 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 45,2.9 C 48,-1.3 55,0.21 56,4.8 59,9.4 58,15 58,20 61,15 64,7.9 70,6.2 c 5,-0.8 9,3.8 8,8.8 -1,5 -4,9 -6,13 5,-3 12,-7 18,-6 4,2 5,8 2,11 -3,4 -8,6 -12,9 6,0 14,-1 18,4 2,5 0,10 -5,11 -4,2 -9,1 -13,1 6,3 13,7 14,14 0,5 -6,7 -10,6 -4,-1 -8,-4 -12,-6 3,5 7,12 6,18 -2,4 -8,5 -11,2 -4,-3 -6,-8 -9,-12 0,6 1,14 -4,18 -5,2 -10,0 -11,-5 -2,-4 -1,-9 -1,-13 -3,6 -7,13 -14,14 -5,0 -7,-6 -6,-10 1,-4 4,-8 6,-12 -5,3 -11,7 -18,6 C 5.2,76 5.1,69 9,65 12,62 16,60 20,58 14,58 5.9,59 1.4,54 -1.7,49 3,43 7.9,43 12,42 16,42 20,42 15,39 7.9,36 6.2,30 5.4,25 10,21 15,22 c 5,1 9,4 13,6 C 25,23 21,16 22,10 24,5.5 30,5.2 34,8.2 37,11 40,16 42,20 42,14 41,7.7 45,2.9 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_5");

        FLOWER_6 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m 48,1.7 c 4,-1.59 7,1.6 11,2.2 2,3.4 8,2.6 10,7.1 2,7 -2,15 -5,22 6,-5 13,-11 22,-10 4,2 8,5 10,9 3,3 4,8 3,12 0,4 0,9 -3,12 -5,6 -14,5 -21,4 -4,0 5,4 7,6 3,3 8,7 7,13 -1,4 -2,8 -5,11 -2,4 -5,6 -9,6 -2,2 -5,2 -8,1 -4,3 -9,1 -11,-3 C 52,89 51,83 50,77 49,85 46,94 39,98 35,99 31,98 27,98 23,96 19,96 17,92 14,89 14,84 11,81 8.9,75 13,70 17,67 20,64 25,61 26,60 19,61 11,62 4.6,58 0.87,54 1.4,49 0.59,44 0.35,40 0.33,35 4.3,32 6.8,28 10,25 14,23 c 8,-1 15,4 20,9 4,3 -1,-4 -1,-6 C 31,21 29,14 33,9.4 36,6.8 39,4.7 43,3.2 45,2.8 46,2.5 48,1.7 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_6");

        FLOWER_7 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m 36,7.7 c 2,-6 9,-7.79 15,-7.37 5,-0.26 11,1.77 13,7.37 5,-4.2 12,-0.6 16,3.3 4,3 8,8 6,13 8,0 12,8 12,15 1,4 0,9 -4,11 5,3 5,11 3,16 0,6 -7,10 -11,11 2,6 -4,13 -10,16 -4,2 -10,1 -12,0 -3,7 -12,7 -18,7 C 41,99 37,96 36,92 31,97 23,93 19,89 15,86 12,81 14,76 7.1,76 3.4,69 2,63 -0.17,58 3.1,52 5,50 0.02,46 1.2,38 3.2,33 3.9,28 10,24 14,23 12,16 18,10 24,7.4 28,5.5 33,4.9 36,7.7 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_7");

        FLOWER_8 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m 46,1.4 c 6,-2.29 11,1.6 15,5.4 4,0.7 10,0.1 11,6.2 2,2 -1,8 1,9 4,-3 12,-4 15,2 1,6 8,6 10,11 2,4 0,9 -1,14 2,4 1,9 -2,12 -2,4 -12,1 -7,5 4,5 5,12 0,15 -5,4 -3,11 -9,14 -4,3 -10,-1 -15,3 -6,2 -12,-2 -14,-7 -2,0 -4,8 -9,8 -5,1 -9,-5 -15,-3 C 21,96 16,93 15,87 15,81 6.2,79 8.6,72 8.6,69 14,65 13,64 8.7,63 2.4,61 2,56 2.6,52 4.1,48 1.3,44 -0.9,39 0.78,33 5.7,31 11,29 11,23 14,20 c 4,-3 12,2 14,1 -1,-4 -1,-11.4 4,-13.1 4,-1 8,0 10,-3.9 1,-1.1 3,-2.1 4,-2.6 z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_8");

        FLOWER_9 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 35.69 7.65 C 41.14 2.11 49.91 0.27 57.15 3.07 C 66.04 6.16 71.65 16.06 70.06 25.29 C 79.25 20.56 91.70 23.90 96.82 33.00 C 101.43 40.69 100.26 51.53 93.68 57.75 C 90.75 60.95 86.60 62.68 82.41 63.49 C 88.46 69.30 90.21 79.04 86.49 86.57 C 83.63 93.03 77.02 97.54 70.01 98.13 C 61.90 99.00 53.69 94.38 50.00 87.15 C 47.04 92.78 41.47 96.99 35.14 97.93 C 26.50 99.53 17.09 94.68 13.53 86.61 C 9.79 79.09 11.51 69.31 17.59 63.51 C 11.94 62.56 6.73 59.34 3.63 54.49 C -1.49 46.82 -0.47 35.61 6.18 29.16 C 12.14 22.81 22.23 21.50 29.93 25.28 C 28.96 18.92 31.08 12.17 35.69 7.65 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_9");

        FLOWER_10 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "m 54,1.2 c 4,-2.4 8,2.8 10,5.9 4,4.9 7,9.9 5,15.9 6,-4 13,-5 20,-4 3,4 2,9 1,13 -1,5 -3,9 -7,12 6,1 12,5 16,10 1,6 -4,9 -8,12 -4,2 -9,4 -14,3 4,6 5,13 4,20 -3,3 -9,2 -13,1 C 63,89 59,87 56,83 55,89 51,95 46,99 40,100 37,95 34,91 32,87 30,82 31,77 25,81 18,82 11,81 7.7,77 9.8,72 10,68 11,63 13,59 17,56 10,55 4.2,51 0.62,45 0.04,40 5,37 8.2,35 12,32 17,29 22,31 19,25 18,18 19,11 22,7.7 28,9.6 32,9.9 37,11 41,13 44,17 45,11 49,5.2 54,1.2 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_10");

        FLOWER_11 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 28.18 4.15 C 34.56 -0.81 44.52 -0.01 49.99 5.98 C 55.14 0.84 63.64 -0.68 69.99 3.12 C 76.78 6.78 79.75 15.43 77.38 22.66 C 84.57 20.27 93.32 23.12 96.98 29.93 C 100.70 36.26 99.45 45.00 94.02 49.99 C 99.14 55.14 100.68 63.63 96.89 69.97 C 93.23 76.77 84.58 79.76 77.34 77.39 C 79.45 83.91 77.44 91.71 71.82 95.82 C 65.47 100.83 55.47 100.01 50.01 94.02 C 44.86 99.14 36.38 100.68 30.04 96.89 C 23.23 93.24 20.24 84.58 22.61 77.35 C 15.41 79.74 6.63 76.84 2.98 70.02 C -0.70 63.68 0.57 54.99 5.98 50.02 C 0.85 44.87 -0.67 36.40 3.10 30.06 C 6.75 23.24 15.41 20.24 22.65 22.62 C 20.55 16.08 22.54 8.27 28.18 4.15 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_11");

        FLOWER_12 = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 45.78 23.99 C 48.73 14.62 56.02 7.04 64.91 3.06 C 66.23 2.44 68.38 2.39 68.90 4.07 C 73.82 12.94 74.67 24.19 70.35 33.47 C 80.32 31.18 91.13 33.82 99.04 40.24 C 100.22 41.43 99.45 43.45 98.54 44.58 C 93.19 52.73 84.24 58.43 74.49 59.40 C 81.81 66.72 84.47 77.81 82.87 87.83 C 82.28 89.50 80.42 89.28 79.01 89.27 C 69.30 88.72 59.70 83.95 54.09 75.89 C 51.47 85.42 43.89 92.99 35.00 96.95 C 33.68 97.61 31.79 97.38 31.15 95.89 C 26.11 87.10 25.37 75.79 29.65 66.53 C 19.63 68.85 8.80 66.13 0.85 59.69 C -0.10 58.36 0.46 56.55 1.46 55.42 C 6.81 47.29 15.75 41.53 25.50 40.61 C 18.21 33.28 15.53 22.22 17.12 12.19 C 17.70 10.52 19.53 10.71 20.95 10.73 C 30.60 11.27 40.21 15.95 45.78 23.99 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_FLOWER_12");

        // APPLE is the last entry of ALL_SHAPES, at index 41.
        APPLE = new AdaptiveIconShape(
            new com.android.billingclient.api.a_2(
                "M 48.94 14.89 C 49.66 7.35 56.00 0.41 63.77 0.21 C 64.13 5.20 61.80 9.94 58.28 13.35 C 64.21 11.03 70.86 9.69 77.03 11.95 C 88.18 15.32 95.49 26.39 96.47 37.69 C 97.90 53.95 91.68 70.13 81.90 82.93 C 78.73 87.25 74.65 91.77 68.98 92.36 C 62.19 93.25 56.72 87.67 49.96 88.14 C 43.85 87.73 38.80 91.95 32.88 92.52 C 28.52 92.97 24.59 90.34 21.68 87.35 C 11.01 75.90 4.29 60.67 3.64 44.98 C 3.31 36.45 5.57 27.59 11.13 20.96 C 15.88 14.35 23.92 10.52 31.99 10.41 C 37.96 10.19 43.47 12.87 48.94 14.89 Z"),
            Collections.emptyList(),
            1.0F,
            "ICON_SHAPE_APPLE");

        Collections.emptyList();
        Collections.emptyList();
        Collections.emptyList();

        // STAR_12 and STAR_12_SOFT are built after APPLE with ratio 0.91 and, like the AMBER run,
        // are left out of ALL_SHAPES.
        STAR_12 =
            new AdaptiveIconShape(
                new com.android.billingclient.api.a_2(
                    "m 48.6,3.6c 0.7,-0.4 1.5,-0.7 2.2,-0.3 3.2,1.7 6.3,3.6 9.5,5.3 0.8,0.5 1.7,0.3 2.6,0.4 3,0 6,0.1 8.9,0.1 0.8,-0 1.7,0.2 2.1,1 2,3.2 3.8,6.6 5.9,9.8 3.2,2.1 6.5,3.9 9.7,5.9 0.6,0.3 0.9,1 1,1.6 0.1,3.7 0,7.3 0.2,11 -0,0.8 0.5,1.5 0.9,2.2 1.4,2.4 2.7,4.9 4.1,7.3 0.4,0.9 1.2,1.9 0.6,2.9 -1.7,3.2 -3.6,6.3 -5.3,9.5 -0.5,0.8 -0.3,1.7 -0.4,2.6 -0,3 -0.1,5.9 -0.1,8.9 0,0.8 -0.2,1.7 -1,2.1 -3.1,1.8 -6.1,3.6 -9.2,5.4 -0.6,0.3 -0.9,0.9 -1.2,1.4 -1.7,2.9 -3.5,5.9 -5.2,8.8 -0.3,0.6 -1,0.9 -1.6,1 -3.6,0.1 -7.3,0 -10.9,0.2 -0.9,-0.1 -1.6,0.5 -2.3,0.9 -2.4,1.4 -4.8,2.7 -7.3,4.1 -0.9,0.4 -1.9,1.2 -2.9,0.6\nC 45.6,94.6 42.4,92.4 38.8,90.8 35,90.6 31.3,90.7 27.5,90.6 26.8,90.6 26.2,90.2 25.9,89.6 24.1,86.5 22.2,83.5 20.4,80.4 20.1,79.8 19.6,79.5 19.1,79.2 16.1,77.5 13.2,75.7 10.3,74 9.7,73.6 9.3,73 9.3,72.3 9.2,68.7 9.3,65 9.1,61.4 9.1,60.4 8.4,59.7 8,58.8 6.6,56.2 5,53.5 3.6,50.8 3,49.9 3.5,48.9 3.9,48.2c 1.6,-2.8 3.2,-5.6 4.7,-8.4 0.7,-1 0.5,-2.3 0.5,-3.5 0,-2.8 0.1,-5.6 0.1,-8.4 -0,-0.8 0.2,-1.7 1,-2.1 3,-1.8 6.1,-3.6 9.1,-5.4 0.7,-0.3 1,-1.1 1.4,-1.7 1.6,-2.8 3.3,-5.5 4.9,-8.3 0.3,-0.7 1,-1.2 1.7,-1.2 3.7,-0.1 7.3,-0 11,-0.2 1,0 1.7,-0.7 2.5,-1.1 2.5,-1.4 5,-2.9 7.6,-4.2z"),
                Collections.emptyList(),
                0.91F,
                "STAR_12");

        STAR_12_SOFT =
            new AdaptiveIconShape(
                new com.android.billingclient.api.a_2(
                    "M 22.47 5.29 C 29.29 3.88 36.71 5.48 42.26 9.70 C 45.19 11.88 47.58 14.67 50.19 17.20 C 53.74 13.77 57.00 9.86 61.45 7.53 C 68.05 4.13 76.14 3.91 82.94 6.87 C 90.58 10.15 96.34 17.65 97.11 25.99 C 97.81 31.60 96.14 37.36 92.88 41.94 C 90.60 45.28 87.22 47.60 84.55 50.60 C 87.93 53.85 91.71 56.91 93.76 61.24 C 97.85 69.09 96.80 79.21 91.21 86.07 C 84.70 94.58 72.33 97.57 62.52 93.48 C 57.48 91.67 53.98 87.44 50.08 83.99 C 48.02 85.90 46.16 88.01 44.01 89.82 C 36.66 95.90 25.65 97.02 17.20 92.62 C 11.40 89.66 6.69 84.34 4.98 78.00 C 2.86 70.70 4.57 62.36 9.61 56.63 C 11.51 54.47 13.62 52.50 15.75 50.55 C 12.32 47.17 8.41 44.11 6.08 39.81 C 2.66 33.81 2.12 26.26 4.74 19.87 C 7.66 12.42 14.63 6.76 22.47 5.29 Z"),
                Collections.emptyList(),
                0.91F,
                "STAR_12_SOFT");

        // The order here, not the order of the field declarations, fixes each shape's index.
        // getRatio takes the first equal entry with a nonzero ratio, so an earlier entry wins over
        // a later one. The list mixes public constants with the locals blob and folderPlatform and
        // the null read from pending.
        ALL_SHAPES = Arrays.asList(
            NONE,
            DEFAULT,
            CIRCLE,
            SQUIRCLE,
            ROUNDED_SQUARE,
            SQUARE,
            TEARDROP,
            SAMSUNG_SQUIRCLE,
            ROUNDED_RECT,
            blob,
            folderPlatform,
            pending,
            HEART,
            STAR,
            SHAPE_1,
            SHAPE_2,
            SHAPE_3,
            SHAPE_4,
            SHAPE_5,
            SHAPE_6,
            SHAPE_7,
            SHAPE_8,
            SHAPE_9,
            SHAPE_10,
            SHAPE_11,
            SHAPE_12,
            SHAPE_13,
            SHAPE_14,
            SHAPE_15,
            FLOWER_1,
            FLOWER_2,
            FLOWER_3,
            FLOWER_4,
            FLOWER_5,
            FLOWER_6,
            FLOWER_7,
            FLOWER_8,
            FLOWER_9,
            FLOWER_10,
            FLOWER_11,
            FLOWER_12,
            APPLE);
    }

    /**
     * The three-argument form, used for ROUNDED_RECT and blob. It accepts only ShapeCorners,
     * stores it as the geometry and the list reference as given, and leaves name null, which
     * toString then prints as null.
     */
    public AdaptiveIconShape(ShapeCorners corners, List paths, float ratio) {
        geometry = corners;
        compatiblePaths = paths;
        this.ratio = ratio;
        this.name = null;
    }

    /**
     * The general form, used by every other constant. It takes any ShapePath, including the a_2
     * and ShapeCorners instances above, and keeps the last argument as name; despite the parameter
     * name pathOrString, that value serves only as the label toString prints.
     */
    public AdaptiveIconShape(
        ShapePath shapePath,
        List list,
        float f,
        String pathOrString) {
        geometry = shapePath;
        compatiblePaths = list;
        ratio = f;
        name = pathOrString;
    }

    /**
     * The result depends only on geometry; ratio, name and compatiblePaths have no effect on the
     * outline returned.
     */
    public final Path getPath() {
        return geometry.toPath();
    }

    /**
     * Resolves the ratio in three steps. It returns the instance's own value when nonzero;
     * otherwise the first ALL_SHAPES entry that equals this instance and has a nonzero ratio;
     * otherwise 1.0. For CIRCLE the first step returns 0.91 directly, while DEFAULT (0.0) goes
     * through the search and, finding no qualifying entry, reaches the fallback.
     */
    public final float getRatio() {
        float ratio = this.ratio;
        // Zero is the only value treated as unset; any other value, negative ones included, is
        // returned unchanged.
        if (ratio == 0.0F) {
            // ALL_SHAPES is declared as a raw List, so this cast is unchecked; the list holds only
            // AdaptiveIconShape references and one null.
            for (AdaptiveIconShape shape : (List<AdaptiveIconShape>) ALL_SHAPES) {
                // The null test skips the entry stored from pending. Without it, calling equals on
                // that entry would throw NullPointerException and end the lookup.
                if (shape != null && shape.equals(this)) {
                    ratio = shape.ratio;
                    // An equal entry whose ratio is also zero, such as the instance itself when it
                    // is in the list, does not end the search; the loop moves on to later entries.
                    if (ratio != 0.0F) {
                        return ratio;
                    }
                }
            }
            // No known ratio: the path is rendered and full size is used
            Bitmap bitmapCreateBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapCreateBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawPath(geometry.toPath(), paint);
            return 1.0F;
        }
        // A nonzero own ratio is returned here without touching ALL_SHAPES.
        return ratio;
    }

    /**
     * True when this instance is CIRCLE, or when matches links it to CIRCLE through geometry
     * equivalence or through either of CIRCLE's two compatible path strings. The second test
     * covers shapes built separately with the same outline.
     */
    public final boolean isCircleLike() {
        return equals(CIRCLE) || matches(CIRCLE);
    }

    /**
     * Runs cheaper tests first. It checks equality, then ShapeUtils.equivalent on the two geometry
     * objects, then the text forms in both directions: each shape's text is compared with the
     * other's and looked up in the other's compatiblePaths. shape must be non-null, because its
     * geometry is read right after the equality test.
     */
    public final boolean matches(AdaptiveIconShape shape) {
        ShapePath f =
            geometry;
        // Equality short-circuits before any path string is produced.
        if (equals(shape)) {
            return true;
        }
        // Compares the two geometries as objects; path strings are computed only when this fails.
        if (ShapeUtils.equivalent(f, shape.geometry)) {
            return true;
        }
        // This shape's outline as text, used for the first pair of string tests.
        String strA = f.asPathString();
        // First direction: the other shape's text equivalent to this text, or this text listed
        // among the other shape's compatible strings. For example, if this geometry's text is
        // exactly CIRCLE's second string and shape is CIRCLE, contains succeeds and matches
        // returns true.
        if (!ShapeUtils.equivalent(shape.geometry.asPathString(), strA) && !shape.compatiblePaths.contains(
            strA)) {
            // Second direction, reached only when the first fails: the other shape's text is
            // tested against this shape's text and against this shape's own compatible list.
            String strA2 = shape.geometry.asPathString();
            // Example: with this as CIRCLE and shape's text equal to CIRCLE's first string,
            // compatiblePaths.contains succeeds here, so CIRCLE.matches(x) and x.matches(CIRCLE)
            // agree for that case.
            if (!ShapeUtils.equivalent(f.asPathString(), strA2) && !compatiblePaths.contains(strA2)) {
                return false;
            }
        }
        // Reached when either direction found a text match.
        return true;
    }

    /**
     * A fixed per-shape table that ignores the ratio field: SAMSUNG_SQUIRCLE gets 0.91,
     * ROUNDED_SQUARE gets 0.92, and every other instance gets 0.93. For example, ROUNDED_SQUARE
     * stores 0.79 but gets 0.92 here, and DEFAULT, whose stored ratio is zero, still gets 0.93.
     */
    public final float getDefaultRatio() {
        return equals(SAMSUNG_SQUIRCLE)
            ? 0.91f
            : equals(ROUNDED_SQUARE) ? 0.92f : 0.93f;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Calls asPathString on every use, so the text follows the geometry's string form. A null
        // name is rendered as the word null by string concatenation.
        return "AdaptiveIconShape{" + this.name + " `" + this.geometry.asPathString() + "`}";
    }

    /** A flat icon: the plain square of NONE, nothing cut away. */
    public static final AdaptiveIconShape FLAT = NONE;
}
