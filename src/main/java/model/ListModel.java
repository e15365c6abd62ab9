package model;

import java.util.ArrayList;

/** The rows of a category list: each entry is a ui.grid.DetailEntry (its count is the row's view type). */
public class ListModel {
    public final ArrayList<Object> entries = new ArrayList<>();
}
