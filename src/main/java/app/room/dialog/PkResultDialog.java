/*
 * Fragment dialog that flashes a PK outcome image and then closes itself. resultType must be set
 * before the view is created: 0 loads the room_red_win image, 1 room_blue_win, 2 room_win_win, and
 * null or any other value leaves the image view as inflated. Images load asynchronously through
 * Coil, and a task posted on the root view dismisses the dialog after a delay.
 */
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
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.jvm.internal.Intrinsics;

import symeili.top.aowu.R;

public final class PkResultDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Public and nullable; it is read once in onCreateView, so changing it afterwards has no
     * effect.
     */
    public Integer resultType;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature id 1 is FEATURE_NO_TITLE, requested before the content view exists.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowBackground(0, window);
            }
        }
        // Inflated with a null parent, so the layout's root params are not resolved against any
        // container.
        View view = inflater.inflate(R.layout.room_pk_result_dialog, null);
        ImageView ivResult = (ImageView) view.findViewById(R.id.iv_result);
        Integer result = this.resultType;
        // Each branch builds a one-off Coil request with a drawable resource id as data and the
        // result view as target.
        if (result != null && result.intValue() == 0) {
            Intrinsics.checkNotNullExpressionValue(ivResult, "ivView");
            ImageLoader redLoader = Coil.imageLoader(ivResult.getContext());
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(ivResult.getContext());
            imageRequestBuilder.data(Integer.valueOf(R.mipmap.room_red_win));
            imageRequestBuilder.target(ivResult);
            redLoader.enqueue(imageRequestBuilder.build());
        } else if (result != null && result.intValue() == 1) {
            Intrinsics.checkNotNullExpressionValue(ivResult, "ivView");
            ImageLoader blueLoader = Coil.imageLoader(ivResult.getContext());
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(ivResult.getContext());
            imageRequestBuilder2.data(Integer.valueOf(R.mipmap.room_blue_win));
            imageRequestBuilder2.target(ivResult);
            blueLoader.enqueue(imageRequestBuilder2.build());
        } else if (result != null && result.intValue() == 2) {
            Intrinsics.checkNotNullExpressionValue(ivResult, "ivView");
            ImageLoader drawLoader = Coil.imageLoader(ivResult.getContext());
            ImageRequest.Builder imageRequestBuilder3 = new ImageRequest.Builder(ivResult.getContext());
            imageRequestBuilder3.data(Integer.valueOf(R.mipmap.room_win_win));
            imageRequestBuilder3.target(ivResult);
            drawLoader.enqueue(imageRequestBuilder3.build());
        }
        // The dialog closes itself 3000 ms after the view is created, whatever the result type.
        view.postDelayed(() -> {
            // isAdded skips the dismiss if the fragment was already removed during the delay;
            // dismissAllowingStateLoss avoids an exception if state has already been saved.
            if (isAdded()) {
                dismissAllowingStateLoss();
            }
        }, 3000L);
        return view;
    }
}
