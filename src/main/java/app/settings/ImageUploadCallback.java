/*
 * Completes one album image's upload. Success stores the returned access URL in that image's
 * entity, and failure stores the failure marker and prints the trace. Both then hand the whole
 * list to EditPersonalProfileActivity.uploadAlbumWhenReady, so the screen can act on the album as
 * a whole.
 */
package app.settings;

import android.net.Uri;

import app.upload.UploadCallback;

import com.star.cosmo.mine.bean.ImageUrlEntity;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadCallback implements UploadCallback {
    public final ImageUrlEntity entity;
    /**
     * The full album list, passed unchanged to uploadAlbumWhenReady on every completion, success
     * or failure.
     */
    public final ArrayList<ImageUrlEntity> list;
    public final EditPersonalProfileActivity activity;

    public ImageUploadCallback(ImageUrlEntity imageUrlEntity, ArrayList<ImageUrlEntity> arrayList, EditPersonalProfileActivity editPersonalProfileActivity) {
        this.entity = imageUrlEntity;
        this.list = arrayList;
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final void onFailure(Throwable th, String str) {
        // "-1" marks an image whose upload failed
        this.entity.setUrl("-1");
        EditPersonalProfileActivity.uploadAlbumWhenReady(this.list, this.activity);
        // Printed after the list is handed on, so logging does not delay the album step.
        th.printStackTrace();
    }

    @Override
    public final void onSuccess(Uri uri, String str) {
        Intrinsics.checkNotNullParameter(uri, "originPath");
        Intrinsics.checkNotNullParameter(str, "accessUrl");
        this.entity.setUrl(str);
        EditPersonalProfileActivity.uploadAlbumWhenReady(this.list, this.activity);
    }
}
