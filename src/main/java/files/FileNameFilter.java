package files;

import java.io.File;
import java.io.FileFilter;

/** Accepts the files whose name fits its kind; kind 0: the CPU folders of /sys (cpu0, cpu1, ...). */
public final class FileNameFilter implements FileFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().matches("cpu[0-9]+");
    }
}
