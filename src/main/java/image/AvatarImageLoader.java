package image;

import android.widget.ImageView;

import coil.ImageLoader;
import coil.request.ImageRequest;

/** Loads an avatar request into its view, with a placeholder while it loads and an image for a failure. */
public final class AvatarImageLoader {
    private AvatarImageLoader() {
    }

    /**
     * Placeholder and error are drawable resource ids. The request is queued, so the view fills
     * after this returns.
     */
    public static void load(ImageRequest.Builder builder, ImageView view, int placeholder, int error, ImageLoader loader) {
        builder.placeholder(placeholder);
        builder.error(error);
        builder.target(view);
        // Build only after the target is set, so the request carries the view.
        loader.enqueue(builder.build());
    }

    /** The same load under the name the room's centre avatar calls it by. */
    public static void loadWithPlaceholder(ImageRequest.Builder builder, ImageView view, int placeholder, int error, ImageLoader loader) {
        load(builder, view, placeholder, error, loader);
    }
}
