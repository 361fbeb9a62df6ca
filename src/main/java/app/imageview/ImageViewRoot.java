/*
 * ViewBinding whose whole layout is a single ImageView, which getRoot returns.
 */
package app.imageview;

import android.view.View;
import android.widget.ImageView;

public final class ImageViewRoot implements androidx.viewbinding.ViewBinding {
   public final ImageView rootView;

   public ImageViewRoot(ImageView rootView) {
      this.rootView = rootView;
   }

   @Override
   public View getRoot() {
      return rootView;
   }
}
