package com.star.cosmo.main.user

import androidx.activity.viewModels
import app.mainbinding.FirstLoginInfoBinding
import app.user.BirthdayPickerClickListener
import app.user.GirlSelectClickListener
import app.user.HiltBaseActivity
import app.user.SaveProfileClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.star.cosmo.common.ktx.LoadingWeakReference
import com.star.cosmo.mine.ui.settings.MineGeneralViewModel
import symeili.top.aowu.R
import toast.ToastUtils

/**
 * After the first login: the user picks a gender and a birthday, which are saved to the profile;
 * then the main screen opens.
 */
@Route(path = "/module_main/FirstLoginInfoSelectActivity")
class FirstLoginInfoSelectActivity : HiltBaseActivity<FirstLoginInfoBinding, MineGeneralViewModel>() {

    /**
     * The view model is created on the first read of .value, in observeData.
     */
    @JvmField
    val mineViewModel: Lazy<MineGeneralViewModel> = viewModels()

    /** 0 not chosen, 1 boy, 2 girl. */
    @JvmField
    var gender = 0

    /** The birthday as "MMdd", empty until one is picked. */
    @JvmField
    var birthday = ""

    @JvmField
    var birthYear = 0

    /** The birthday as (month, day). */
    @JvmField
    var birthdayHolder: Pair<Int, Int>? = null

    val loadingView: LoadingWeakReference
        get() = loadingDialog

    override fun inflateBinding(): FirstLoginInfoBinding = FirstLoginInfoBinding.inflate(layoutInflater)

    override fun setupView(binding: FirstLoginInfoBinding) {
        binding.ivBoy.setOnClickListener {
            // The gender is set before refreshView so the save button's check sees the new choice.
            gender = 1
            binding.ivBoy.setImageResource(R.mipmap.main_log_on_boy_grey_img_select)
            binding.ivGirl.setImageResource(R.mipmap.main_log_on_girl_grey_img)
            refreshView()
        }
        binding.ivGirl.setOnClickListener(GirlSelectClickListener(this, binding))
        val pickBirthday = BirthdayPickerClickListener(this)
        binding.birthdayText.setOnClickListener { pickBirthday.invoke(it) }
        val save = SaveProfileClickListener(this)
        binding.saveButton.setOnClickListener { save.invoke(it) }
    }

    override fun observeData() {
        val viewModel = mineViewModel.value
        // A value here is taken as the save having succeeded. finish() removes this screen, so
        // Back from the main screen does not return to it.
        viewModel.emptyData.observe(this) {
            loadingView.dismiss()
            ARouter.getInstance().build("/module_main/MainActivity").navigation(this)
            finish()
        }
        // On a failed save the user stays here with the choices kept and can try again.
        viewModel.errorData.observe(this) {
            loadingView.dismiss()
            ToastUtils.show(it)
        }
    }

    /**
     * Nothing to fetch: the page starts with nothing chosen.
     */
    override fun loadData() {}

    /** Save is possible once a gender and a birthday are chosen. */
    fun refreshView() {
        // Both are needed. With only a gender, or only a birthday, the button stays disabled.
        binding.saveButton.isEnabled = gender != 0 && birthday.isNotEmpty()
    }
}
