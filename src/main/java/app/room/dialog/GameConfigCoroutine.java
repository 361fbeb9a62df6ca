package app.room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GameConfigBean;

import toast.ToastUtils;

@bm.e_2(c = "", f = "WishDialog.kt", l = {}, m = "invokeSuspend")
public final class GameConfigCoroutine extends bm.i_2 implements im.p_2 {
    public final BaseResponse<GameConfigBean> $it;
    public final WishDialog this$0;

    public GameConfigCoroutine(BaseResponse<GameConfigBean> baseResponse, WishDialog wishDialog, zl.d_2<? super GameConfigCoroutine> continuation) {
        super(2, (zl.d_2) continuation);
        this.$it = baseResponse;
        this.this$0 = wishDialog;
    }

    @Override
    public final zl.d_2<vl.p_2> create(Object obj, zl.d_2<?> continuation) {
        return (zl.d_2<vl.p_2>) (zl.d_2) new GameConfigCoroutine(this.$it, this.this$0, (zl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameConfigCoroutine) (Object) create((sm.a0_2) obj, (zl.d_2) obj2)).invokeSuspend(vl.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        am.a_2 coroutineSingletons = am.a_2.COROUTINE_SUSPENDED;
        androidx.appcompat.widget.n_2.h(obj);
        BaseResponse<GameConfigBean> baseResponse = this.$it;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            GameConfigBean data = this.$it.getData();
            if (data == null) {
                return null;
            }
            WishDialog.updateRankSwitch(this.this$0, data.is_hide());
        } else {
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return vl.p_2.a;
    }
}
