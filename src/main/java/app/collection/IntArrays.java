/*
 * Boxes an int array into an ArrayList of Integer, keeping the order.
 */
package app.collection;

import java.util.ArrayList;

public final class IntArrays {
    public static ArrayList<Integer> toArrayList(int[] values) {
        ArrayList<Integer> list = new ArrayList<>(values.length);
        for (int v : values) list.add(v);
        return list;
    }
}
