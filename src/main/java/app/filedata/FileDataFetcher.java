package app.filedata;

import a0.g_2;

import java.io.File;

import k5.w_2;

/**
 * Wraps an already existing File so it can be returned as a resource without copying or loading.
 */
public final class FileDataFetcher implements w_2<File> {

    public final File file;

    public FileDataFetcher(File file) {
        // Rejects a null file here, so later calls can rely on it being set.
        g_2.b(file);
        this.file = file;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public int getSize() {
        // Reports a fixed size of one, because the file is not held in memory.
        return (int) 1;
    }

    @Override
    public Class<File> a() {
        // Returns the runtime class of the file object, which may be a File subclass.
        return (Class<File>)file.getClass();
    }

    @Override
    public File get() {
        return file;
    }
}
