package app.filedata;

import i5.h_2;
import i5.j_2;

import java.io.File;
import java.io.IOException;

import k5.w_2;

/**
 * Loader that hands a File model straight to a fetcher; width, height and options are ignored.
 */
public final class FileModelLoader implements j_2 {
    @Override
    public boolean a(Object model, h_2 options) throws IOException {
        // Accepts every model, so the cast in b fails for anything that is not a File.
        return true;
    }

    @Override
    public w_2 b(Object model, int width, int height, h_2 options) throws IOException {
        // Throws ClassCastException if the model is not a File.
        return new FileDataFetcher((File) model);
    }
}
