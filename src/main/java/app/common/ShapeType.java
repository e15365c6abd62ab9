/*
 * Three shape kinds a caller can choose between; the constants carry no data or behaviour of their
 * own.
 */
package app.common;

public enum ShapeType {

    SIMPLE,
    DOUBLE,
    RECTANGLE
}
