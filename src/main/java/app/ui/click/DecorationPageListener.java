/*
 * Rebuilds the decoration preview each time the pager settles on a page: every preview layer is
 * first hidden and cleared, then only the layers for that page index are shown again. The avatar,
 * animated image, frame and bubble views all live on the activity's binding, so the listener keeps
 * no state of its own beyond the activity.
 */
package app.ui.click;

import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import ui.binding.DecorationBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.star.cosmo.common.bean.LoginUserInfoBean;
import com.star.cosmo.common.bean.UserInfoBean;
import com.star.cosmo.mine.ui.decoration.DecorationActivity;
import kotlin.jvm.internal.Intrinsics;
import symeili.top.aowu.R;
import app.userdata.UserInfoManager;
import pe.ViewUtils;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

public final class DecorationPageListener extends ViewPager2.OnPageChangeCallback {
    public final DecorationActivity activity;

    public DecorationPageListener(DecorationActivity decorationActivity) {
        activity = decorationActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        DecorationActivity activity = this.activity;
        // Reset phase: avatar, animated image, bubble and frame are all hidden, so a page shows
        // only what its own branch turns back on. For example, moving from page 4 to page 2 hides
        // the avatar and image, then shows just the bubble.
        ShapeableImageView shapeableImageView = DecorationActivity.getBindingOf(activity).ivAvatar;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "mBinding.ivAvatar");
        ViewUtils.setVisible(shapeableImageView, false);
        CosmoSVGAImageView cosmoSVGAImageView = ((DecorationBinding) activity.getMBinding()).image;
        Intrinsics.checkNotNullExpressionValue(cosmoSVGAImageView, "mBinding.image");
        ViewUtils.setVisible(cosmoSVGAImageView, false);
        ((DecorationBinding) activity.getBinding()).image.stopAnimation();
        ShapeableImageView shapeableImageView2 = ((DecorationBinding) activity.getMBinding()).ivFrame;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "mBinding.ivFrame");
        // The frame is cleared by loading a transparent colour resource through Coil. The request
        // is enqueued, so the frame empties asynchronously and not on this line.
        Integer transparent = R.color.home_transparent;
        ImageLoader loader = Coil.imageLoader(shapeableImageView2.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(shapeableImageView2.getContext());
        builder.data(transparent);
        builder.target(shapeableImageView2);
        loader.enqueue(builder.build());
        ImageView imageView = ((DecorationBinding) activity.getMBinding()).ivBubble;
        Intrinsics.checkNotNullExpressionValue(imageView, "mBinding.ivBubble");
        ViewUtils.setVisible(imageView, false);
        ShapeableImageView shapeableImageView3 = ((DecorationBinding) activity.getMBinding()).ivFrame;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView3, "mBinding.ivFrame");
        ViewUtils.setVisible(shapeableImageView3, false);
        // Page 0 shows avatar and frame, pages 1 and 3 the animated image, page 2 the bubble, and
        // page 4 avatar and image; any other index leaves everything hidden.
        if (i == 0) {
            ShapeableImageView shapeableImageView4 = ((DecorationBinding) activity.getMBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView4, "mBinding.ivAvatar");
            ViewUtils.setVisible(shapeableImageView4, true);
            ShapeableImageView shapeableImageView5 = ((DecorationBinding) activity.getMBinding()).ivFrame;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView5, "mBinding.ivFrame");
            ViewUtils.setVisible(shapeableImageView5, true);
            // The avatar comes from the logged-in user's data; with no login info or no user info,
            // the avatar view is shown with whatever image it already holds.
            LoginUserInfoBean loginInfo = UserInfoManager.Companion.getInstance().getLoginUserInfo();
            UserInfoBean userInfo = loginInfo != null ? loginInfo.getUserInfo() : null;
            if (userInfo != null) {
                ShapeableImageView shapeableImageView6 = ((DecorationBinding) activity.getMBinding()).ivAvatar;
                Intrinsics.checkNotNullExpressionValue(shapeableImageView6, "mBinding.ivAvatar");
                String avatar = userInfo.getAvatar();
                ImageLoader loader2 = Coil.imageLoader(shapeableImageView6.getContext());
                ImageRequest.Builder builder2 = new ImageRequest.Builder(shapeableImageView6.getContext());
                // The avatar URL is handed to Coil unchanged, and the image appears when the
                // enqueued request completes.
                builder2.data(avatar);
                builder2.target(shapeableImageView6);
                loader2.enqueue(builder2.build());
            }
        }
        if (i == 1) {
            CosmoSVGAImageView cosmoSVGAImageView2 = ((DecorationBinding) activity.getMBinding()).image;
            Intrinsics.checkNotNullExpressionValue(cosmoSVGAImageView2, "mBinding.image");
            ViewUtils.setVisible(cosmoSVGAImageView2, true);
        }
        if (i == 2) {
            ImageView imageView2 = ((DecorationBinding) activity.getMBinding()).ivBubble;
            Intrinsics.checkNotNullExpressionValue(imageView2, "mBinding.ivBubble");
            ViewUtils.setVisible(imageView2, true);
        }
        if (i == 3) {
            CosmoSVGAImageView cosmoSVGAImageView3 = ((DecorationBinding) activity.getMBinding()).image;
            Intrinsics.checkNotNullExpressionValue(cosmoSVGAImageView3, "mBinding.image");
            ViewUtils.setVisible(cosmoSVGAImageView3, true);
        }
        if (i == 4) {
            ShapeableImageView shapeableImageView7 = ((DecorationBinding) activity.getMBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView7, "mBinding.ivAvatar");
            ViewUtils.setVisible(shapeableImageView7, true);
            CosmoSVGAImageView cosmoSVGAImageView4 = ((DecorationBinding) activity.getMBinding()).image;
            Intrinsics.checkNotNullExpressionValue(cosmoSVGAImageView4, "mBinding.image");
            ViewUtils.setVisible(cosmoSVGAImageView4, true);
        }
    }
}
