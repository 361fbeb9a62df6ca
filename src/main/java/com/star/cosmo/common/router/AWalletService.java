/*
 * An ARouter provider interface through which a caller registers one callback that accepts a
 * String.
 */
package com.star.cosmo.common.router;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AWalletService extends IProvider {
    void setOnAddressCallback(Function1<? super String, Unit> callback);
}
