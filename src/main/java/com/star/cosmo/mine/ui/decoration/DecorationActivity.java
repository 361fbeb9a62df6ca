/*
 * Shows the decoration centre: five title tabs in a MagicIndicator over a ViewPager2 of pages.
 * inflateBinding builds the view binding and fails fast when a required child view is absent.
 * setupView then styles the status bar, wires the toolbar back action, and links the indicator and
 * pager both ways. DecorationViewModel is created lazily from the activity's own store, factory
 * and extras through the three provider lambdas. loadData does nothing, so all wiring happens in
 * setupView.
 */
package com.star.cosmo.mine.ui.decoration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ui.binding.DecorationBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.opensource.svgaplayer.CosmoSVGAImageView;
import com.star.cosmo.common.view.MagicIndicatorPageListener;
import com.tencent.qgame.animplayer.AnimView;

import app.ui.click.ClickHandler;
import feature.DecorationPageAdapter;
import app.ui.click.DecorationPageListener;
import app.ui.click.DecorationTitleAdapter;
import app.ui.click.InjectableActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import net.lucode.hackware.magicindicator.MagicIndicator;
import navigator.CommonNavigator;

import symeili.top.aowu.R;

import kotlin.collections.CollectionsKt;

/**
 * 装扮中心页面
 */
@Route(path = "/module_mine/DecorationActivity")
public class DecorationActivity extends InjectableActivity<DecorationBinding, DecorationViewModel> {

	/**
	 * Assigned in setupView before the pager uses it; reading it before then throws through the
	 * uninitialized-property check.
	 */
	public DecorationPageAdapter adapter;
	/**
	 * Five titles; their count also sets the pager's offscreen limit, so adding a title here
	 * changes that limit as well.
	 */
	public final ArrayList<String> tabNames = CollectionsKt.arrayListOf("头像框", "入场横幅", "聊天气泡", "入场座驾", "麦上光圈");
	/**
	 * Nothing is created here: the ViewModel is built or fetched from the activity's store the
	 * first time the lazy value is read.
	 */
	public final ViewModelLazy<DecorationViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DecorationViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));
	public static final int INITIAL_TAB = 0;

	/**
	 * Static accessor that lets other classes reach this activity's binding.
	 */
	public static final DecorationBinding getBindingOf(DecorationActivity activity) {
		return (DecorationBinding) activity.getMBinding();
	}

	@Override
	public final DecorationBinding inflateBinding() {
		// No parent and attachToRoot false, so the returned root is detached until the base class
		// sets it as content.
		View view = getLayoutInflater().inflate(R.layout.mine_activity_decaration, null, false);
		// id always holds the view being looked up, so the exception below names the first one
		// that is missing.
		int id = R.id.image;
		CosmoSVGAImageView image = (CosmoSVGAImageView) ViewBindings.findChildViewById(view, R.id.image);
		if (image != null) {
			id = R.id.imagePanel;
			// imagePanel, more, space and title are checked only for presence; they are not passed
			// into the binding.
			if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.imagePanel) != null) {
				id = R.id.iv_avatar;
				ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_avatar);
				if (avatar != null) {
					id = R.id.iv_bubble;
					ImageView bubble = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bubble);
					if (bubble != null) {
						id = R.id.iv_frame;
						ShapeableImageView frame = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.iv_frame);
						if (frame != null) {
							id = R.id.magicIndicator;
							MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(view, R.id.magicIndicator);
							if (indicator != null) {
								id = R.id.more;
								if ((ImageView) ViewBindings.findChildViewById(view, R.id.more) != null) {
									id = R.id.space;
									if (ViewBindings.findChildViewById(view, R.id.space) != null) {
										id = R.id.title;
										if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
											id = R.id.toolbar;
											Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
											if (toolbar != null) {
												id = R.id.vap_View;
												AnimView vapView = (AnimView) ViewBindings.findChildViewById(view, R.id.vap_View);
												if (vapView != null) {
													id = R.id.viewPager;
													ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
													if (pager != null) {
														// The root must be a FrameLayout; another layout
														// root would fail this cast.
														return new DecorationBinding((FrameLayout) view, image, avatar, bubble,
																frame, indicator, toolbar, vapView, pager);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// For example, if the toolbar is absent, id is R.id.toolbar and the message ends with that
		// view's resource name.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void setupView(DecorationBinding viewBinding) {
		DecorationBinding binding = (DecorationBinding) viewBinding;
		Intrinsics.checkNotNullParameter(binding, "<this>");
		// Status bar text is light (dark font off) on this screen.
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.statusBarDarkFont(false);
		immersionBar.init();
		// Back navigation goes through ClickHandler with kind 0.
		binding.toolbar.setNavigationOnClickListener(
						new ClickHandler(this, 0));
		CommonNavigator navigator = new CommonNavigator(this);
		// A pivot of 0.25 makes a scrolled tab title settle a quarter of the way across the
		// indicator instead of at centre.
		navigator.setScrollPivotX(0.25f);
		navigator.setAdapter(new DecorationTitleAdapter(this));
		MagicIndicator magicIndicator = binding.magicIndicator;
		magicIndicator.setNavigator(navigator);
		ViewPager2 pager2 = ((DecorationBinding) getMBinding()).viewPager;
		Intrinsics.checkNotNullExpressionValue(pager2, "mBinding.viewPager");
		// Feeds pager scroll and selection events into the indicator so the highlighted title
		// follows swipes.
		pager2.registerOnPageChangeCallback(new MagicIndicatorPageListener(magicIndicator));
		adapter = new DecorationPageAdapter(this);
		((DecorationBinding) getMBinding()).viewPager.setOffscreenPageLimit(tabNames.size());
		ViewPager2 viewPager2 = ((DecorationBinding) getMBinding()).viewPager;
		DecorationPageAdapter decorationPageAdapter = adapter;
		// The adapter was assigned just above, so this check passes in normal flow; a null would
		// throw instead of setting no adapter.
		if (decorationPageAdapter != null) {
			viewPager2.setAdapter(decorationPageAdapter);
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}

		// A second page callback; it runs alongside the indicator listener on each page change.
		binding.viewPager.registerOnPageChangeCallback(new DecorationPageListener(this));
	}

	@Override
	public final void loadData() {
	}
}
