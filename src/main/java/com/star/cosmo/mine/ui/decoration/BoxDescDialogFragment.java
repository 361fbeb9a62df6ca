/*
 * Shows a dialog describing one box configuration: its background image, its name, and a price
 * line of the form price x count. The config comes in through the constructor and does not change,
 * while count starts at 1 and is the only state that changes the price text. onCreateView drops
 * the dialog title and inflates the layout. onViewCreated then binds the views, wires the click
 * handlers, loads the image and ends with updatePrice for the first render. updatePrice needs
 * tvPrice, so calling it before onViewCreated has run throws.
 */
package com.star.cosmo.mine.ui.decoration;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.star.cosmo.mine.bean.ConfigsByCategoryBean;

import app.relationship.WindowUtils;
import app.ui.click.ObjectClickListener;
import app.ui.click.DialogClickListener;
import app.ui.click.NumSelectListener;
import app.ui.level.ClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class BoxDescDialogFragment extends DialogFragment {
    public static final int defaultValue = 0;
    public final ConfigsByCategoryBean.BoxConfig boxConfig;
    public ImageView ivClose;
    public ImageView ivGift;
    public ImageView ivPurchase;
    public Function3<? super Integer, ? super Integer, ? super ConfigsByCategoryBean.BoxConfig, Unit> buyListener;
    /**
     * Quantity that updatePrice appends after the price. The constructor sets it to 1, and the
     * text is refreshed only by updatePrice, so any change to count shows only after a following
     * updatePrice call.
     */
    public int count;
    public TextView tvDiamond;
    public TextView tvDiamond2;
    public TextView tvGift;
    public TextView tvPrice;

    /**
     * Keeps the given config for the dialog's whole lifetime without checking it, so a null config
     * fails later, when onViewCreated or updatePrice call its getters.
     */
    public BoxDescDialogFragment(ConfigsByCategoryBean.BoxConfig boxConfig) {
        this.boxConfig = boxConfig;
        this.count = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // getDialog() is null when the fragment is not shown as a dialog, hence the checks. The
        // title feature must be requested before the dialog's content is set, which is why this
        // happens here rather than in onViewCreated.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 1 = Window.FEATURE_NO_TITLE
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        Window window;
        // The window is passed to WindowUtils, together with 0, only when both the dialog and its
        // window exist.
        if (!(dialog2 == null || (window = dialog2.getWindow()) == null)) {
            WindowUtils.setWindowBackground(0, window);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.mine_dialog_box_desc, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is checked at once, so a layout missing any of these ids fails here with a
        // message naming that id, rather than later on first use.
        View findViewById = view.findViewById(R.id.tv_diamond);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_diamond)");
        this.tvDiamond = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_diamond_2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_diamond_2)");
        this.tvDiamond2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_price);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_price)");
        this.tvPrice = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.iv_purchase);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.iv_purchase)");
        this.ivPurchase = (ImageView) findViewById4;
        View findViewById5 = view.findViewById(R.id.iv_gift);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.iv_gift)");
        this.ivGift = (ImageView) findViewById5;
        View findViewById6 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.iv_close)");
        this.ivClose = (ImageView) findViewById6;
        View findViewById7 = view.findViewById(R.id.tv_gift);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.tv_gift)");
        this.tvGift = (TextView) findViewById7;
        View findViewById8 = view.findViewById(R.id.fl_root);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.fl_root)");
        ((FrameLayout) findViewById8).setOnClickListener(new DialogClickListener(this, 0));
        // Each nested check guards a field assigned above and, if that field were unset, throws
        // with the field's name. The normal path passes through every branch and reaches the
        // updatePrice call.
        ImageView imageView = this.ivClose;
        if (imageView != null) {
            imageView.setOnClickListener(new ObjectClickListener(this, 0));
            ImageView imageView2 = this.ivGift;
            if (imageView2 != null) {
                ConfigsByCategoryBean.BoxConfig boxConfig2 = this.boxConfig;
                String background = boxConfig2.getBackground();
                // The background is loaded with Coil's shared loader for this context. enqueue
                // returns at once and the image reaches ivGift later, so the rest of the setup
                // does not wait for it.
                ImageLoader imageLoader = Coil.imageLoader(imageView2.getContext());
                Context context = imageView2.getContext();
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
                imageRequestBuilder.data(background);
                imageRequestBuilder.target(imageView2);
                imageLoader.enqueue(imageRequestBuilder.build());
                TextView textView = this.tvGift;
                if (textView != null) {
                    textView.setText(boxConfig2.getName());
                    ImageView imageView3 = this.ivPurchase;
                    if (imageView3 != null) {
                        // Clicks on the purchase image go to a ClickHandler given this fragment
                        // and 2.
                        imageView3.setOnClickListener(new ClickHandler(this, 2));
                        TextView textView2 = this.tvPrice;
                        if (textView2 != null) {
                            // The count's choices (PriceClickListener 2, in no file): the popup at the price.
                            textView2.setOnClickListener(v -> {
                                // A new popup is built on each tap and anchored to the tapped
                                // price view through atView before show(). Its callback receives
                                // the popup, that TextView and this fragment.
                                NumSelectPopup popup = new NumSelectPopup(v.getContext());
                                popup.setCallback(new NumSelectListener(popup, (TextView) v, this));
                                popup.atView = v;
                                popup.show();
                            });
                            TextView textView3 = this.tvDiamond;
                            if (textView3 != null) {
                                TextView textView4 = this.tvDiamond2;
                                if (textView4 != null) {
                                    // First render of the price line, with count still at its
                                    // starting value of 1.
                                    updatePrice();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("tvDiamond2");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("tvDiamond");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ivPurchase");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tvGift");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivGift");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivClose");
        throw null;
    }

    /**
     * Rebuilds the price line from the config's price and count; for a price of 100 and a count of
     * 3 the text becomes "100 x 3". Throws if tvPrice has not been bound yet.
     */
    public final void updatePrice() {
        TextView textView = this.tvPrice;
        if (textView != null) {
            StringBuilder sb2 = new StringBuilder();
            ConfigsByCategoryBean.BoxConfig boxConfig2 = this.boxConfig;
            sb2.append(boxConfig2.getPrice());
            sb2.append(" x ");
            sb2.append(this.count);
            textView.setText(sb2.toString());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
        throw null;
    }
}
