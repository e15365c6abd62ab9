/*
 * Pairs a one-letter label with a starting and a current position. addLetters builds entries in
 * alphabetical order for the letter indices present in a map. toNameList then pulls out their
 * ItemState objects in the same order. Each new entry starts unselected, with its current position
 * equal to its starting position.
 */
package app.view;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A LetterEntry object contains a letter tile and starting position
 */
public final class LetterEntry {
    public final ItemState data;
    public int initialPosition;
    public int position;

    public LetterEntry(String letter, int startingPosition) {
        ItemState nameInfo = new ItemState();
        nameInfo.label = letter;
        nameInfo.selected = false;
        data = nameInfo;
        initialPosition = startingPosition;
        position = startingPosition;
    }

    /**
     * Walks indices 0 to 25 and appends an entry only for indices that are keys of positions. For
     * example, {0→5, 2→9} appends A at 5, then C at 9. Keys outside 0 to 25 are ignored.
     */
    public static void addLetters(CapacityList<LetterEntry> setupLetters,
            HashMap<Integer, Integer> positions) {
        final String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 0; i < 26; i++) {
            boolean isValidLetter = positions.containsKey(i);
            // The -1 is never stored, because only letters present in the map get an entry.
            int startingPosition = -1;
            if (isValidLetter) {
                // Unboxing throws NullPointerException if the key maps to null.
                startingPosition = positions.get(i);
            }
            if (isValidLetter) {
                String letter = alphabet.substring(i, i + 1);
                LetterEntry entry = new LetterEntry(letter,
                        startingPosition);
                setupLetters.add(entry);
            }
        }
    }

    /**
     * Returns null for a null list. Otherwise the result holds the same ItemState objects as the
     * entries, so changing one is seen through both.
     */
    public static ArrayList<ItemState> toNameList(
            CapacityList<LetterEntry> views) {
        if (views == null) {
            return null;
        }
        final int N = views.size();
        ArrayList<ItemState> list = new ArrayList<ItemState>(N);
        for (LetterEntry v : views) {
            list.add(v.data);
        }
        return list;
    }
}
