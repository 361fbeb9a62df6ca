/*
 * A view model that holds a remote and a local repository plus a set of LiveData holders. Other
 * code fills these holders and screens observe them. The class has no operations beyond its
 * constructor, so every holder starts empty until something posts to it. ReportActivity reads
 * listLiveData to fill its list.
 */
package com.star.cosmo.common.ui;

import androidx.lifecycle.MutableLiveData;

import com.star.cosmo.common.bean.Announcements;
import com.star.cosmo.common.bean.AuthResp;
import com.star.cosmo.common.bean.BaseResponse;
import com.star.cosmo.mine.bean.Empty;
import com.star.cosmo.common.bean.FirstCharge;
import com.star.cosmo.common.bean.UserCenterData;
import com.star.cosmo.common.ktx.AppUpdateInfo;
import com.star.cosmo.common.ktx.Version;

import app.base.BaseViewModel;

import app.common.flow.CommonRepository;
import flow.LocalCommonRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CommonViewModel extends BaseViewModel {
    
    /**
     * Passed to jobs launched from screens, such as the one ReportActivity starts in loadData.
     */
    public final CommonRepository repository;
    /**
     * ReportActivity observes this; each non-null value replaces its adapter's whole list.
     */
    public final MutableLiveData<List<String>> listLiveData = new MutableLiveData<>();

    public final MutableLiveData<AppUpdateInfo> updateLiveData = new MutableLiveData<>();

    public final MutableLiveData<Version> versionLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();

    public final MutableLiveData<FirstCharge> firstChargeLiveData = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<Announcements>> announcementsLiveData = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<Empty>> emptyResponseLiveData = new MutableLiveData<>();

    public final MutableLiveData<UserCenterData> userCenterLiveData = new MutableLiveData<>();

    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();

    public final String TAG = "CommonViewModel";
    public final LocalCommonRepository localRepository;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public AuthResp authInfo;

    public CommonViewModel(CommonRepository mRepository, LocalCommonRepository localCommonRepository) {
        super();
        // Throws if either repository is null, naming the parameter, so both fields are non-null
        // for the object's lifetime.
        Intrinsics.checkNotNullParameter(mRepository, "mRepository");
        Intrinsics.checkNotNullParameter(localCommonRepository, "localCommonRepository");
        this.repository = mRepository;
        this.localRepository = localCommonRepository;
    }

}
