/*
 * Runs one of two click actions picked by id. With id 0, target is a Kotlin Function1 that is
 * called with argument as a GiftMsg.TopBoss. With any other id, target is a dialog's root view and
 * argument a PaymentDialog: the alipay and wechat containers get different backgrounds, and the
 * dialog's paymentType is set to 2.
 */
package room.pk;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.star.cosmo.room.bean.signalling.GiftMsg;

import kotlin.jvm.functions.Function1;

import payment.PaymentDialog;

import symeili.top.aowu.R;

// Shared click listener; id selects which action runs on click.
public final class PaymentSelectListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object argument;

    public PaymentSelectListener(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The casts below rely on the constructor having received objects of the types this id
        // expects; a mismatch only surfaces as a ClassCastException when the view is clicked.
        switch (this.id) {
            case 0:
                Function1 function1 = (Function1) this.target;
                GiftMsg.TopBoss topBoss = (GiftMsg.TopBoss) this.argument;
                function1.invoke(topBoss);
                return;
            default:
                View dialogView = (View) this.target;
                PaymentDialog paymentDialog = (PaymentDialog) this.argument;
                ((LinearLayoutCompat) dialogView.findViewById(R.id.alipayContainer)).setBackgroundResource(R.drawable.common_select_line_f8f9fd_8_radius);
                ((LinearLayoutCompat) dialogView.findViewById(R.id.wechatContainer)).setBackgroundResource(R.drawable.common_select_line_a488fc_8_radius);
                // The backgrounds are set before paymentType changes, so the visible choice and
                // the stored value are updated together in the same click.
                paymentDialog.paymentType = 2;
                return;
        }
    }
}
