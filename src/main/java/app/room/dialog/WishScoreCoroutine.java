package app.room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;

import databinding.RoomDialogMakeWishBinding;
import toast.ToastUtils;

@bm.e_2(c = "com.star.cosmo.room.ui.dialog.WishDialog$getScore$2", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class WishScoreCoroutine extends bm.i_2 implements im.p_2 {
    public final BaseResponse<GamePoint> $response;
    public final WishDialog this$0;

    public WishScoreCoroutine(BaseResponse<GamePoint> baseResponse, WishDialog wishDialog, zl.d_2<? super WishScoreCoroutine> continuation) {
        super(2, (zl.d_2) continuation);
        this.$response = baseResponse;
        this.this$0 = wishDialog;
    }

    @Override
    public final zl.d_2<vl.p_2> create(Object obj, zl.d_2<?> continuation) {
        return (zl.d_2<vl.p_2>) (zl.d_2) new WishScoreCoroutine(this.$response, this.this$0, (zl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WishScoreCoroutine) (Object) create((sm.a0_2) obj, (zl.d_2) obj2)).invokeSuspend(vl.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        am.a_2 coroutineSingletons = am.a_2.COROUTINE_SUSPENDED;
        androidx.appcompat.widget.n_2.h(obj);
        BaseResponse<GamePoint> baseResponse = this.$response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            RoomDialogMakeWishBinding roomDialogMakeWishBinding = this.this$0.binding;
            if (roomDialogMakeWishBinding == null) {
                jm.k_2.m("binding");
                throw null;
            }
            GamePoint data = this.$response.getData();
            roomDialogMakeWishBinding.tvScore.setText(String.valueOf(data != null ? Integer.valueOf(data.getPoint()) : null));
        } else if (baseResponse != null && baseResponse.getCode() == 46001) {
            RoomDialogMakeWishBinding roomDialogMakeWishBinding2 = this.this$0.binding;
            if (roomDialogMakeWishBinding2 == null) {
                jm.k_2.m("binding");
                throw null;
            }
            roomDialogMakeWishBinding2.tvScore.setText("0");
        } else {
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return vl.p_2.a;
    }
}
