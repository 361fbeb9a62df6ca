// Stand-in for Matisse (not served): the settings of the picker being opened, one shared instance.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;

import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public boolean countable;
    public int maxSelectable;
    public boolean capture;
    public CaptureStrategy captureStrategy;
    public ImageEngine imageEngine;
    public boolean originalable;
    public int originalMaxSize;

    private SelectionSpec() {
    }

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }

    public static SelectionSpec getCleanInstance() {
        INSTANCE.mimeTypeSet = null;
        INSTANCE.mediaTypeExclusive = true;
        INSTANCE.showSingleMediaType = false;
        INSTANCE.countable = false;
        INSTANCE.maxSelectable = 1;
        INSTANCE.capture = false;
        INSTANCE.captureStrategy = null;
        // Null in this stub; Matisse's clean spec sets a Glide engine.
        INSTANCE.imageEngine = null;
        INSTANCE.originalable = false;
        INSTANCE.originalMaxSize = Integer.MAX_VALUE;
        return INSTANCE;
    }
}
