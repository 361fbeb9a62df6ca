/*
 * Holds the wallet password screen's views, passed in ready through the public constructor. The
 * two password fields and an error text also go to the ActivitySetWalletPasswordBinding superclass
 * constructor, and this class keeps no field of its own for the error text. The rest are the code
 * field, the get-code, phone and reset texts, confirm and the toolbar.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import minebinding.ActivitySetWalletPasswordBinding;

/** Binding of the wallet password screen (mine_wallet_password.xml). */
public final class SetWalletPasswordBinding extends ActivitySetWalletPasswordBinding {
    public final LinearLayoutCompat rootView;
    public final TextView confirm;
    public final EditText etCode;
    public final EditText etPw1;
    public final EditText etPw2;
    public final Toolbar toolbar;
    public final TextView tvGetCode;
    public final TextView tvPhone;
    public final TextView tvResetPw;

    public SetWalletPasswordBinding(LinearLayoutCompat rootView, TextView confirm, EditText etCode, EditText etPw1, EditText etPw2, Toolbar toolbar, TextView tvError, TextView tvGetCode, TextView tvPhone, TextView tvResetPw) {
        super(etPw1, etPw2, tvError);
        this.rootView = rootView;
        this.confirm = confirm;
        this.etCode = etCode;
        this.etPw1 = etPw1;
        this.etPw2 = etPw2;
        this.toolbar = toolbar;
        this.tvGetCode = tvGetCode;
        this.tvPhone = tvPhone;
        this.tvResetPw = tvResetPw;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
