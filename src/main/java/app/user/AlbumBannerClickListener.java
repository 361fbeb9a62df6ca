/*
 * Opens a full-screen image preview when an album banner item is tapped. On each click it copies
 * the picture of every album in the user center data, in album order, into a new list. It then
 * hands that list, the tapped position and the shared transformer to ImagePreview.
 */
package app.user;

import com.star.cosmo.common.bean.Album;
import com.star.cosmo.common.bean.UserCenterData;
import com.star.cosmo.common.imageviewer.XLiveTransformer;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import imageviewer.ImagePreview;

public final class AlbumBannerClickListener implements OnBannerListener {
   public final UserCenterData userCenterData;
   public final PersonalHomePageActivity activity;
   public final XLiveTransformer clearableTransformer;

   public AlbumBannerClickListener(UserCenterData userCenterData, PersonalHomePageActivity activity, XLiveTransformer clearableTransformer) {
      this.userCenterData = userCenterData;
      this.activity = activity;
      this.clearableTransformer = clearableTransformer;
   }

   @Override
   public final void OnBannerClick(Object data, int position) {
      UserCenterData userCenterData = this.userCenterData;
      ArrayList pics = new ArrayList(userCenterData.getAlbums().size());

      for (Album album : userCenterData.getAlbums()) {
         pics.add(album.getPic());
      }

      // The position is passed unchanged, so it picks the matching picture only if the banner
      // shows albums in getAlbums() order; the data argument is ignored.
      ImagePreview.INSTANCE.show(this.activity, pics, position, this.clearableTransformer);
   }
}
