package helper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class AppInstallHelper {
    /** The whole file as UTF-8 text; null when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
