package com.cosmo.account.ui.account;

import androidx.lifecycle.MutableLiveData;

import com.cosmo.account.data.AccountRepository;

import app.base.BaseViewModel;

/**
 * The login screen's phone path: the number entered and the sending of its SMS code.
 */
public final class LoginViewModel extends BaseViewModel {
    public final AccountRepository repository;
    /**
     * The number entered, set before its code is requested.
     */
    public String phone;
    /**
     * The number an SMS code went to.
     */
    public final MutableLiveData<String> codeSent = new MutableLiveData<>();
    /**
     * Why the code could not be sent.
     */
    public final MutableLiveData<String> failedMessage = new MutableLiveData<>();

    /**
     * The only constructor takes the repository, so the default no-argument ViewModel factory
     * cannot build this class; the factory in use must supply it.
     */
    public LoginViewModel(AccountRepository accountRepository) {
        repository = accountRepository;
    }
}
