package app.base;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.l0_2;

import app.state.UiState;

/**
 * 通用ViewModel基类
 */
public abstract class BaseViewModel extends c1_2 {
    /**
     * Holds the current UiState for observers; subclasses post new states here.
     */
    public final l0_2<UiState> state = new l0_2<>();
}
