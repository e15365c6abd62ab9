/*
 * Accepts names ending in ".json"; the match is case-sensitive, so "a.JSON" is rejected.
 */
package app.adapter;

import java.io.File;
import java.io.FilenameFilter;

public final class JsonFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.endsWith(".json");
    }
}
