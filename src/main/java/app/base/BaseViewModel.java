/*
 * Abstract ViewModel base whose public MutableLiveData carries the screen's UiState to any
 * observer.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.state.UiState;

/**
 * 通用ViewModel基类
 */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<UiState> state = new MutableLiveData<>();
}
