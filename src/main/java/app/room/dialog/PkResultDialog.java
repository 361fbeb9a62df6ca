package app.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.relationship.WindowUtils;
import jm.Intrinsics;
import k2.ImageLoader;
import k2.ImageLoaderFactory;
import u2.ImageRequest;

import symeili.top.aowu.R;

/**
 * Dialog that shows a PK result image and closes itself after a delay.
 */
public final class PkResultDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * resultType 0 shows the red-win image, 1 the blue-win image, 2 the draw image; null or other
     * values load no image.
     */
    public Integer resultType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowBackground(0, window);
            }
        }
        // The layout inflates with no parent, so its root layout params are not applied from a
        // container.
        View view = inflater.inflate(R.layout.room_pk_result_dialog, null);
        ImageView ivResult = (ImageView) view.findViewById(R.id.iv_result);
        Integer result = this.resultType;
        if (result != null && result.intValue() == 0) {
            Intrinsics.checkNotNullExpressionValue(ivResult, "ivView");
            ImageLoader redLoader = ImageLoaderFactory.get(ivResult.getContext());
            ImageRequest.ImageRequestBuilder imageRequestBuilder = new ImageRequest.ImageRequestBuilder(ivResult.getContext());
            imageRequestBuilder.data = Integer.valueOf(R.mipmap.room_red_win);
            androidx.room.e_2.d(imageRequestBuilder, ivResult, redLoader);
        } else if (result != null && result.intValue() == 1) {
            Intrinsics.checkNotNullExpressionValue(ivResult, "ivView");
            ImageLoader blueLoader = ImageLoaderFactory.get(ivResult.getContext());
            ImageRequest.ImageRequestBuilder imageRequestBuilder2 = new ImageRequest.ImageRequestBuilder(ivResult.getContext());
            imageRequestBuilder2.data = Integer.valueOf(R.mipmap.room_blue_win);
            androidx.room.e_2.d(imageRequestBuilder2, ivResult, blueLoader);
        } else if (result != null && result.intValue() == 2) {
            Intrinsics.checkNotNullExpressionValue(ivResult, "ivView");
            ImageLoader drawLoader = ImageLoaderFactory.get(ivResult.getContext());
            ImageRequest.ImageRequestBuilder imageRequestBuilder3 = new ImageRequest.ImageRequestBuilder(ivResult.getContext());
            imageRequestBuilder3.data = Integer.valueOf(R.mipmap.room_win_win);
            androidx.room.e_2.d(imageRequestBuilder3, ivResult, drawLoader);
        }
        // A task runs 3000 ms after the view is created, whatever the result type.
        view.postDelayed(new androidx.emoji2.text.o_2(this, 1), 3000L);
        return view;
    }
}
