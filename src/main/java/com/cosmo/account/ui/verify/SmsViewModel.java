package com.cosmo.account.ui.verify;

import androidx.lifecycle.MutableLiveData;

import com.cosmo.account.data.AccountRepository;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import app.base.BaseViewModel;

/**
 * The account requests: login by SMS code and by password, setting the login password.
 */
public final class SmsViewModel extends BaseViewModel {
    public final AccountRepository repository;
    /**
     * The session a login returned.
     */
    public final MutableLiveData<LoginUserInfoBean> loginResult = new MutableLiveData<>();
    /**
     * Set when the login password was set.
     */
    public final MutableLiveData<Boolean> passwordSet = new MutableLiveData<>();
    /**
     * Why a request failed.
     */
    public final MutableLiveData<String> failedMessage = new MutableLiveData<>();

    /**
     * Takes the repository in its only constructor, so it needs a factory that supplies one; the
     * default no-argument factory cannot build it.
     */
    public SmsViewModel(AccountRepository accountRepository) {
        repository = accountRepository;
    }
}
