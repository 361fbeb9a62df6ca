package app.room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.GamePoint;

import databinding.CenterAnimBinding;
import toast.ToastUtils;

@bm.e_2(c = "com.star.cosmo.room.ui.dialog.GameSingingDialog$getScore$2", f = "GameSingingDialog.kt", l = {}, m = "invokeSuspend")
public final class GameScoreCoroutine extends bm.i_2 implements im.p_2 {
    public final BaseResponse<GamePoint> $response;
    public final GameSingingDialog this$0;

    public GameScoreCoroutine(BaseResponse<GamePoint> baseResponse, GameSingingDialog gameSingingDialog, zl.d_2<? super GameScoreCoroutine> continuation) {
        super(2, (zl.d_2) continuation);
        this.$response = baseResponse;
        this.this$0 = gameSingingDialog;
    }

    @Override
    public final zl.d_2<vl.p_2> create(Object obj, zl.d_2<?> continuation) {
        return (zl.d_2<vl.p_2>) (zl.d_2) new GameScoreCoroutine(this.$response, this.this$0, (zl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GameScoreCoroutine) (Object) create((sm.a0_2) obj, (zl.d_2) obj2)).invokeSuspend(vl.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        am.a_2 coroutineSingletons = am.a_2.COROUTINE_SUSPENDED;
        androidx.appcompat.widget.n_2.h(obj);
        BaseResponse<GamePoint> baseResponse = this.$response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            CenterAnimBinding centerAnimBinding = this.this$0.binding;
            if (centerAnimBinding == null) {
                jm.k_2.m("binding");
                throw null;
            }
            GamePoint data = this.$response.getData();
            centerAnimBinding.tvScore.setText(String.valueOf(data != null ? Integer.valueOf(data.getPoint()) : null));
        } else if (baseResponse != null && baseResponse.getCode() == 46001) {
            CenterAnimBinding centerAnimBinding2 = this.this$0.binding;
            if (centerAnimBinding2 == null) {
                jm.k_2.m("binding");
                throw null;
            }
            centerAnimBinding2.tvScore.setText("0");
        } else {
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return vl.p_2.a;
    }
}
