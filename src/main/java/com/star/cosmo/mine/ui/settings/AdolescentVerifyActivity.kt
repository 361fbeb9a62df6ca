package com.star.cosmo.mine.ui.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.settings.AdolescentSmsListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.fraggjkee.smsconfirmationview.SmsConfirmationView
import com.tencent.mmkv.MMKV
import symeili.top.aowu.R

/**
 * The teen-mode password: set when turning the mode on; entered again (and checked) to turn it off.
 * Answers RESULT_OK when the mode changed.
 */
@Route(path = "/module_mine/AdolescentVerifyActivity")
class AdolescentVerifyActivity : AppCompatActivity() {

    private var closeMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_adolescent_verify_activity)
        // Same test as the teen-mode screen: a stored non-empty password means the mode is on. In
        // that case this screen checks the password instead of setting it. The mode is read only
        // once, on create.
        closeMode = !MMKV.defaultMMKV()?.decodeString("enable_adolescent", "").isNullOrEmpty()
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // The tip tells whether to set the password or to enter it.
        findViewById<TextView>(R.id.tv_tip).setText(if (closeMode) R.string.mine_adolescent_enter_password else R.string.mine_adolescent_set_password)
        findViewById<SmsConfirmationView>(R.id.sms_view).setOnChangeListener(AdolescentSmsListener(this))
    }

    /** Whether the mode is on, so the password is checked to turn it off. */
    fun isCloseMode(): Boolean = closeMode

    companion object {
        const val DEFAULT_CODE = 0
    }
}
