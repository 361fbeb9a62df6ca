/*
 * A Glide ResourceDecoder that accepts every model it is asked about and returns it wrapped in a
 * FileDataFetcher.
 */
package app.filedata;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public final class FileModelLoader implements ResourceDecoder {
    @Override
    public boolean handles(Object model, Options options) throws IOException {
        return true;
    }

    @Override
    public Resource decode(Object model, int width, int height, Options options) throws IOException {
        // The cast requires a File model; any other type throws ClassCastException here.
        return new FileDataFetcher((File) model);
    }
}
