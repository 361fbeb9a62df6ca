/*
 * Shows the outcome of a relationship round between two seated users, described by a RelationEnd
 * event. onCreateView drops the dialog's title bar, sets the window background through WindowUtils
 * and inflates the binding. onViewCreated then picks the seat pair for the event's group from
 * RoomManager's seat list. It shows either the achieved state with its value or the broken state,
 * loads both users' avatars and names with Coil, and wires the action button to a
 * DialogActionListener. A null event is treated as not achieved, with no seats chosen.
 */
package app.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.gift.RoomManager;
import app.relationship.WindowUtils;

import com.star.cosmo.room.bean.SeatBean;
import com.star.cosmo.room.bean.signalling.RelationEnd;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

import common.DialogActionListener;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import kotlin.jvm.internal.Intrinsics;

import rh.RoomDialogRelationResultBinding;

import symeili.top.aowu.R;

public final class RelationResultDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public RoomDialogRelationResultBinding binding;
    /**
     * May be null; every read in onViewCreated checks for that.
     */
    public final RelationEnd relationEnd;

    public RelationResultDialog(RelationEnd relationEnd2) {
        this.relationEnd = relationEnd2;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before the dialog's
            // content is set, so it comes before inflation here.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowBackground(0, window);
            }
        }
        RoomDialogRelationResultBinding roomDialogRelationResultBinding = RoomDialogRelationResultBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(roomDialogRelationResultBinding, "inflate(\n               \u2026      false\n            )");
        RoomDialogRelationResultBinding roomDialogRelationResultBinding2 = roomDialogRelationResultBinding;
        // binding is assigned here and read in onViewCreated, where each read throws if it is
        // still unset.
        this.binding = roomDialogRelationResultBinding2;
        return roomDialogRelationResultBinding2.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Integer num;
        SeatBean seatBean;
        SeatBean seatBean2;
        int i10;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The seat list is read live from RoomManager; only indexes 1 to 6 are used here.
        List<SeatBean> list = RoomManager.Companion.getInstance().seatList;
        RelationEnd relationEnd2 = this.relationEnd;
        if (relationEnd2 != null) {
            num = relationEnd2.getGroup();
        } else {
            num = null;
        }
        // Group n picks seats 2n-1 and 2n: group 1 gives seats 1 and 2, group 2 gives 3 and 4, and
        // group 3 gives 5 and 6. Any other group, or no event, leaves both seats null. For group 3
        // the list needs at least seven entries, or get throws IndexOutOfBoundsException.
        if (num != null && num.intValue() == 1) {
            seatBean = list.get(1);
            seatBean2 = list.get(2);
        } else if (num != null && num.intValue() == 2) {
            seatBean = list.get(3);
            seatBean2 = list.get(4);
        } else if (num != null && num.intValue() == 3) {
            seatBean = list.get(5);
            seatBean2 = list.get(6);
        } else {
            seatBean = null;
            seatBean2 = null;
        }
        if (relationEnd2 != null) {
            // The real value defaults to 0 without an event and is displayed only on the achieved
            // branch.
            i10 = relationEnd2.getReal_val();
        } else {
            i10 = 0;
        }
        // Only is_achieved equal to 1 counts as achieved. A value of 0 or any other value shows
        // the broken background and leaves tvValue as the layout set it.
        if (relationEnd2 != null && relationEnd2.is_achieved() == 1) {
            RoomDialogRelationResultBinding roomDialogRelationResultBinding9 = this.binding;
            if (roomDialogRelationResultBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            DecimalFormat decimalFormat = new DecimalFormat("#.#");
            // Gives at most one decimal, rounded half up; the # pattern drops a trailing zero.
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // Below 10000 the value is shown as it is. From 10000 up it is divided by 10000 and
            // given a "w" suffix: 9999 shows "9999", 10000 shows "1w", 12345 shows "1.2w" and
            // 2500000 shows "250w".
            roomDialogRelationResultBinding9.tvValue.setText(i10 < 10000 ? String.valueOf(i10) : i10 < 1000000 ? decimalFormat.format(((double) i10) / 10000.0d) + "w" : decimalFormat.format(((double) i10) / 10000.0d) + "w");
            RoomDialogRelationResultBinding roomDialogRelationResultBinding10 = this.binding;
            if (roomDialogRelationResultBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView heartView = roomDialogRelationResultBinding10.ivHeart;
            Intrinsics.checkNotNullExpressionValue(heartView, "binding.ivHeart");
            Integer heartRes = R.mipmap.room_relation_result_bg;
            // The resource id is handed to Coil's shared image loader like any other image source
            // and loads into ivHeart asynchronously.
            ImageLoader heartLoader = Coil.imageLoader(heartView.getContext());
            ImageRequest.Builder heartRequest = new ImageRequest.Builder(heartView.getContext());
            heartRequest.data(heartRes);
            heartRequest.target(heartView);
            heartLoader.enqueue(heartRequest.build());
            RoomDialogRelationResultBinding roomDialogRelationResultBinding11 = this.binding;
            if (roomDialogRelationResultBinding11 != null) {
                // The result text is set only after the heart image request is queued; either
                // branch throws if binding is unset.
                roomDialogRelationResultBinding11.tvResult.setText("亲密关系达成");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            RoomDialogRelationResultBinding roomDialogRelationResultBinding12 = this.binding;
            if (roomDialogRelationResultBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView heartView = roomDialogRelationResultBinding12.ivHeart;
            Intrinsics.checkNotNullExpressionValue(heartView, "binding.ivHeart");
            Integer heartRes = R.mipmap.room_relation_result_broken_bg;
            ImageLoader heartLoader = Coil.imageLoader(heartView.getContext());
            ImageRequest.Builder heartRequest = new ImageRequest.Builder(heartView.getContext());
            heartRequest.data(heartRes);
            heartRequest.target(heartView);
            heartLoader.enqueue(heartRequest.build());
            RoomDialogRelationResultBinding roomDialogRelationResultBinding13 = this.binding;
            if (roomDialogRelationResultBinding13 != null) {
                roomDialogRelationResultBinding13.tvResult.setText("亲密未达成");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        RoomDialogRelationResultBinding roomDialogRelationResultBinding14 = this.binding;
        if (roomDialogRelationResultBinding14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircleImageView imageView = roomDialogRelationResultBinding14.ivLeft;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivLeft");
        // With no seat chosen, the avatar request gets null data, and the name below is set to
        // null, which leaves the text empty.
        String str = seatBean != null ? seatBean.getUserAvatar() : null;
        ImageLoader a10 = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(imageView.getContext());
        imageRequestBuilder.data(str);
        imageRequestBuilder.target(imageView);
        a10.enqueue(imageRequestBuilder.build());
        RoomDialogRelationResultBinding roomDialogRelationResultBinding15 = this.binding;
        if (roomDialogRelationResultBinding15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = roomDialogRelationResultBinding15.tvLeftName;
        textView3.setText(seatBean != null ? seatBean.getUserName() : null);
        RoomDialogRelationResultBinding roomDialogRelationResultBinding16 = this.binding;
        if (roomDialogRelationResultBinding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircleImageView imageView2 = roomDialogRelationResultBinding16.ivRight;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivRight");
        // The right side mirrors the left, using the second seat of the pair.
        String str2 = seatBean2 != null ? seatBean2.getUserAvatar() : null;
        ImageLoader a11 = Coil.imageLoader(imageView2.getContext());
        ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(imageView2.getContext());
        imageRequestBuilder2.data(str2);
        imageRequestBuilder2.target(imageView2);
        a11.enqueue(imageRequestBuilder2.build());
        RoomDialogRelationResultBinding roomDialogRelationResultBinding17 = this.binding;
        if (roomDialogRelationResultBinding17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView4 = roomDialogRelationResultBinding17.tvRightName;
        textView4.setText(seatBean2 != null ? seatBean2.getUserName() : null);
        RoomDialogRelationResultBinding roomDialogRelationResultBinding18 = this.binding;
        if (roomDialogRelationResultBinding18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        roomDialogRelationResultBinding18.actionButton.setOnClickListener(new DialogActionListener(this, 3));
    }
}
