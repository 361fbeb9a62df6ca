package yi;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.splash_activity, whose root is the splash image. */
public final class SplashBinding implements ViewBinding {
    public final ImageView rootView;

    public SplashBinding(ImageView rootView) {
        this.rootView = rootView;
    }

    /**
     * The root is the ImageView itself; the layout has no container around it.
     */
    @Override
    public ImageView getRoot() {
        return rootView;
    }
}
