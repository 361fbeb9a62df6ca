package payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import room.pk.PaymentSelectListener;
import symeili.top.aowu.R;

/**
 * Picks how to pay: Alipay (1, the default) or WeChat (2, kind 1 of the shared
 * room.pk.PaymentSelectListener); the choice is {@link #paymentType}, the chosen row outlined.
 */
public final class PaymentDialog extends BottomSheetDialogFragment {
    public int paymentType = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_dialog_payment, container, false);
        // PaymentSelectListener kind 1 gets the root view and this dialog, so it can outline the
        // WeChat row and set paymentType to 2.
        view.findViewById(R.id.wechatContainer).setOnClickListener(new PaymentSelectListener(view, 1, this));
        // Mirrors the WeChat listener: it outlines its own row, dims the other and sets 1. Both
        // containers must exist in the layout, or the lookup returns null and the tap throws.
        view.findViewById(R.id.alipayContainer).setOnClickListener(v -> {
            view.findViewById(R.id.alipayContainer).setBackgroundResource(R.drawable.common_select_line_a488fc_8_radius);
            view.findViewById(R.id.wechatContainer).setBackgroundResource(R.drawable.common_select_line_f8f9fd_8_radius);
            paymentType = 1;
        });
        return view;
    }
}
