/*
 * Fragment dialog shown when a live broadcast ends, filling a summary view from the destroy-room
 * result: duration, room cover and name, income and user counts. onCreateView inflates the view
 * and stores it in binding, and onViewCreated reads it, so each field access there assumes
 * onCreateView ran first. When the fragment is destroyed, the optional callback is invoked with an
 * empty string however the dialog was closed.
 */
package app.room.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.star.cosmo.room.bean.DestoryRoomBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;

import app.relationship.WindowUtils;
import app.room.binding.EndLiveBinding;
import app.settings.ActionClickListener2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import kotlin.Unit;

import symeili.top.aowu.R;

public final class EndLiveDialog extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView; each later use throws the uninitialized-property exception if it is
     * still null.
     */
    public EndLiveBinding binding;
    public final DestoryRoomBean destroyBean;
    /**
     * May be null, in which case onDestroy invokes nothing.
     */
    public final Function1<? super String, Unit> dismissCallback;

    public EndLiveDialog(DestoryRoomBean destory, Function1<? super String, Unit> dismissCallback) {
        Intrinsics.checkNotNullParameter(destory, "destory");
        this.destroyBean = destory;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before content is
            // added, so it is done before inflation.
            dialog.requestWindowFeature(1);
        }

        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                WindowUtils.setWindowBackground(0, window);
            }
        }

        EndLiveBinding inflate = EndLiveBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo…d_live, container, false)");
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Function1<? super String, Unit> function1 = this.dismissCallback;
        if (function1 != null) {
            // Runs from onDestroy rather than from a dismiss hook, so it fires whenever the
            // fragment is destroyed.
            function1.invoke("");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        EndLiveBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The close action is delegated to ActionClickListener2 with action code 2 and this dialog
        // as target.
        binding.btnClose.setOnClickListener(new ActionClickListener2(this, 2));

        // The difference of the record's end and start times, which the breakdown below treats as
        // seconds; a negative difference gives negative parts.
        long durationSeconds = destroyBean.getBroadcast_record().getEnd_time() - destroyBean.getBroadcast_record().getStart_time();
        EndLiveBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String string = getString(R.string.room_live_duration);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.room_live_duration)");
        // Example: 90061 s gives 1 day (90061 / 86400), remainder 3661 gives 1 hour, remainder 61
        // gives 1 minute and 1 second.
        long days = durationSeconds / 86400;
        long dayRemainder = durationSeconds % 86400;
        long hours = dayRemainder / 3600;
        long hourRemainder = dayRemainder % 3600;
        long minutes = hourRemainder / 60;
        long seconds = hourRemainder % 60;
        StringBuilder sb = new StringBuilder();
        sb.append(days);
        sb.append(" 天 ");
        sb.append(hours);
        sb.append(" 小时 ");
        sb.append(minutes);
        sb.append(" 分钟 ");
        // The composed text fills the single placeholder of room_live_duration; Arrays.copyOf on a
        // one-element array just builds the varargs array.
        String format = String.format(string, Arrays.copyOf(new Object[]{sb.append(seconds).append(" 秒").toString()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        binding2.tvDuration.setText(format);

        EndLiveBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircleImageView ivAvatar = binding3.ivAvatar;
        Intrinsics.checkNotNullExpressionValue(ivAvatar, "binding.ivAvatar");
        // Coil loads the cover path into the avatar view asynchronously, so the image appears
        // after this method returns.
        String cover_path = destroyBean.getRoom_info().getCover_path();
        ImageLoader imageLoader = Coil.imageLoader(ivAvatar.getContext());
        ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(ivAvatar.getContext());
        imageRequestBuilder.data(cover_path);
        imageRequestBuilder.target(ivAvatar);
        imageLoader.enqueue(imageRequestBuilder.build());

        EndLiveBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.tvRoomName.setText(destroyBean.getRoom_info().getRoom_name());

        EndLiveBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Income shows total_xcoin as plain text via String.valueOf.
        binding6.tvIncome.setText(String.valueOf(destroyBean.getBroadcast_record().getTotal_xcoin()));

        EndLiveBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.tvConsumeUsers.setText(String.valueOf(destroyBean.getBroadcast_record().getConsume_user_count()));

        EndLiveBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The pay-users row takes the same consume_user_count value as the consume-users row.
        binding8.tvPayUsers.setText(String.valueOf(destroyBean.getBroadcast_record().getConsume_user_count()));

        EndLiveBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The gift-users row also takes consume_user_count.
        binding9.tvGiftUsers.setText(String.valueOf(destroyBean.getBroadcast_record().getConsume_user_count()));

        EndLiveBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The enter row is the only count taken from enter_user_count.
        binding10.tvEnterUsers.setText(String.valueOf(destroyBean.getBroadcast_record().getEnter_user_count()));
    }
}
