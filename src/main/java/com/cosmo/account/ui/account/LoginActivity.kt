package com.cosmo.account.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.AccountLoginClickListener
import app.ui.listeners.InjectableLoginBase
import app.ui.listeners.LoginTabLeftClickListener
import app.ui.listeners.LoginTabRightClickListener
import app.ui.listeners.PhoneLoginClickListener
import app.userdata.ImLoginManager
import app.userdata.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cosmo.account.ui.verify.SmsViewModel
import com.star.cosmo.common.event.LoginCallbackEvent
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.tencent.mmkv.MMKV
import databinding.LoginLayoutBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import symeili.top.aowu.R
import toast.ToastHelper

/**
 * The login screen: a phone tab (the number gets an SMS code, entered on the SMS verification
 * screen) and an account tab (account and password). A login stores the session and logs into IM;
 * IM's outcome ([LoginCallbackEvent]) sends the user on to the main screen (a user without gender
 * or birthday to the first-login page first).
 */
@Route(path = "/module_account/LoginActivity")
class LoginActivity : InjectableLoginBase<LoginLayoutBinding, LoginViewModel>() {

    val viewModel: LoginViewModel by viewModels()

    @JvmField
    val smsViewModelLazy: Lazy<SmsViewModel> = viewModels()

    /** Whether the user agreed to the privacy terms. */
    @JvmField
    var privacyAgreed = false

    val loading: LoadingWeakReference
        get() = loadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole life of the screen, so IM's answer still arrives while the SMS
        // verification screen is on top. EventBus needs at least one @Subscribe method here, which
        // onLoginCallBackEvent is.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it EventBus keeps a reference to the
        // destroyed screen and goes on delivering to it.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun inflateBinding(): LoginLayoutBinding = LoginLayoutBinding.inflate(layoutInflater)

    override fun setupView(binding: LoginLayoutBinding) {
        val pageAdapter = LoginPageAdapter()
        binding.loginViewPager.adapter = pageAdapter
        // Both tab listeners get the same pager and adapter, so they act on the pages actually
        // shown.
        binding.leftTabText.setOnClickListener(LoginTabLeftClickListener(binding.loginViewPager, pageAdapter, this))
        binding.rightTabText.setOnClickListener(LoginTabRightClickListener(binding.loginViewPager, pageAdapter, this))
        // A consent given before is remembered (the login buttons store it).
        privacyAgreed = MMKV.mmkvWithID("mmkv.config").decodeBool("mmkv.privacy", false)
        binding.privacyCheck.isChecked = privacyAgreed
        // A change only updates the field here; storing it is left to the login buttons.
        binding.privacyCheck.setOnCheckedChangeListener { _, checked -> privacyAgreed = checked }
    }

    override fun observeData() {
        viewModel.codeSent.observe(this) { phone ->
            loading.dismiss()
            // SmsVerificationActivity reads the number from the "mobile" extra.
            ARouter.getInstance().build("/module_account/SmsVerificationActivity").withString("mobile", phone).navigation(this)
        }
        viewModel.failedMessage.observe(this) {
            loading.dismiss()
            ToastHelper.show(it)
        }
        val smsViewModel = smsViewModelLazy.value
        // The loading dialog stays up past this point: it is dismissed in onLoginCallBackEvent,
        // once IM answers.
        smsViewModel.loginResult.observe(this) { session ->
            UserInfoManager.instance.saveLoginUserInfo(session)
            ImLoginManager.login(this, session)
        }
        smsViewModel.failedMessage.observe(this) {
            loading.dismiss()
            ToastHelper.show(it)
        }
    }

    override fun loadData() {}

    /**
     * IM's answer to the login: code 0 goes on to the main screen, or first to the first-login page
     * for a user whose profile has no gender or no birthday; else the session is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBackEvent(event: LoginCallbackEvent) {
        // Dismissed on either outcome.
        loading.dismiss()
        if (event.code == 0) {
            val user = UserInfoManager.instance.loginUserInfo?.userInfo
            // A sex of 0 or a null or empty birthday counts as unset; with no stored user at all
            // the main screen opens.
            val firstLogin = user != null && (user.sex == 0 || user.birthday.isNullOrEmpty())
            ARouter.getInstance().build(if (firstLogin) "/module_main/FirstLoginInfoSelectActivity" else "/module_main/MainActivity").navigation(this)
            // Finished, so back from the next screen does not return to login.
            finish()
        } else {
            // A failed IM login drops the stored session, so the app is not left logged in without
            // IM.
            UserInfoManager.instance.logout()
            ToastHelper.show(event.msg)
        }
    }

    /** The two login pages: 0 phone, 1 account and password. */
    inner class LoginPageAdapter : RecyclerView.Adapter<LoginViewHolder>() {
        override fun getItemCount(): Int = 2

        /**
         * The view type is the position, so each page gets its own layout and a holder is never
         * reused for the other page.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoginViewHolder {
            // Any type other than 0 gets the account page.
            val layout = if (viewType == 0) R.layout.login_page_phone else R.layout.login_page_account
            return LoginViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false), viewType)
        }

        /**
         * Nothing to bind: each holder wires its page once, in its init.
         */
        override fun onBindViewHolder(holder: LoginViewHolder, position: Int) {}
    }

    /** One login page's inputs and its login button. */
    inner class LoginViewHolder(view: View, page: Int) : RecyclerView.ViewHolder(view) {
        /**
         * Only the fields of the holder's own page are set; reading another page's field throws
         * UninitializedPropertyAccessException.
         */
        lateinit var inputNumber: EditText
        lateinit var accountEditText: AppCompatEditText
        lateinit var passwordEditText: AppCompatEditText

        init {
            if (page == 0) {
                inputNumber = view.findViewById(R.id.inputNumber)
                // A number passed in as "extraMobile" is filled in; without it the field stays
                // empty.
                intent.getStringExtra("extraMobile")?.let { inputNumber.setText(it) }
                view.findViewById<View>(R.id.phoneLoginButton).setOnClickListener(PhoneLoginClickListener(this@LoginActivity, this))
            } else {
                accountEditText = view.findViewById(R.id.accountEditText)
                passwordEditText = view.findViewById(R.id.passwordEditText)
                view.findViewById<View>(R.id.accountLoginButton).setOnClickListener(AccountLoginClickListener(this@LoginActivity, this))
            }
        }
    }

    companion object {
        const val INIT_FLAG = 0
    }
}
