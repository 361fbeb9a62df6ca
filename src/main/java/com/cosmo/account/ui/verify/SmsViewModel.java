package com.cosmo.account.ui.verify;

import androidx.lifecycle.MutableLiveData;

import com.cosmo.account.data.AccountRepository;
import com.star.cosmo.common.bean.LoginUserInfoBean;

import app.base.BaseViewModel;

/**
 * The account requests that end in a session: login by SMS code and by password.
 */
public final class SmsViewModel extends BaseViewModel {
    public final AccountRepository repository;
    /**
     * The session a login returned.
     */
    public final MutableLiveData<LoginUserInfoBean> loginResult = new MutableLiveData<>();
    /**
     * Why a login failed.
     */
    public final MutableLiveData<String> failedMessage = new MutableLiveData<>();

    public SmsViewModel(AccountRepository accountRepository) {
        repository = accountRepository;
    }
}
