package app.room.dialog;

import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.room.bean.ActivityIndex;

import databinding.CapsuleToysDialogBinding;
import toast.ToastUtils;

@bm.e_2(c = "com.star.cosmo.room.ui.dialog.CapsuleToysDialog$activityIndex$2", f = "CapsuleToysDialog.kt", l = {}, m = "invokeSuspend")
public final class ActivityIndexCoroutine extends bm.i_2 implements im.p_2 {
    public final BaseResponse<ActivityIndex> $response;
    public final CapsuleToysDialog this$0;

    public ActivityIndexCoroutine(BaseResponse<ActivityIndex> baseResponse, CapsuleToysDialog capsuleToysDialog, zl.d_2<? super ActivityIndexCoroutine> continuation) {
        super(2, (zl.d_2) continuation);
        this.$response = baseResponse;
        this.this$0 = capsuleToysDialog;
    }

    @Override
    public final zl.d_2<vl.p_2> create(Object obj, zl.d_2<?> continuation) {
        return (zl.d_2<vl.p_2>) (zl.d_2) new ActivityIndexCoroutine(this.$response, this.this$0, (zl.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityIndexCoroutine) (Object) create((sm.a0_2) obj, (zl.d_2) obj2)).invokeSuspend(vl.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        am.a_2 coroutineSingletons = am.a_2.COROUTINE_SUSPENDED;
        androidx.appcompat.widget.n_2.h(obj);
        BaseResponse<ActivityIndex> baseResponse = this.$response;
        if (baseResponse != null && baseResponse.getCode() == 200) {
            ActivityIndex data = this.$response.getData();
            if (data == null) {
                return null;
            }
            CapsuleToysDialog capsuleToysDialog = this.this$0;
            CapsuleToysDialogBinding capsuleToysDialogBinding = capsuleToysDialog.binding;
            if (capsuleToysDialogBinding == null) {
                jm.k_2.m("binding");
                throw null;
            }
            capsuleToysDialogBinding.tvRule1.setText(android.support.v4.media.session.a_2.a("", data.getRule_list().get(0).getPoint()));
            CapsuleToysDialogBinding capsuleToysDialogBinding2 = capsuleToysDialog.binding;
            if (capsuleToysDialogBinding2 == null) {
                jm.k_2.m("binding");
                throw null;
            }
            capsuleToysDialogBinding2.tvRule2.setText(android.support.v4.media.session.a_2.a("", data.getRule_list().get(0).getPoint() * 10));
            CapsuleToysDialogBinding capsuleToysDialogBinding3 = capsuleToysDialog.binding;
            if (capsuleToysDialogBinding3 == null) {
                jm.k_2.m("binding");
                throw null;
            }
            capsuleToysDialogBinding3.tvRule3.setText(android.support.v4.media.session.a_2.a("", data.getRule_list().get(0).getPoint() * 100));
            ActivityIndex data2 = this.$response.getData();
            capsuleToysDialog.balance = data2 != null ? data2.getLink_activity() : 0;
        } else {
            ToastUtils.show(baseResponse != null ? baseResponse.getMsg() : null);
        }
        return vl.p_2.a;
    }
}
