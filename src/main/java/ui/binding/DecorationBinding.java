/*
 * A ViewBinding over a FrameLayout that stores the decoration screen's views as the caller passes
 * them. These are the avatar, frame and bubble images, two animation players (CosmoSVGAImageView
 * and AnimView), and a MagicIndicator with its ViewPager2 of pages.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of R.layout.mine_activity_decaration: the preview layers, the tabs and their pages. */
public final class DecorationBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final CosmoSVGAImageView image;
    public final ShapeableImageView ivAvatar;
    public final ImageView ivBubble;
    public final ShapeableImageView ivFrame;
    public final MagicIndicator magicIndicator;
    public final Toolbar toolbar;
    public final AnimView vapView;
    public final ViewPager2 viewPager;

    /**
     * Nine views arrive in a fixed order, and nothing is checked. ivAvatar and ivFrame share a
     * type, so passing them swapped compiles and only shows up on screen.
     */
    public DecorationBinding(FrameLayout rootView, CosmoSVGAImageView image, ShapeableImageView ivAvatar, ImageView ivBubble,
            ShapeableImageView ivFrame, MagicIndicator magicIndicator, Toolbar toolbar, AnimView vapView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.image = image;
        this.ivAvatar = ivAvatar;
        this.ivBubble = ivBubble;
        this.ivFrame = ivFrame;
        this.magicIndicator = magicIndicator;
        this.toolbar = toolbar;
        this.vapView = vapView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
