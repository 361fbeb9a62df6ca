/*
 * Wraps a File in a Glide Resource so a decoder can return it unchanged: the constructor rejects
 * null, get hands back the same File, and recycle frees nothing.
 */
package app.filedata;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class FileDataFetcher implements Resource<File> {

    public final File file;

    public FileDataFetcher(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public int getSize() {
        // Reports a fixed size of 1 whatever the file's length on disk.
        return (int) 1;
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>)file.getClass();
    }

    @Override
    public File get() {
        return file;
    }
}
