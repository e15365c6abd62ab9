package parse;

import java.util.ArrayList;

/** Reads plain-text lists. */
public final class TextParser {
    /** The non-empty lines of text, trimmed (e.g. TopSites.txt: one site per line). */
    public static ArrayList<String> parseList(String text) {
        ArrayList<String> list = new ArrayList<>();
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) list.add(line.trim());
        }
        return list;
    }
}
