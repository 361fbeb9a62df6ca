/*
 * Shows the privacy settings: three switches on enterRoomPanel, driven by settings held in
 * SettingsViewModel, plus an image that gets the OpenPrivacyPolicyAction click handler. loadData
 * launches LoadSettingsAction in the view model's coroutine scope. observeData watches the view
 * model's settingList, mapping each entry's profile flag to a switch and its setting flag to that
 * switch's checked state. setupView styles the bar and switches and attaches one change listener
 * per switch, so user toggles reach those listeners while loaded values arrive through the
 * observer. Views are read through bindingOf, which casts the activity's binding.
 */
package com.star.cosmo.mine.ui.settings;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.user.FunctionObserver;
import pe.ViewUtils;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.common.view.SettingLayoutV2;
import com.star.cosmo.mine.bean.SettingBean;

import ui.binding.MinePrivacySettingBinding;



import java.util.List;



import settings.LoadSettingsAction;
import app.settings.OpenPrivacyPolicyAction;
import app.settings.PrivacyClickListener;
import app.settings.PrivacyInjectableActivity;
import app.settings.PrivacySwitchListener;
import settings.PrivacySwitchOneListener;
import settings.PrivacySwitchTwoListener;

import symeili.top.aowu.R;



@Route(path = "/module_mine/PrivacySettingActivity")
public final class PrivacySettingActivity extends PrivacyInjectableActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Casts the current binding; it throws ClassCastException if getBinding returns anything other
     * than a MinePrivacySettingBinding.
     */
    public static final MinePrivacySettingBinding bindingOf(PrivacySettingActivity activity) {
        return (MinePrivacySettingBinding) activity.getBinding();
    }

    /**
     * The first call makes ViewModelLazy create the view model, and each later call returns the
     * same instance, so the two calls in loadData share one model.
     */
    public final SettingsViewModel getSettingsViewModel() {
        SettingsViewModel value = (SettingsViewModel) viewModel.getValue();
        return value;
    }

    /**
     * The providers are only invoked when getValue first runs, so this field initializer reads
     * nothing from the activity during construction.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new ViewModelExtrasProvider(this));

    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.mine_privacy_setting_activity, null, false);
        // id follows the lookup in progress so the exception names the first missing view.
        int id = R.id.enterRoomPanel;
        SettingLayoutV2 enterRoomPanel = (SettingLayoutV2) ViewBindings.findChildViewById(view, R.id.enterRoomPanel);
        if (enterRoomPanel != null) {
            id = R.id.metchChattingPanel;
            // metchChattingPanel must be present but is not kept in the binding.
            if ((SettingLayoutV2) ViewBindings.findChildViewById(view, R.id.metchChattingPanel) != null) {
                id = R.id.privacyContent;
                ImageView privacyContent = (ImageView) ViewBindings.findChildViewById(view, R.id.privacyContent);
                if (privacyContent != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        return new MinePrivacySettingBinding((LinearLayoutCompat) view, enterRoomPanel, privacyContent, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupView(ViewBinding binding) {
        MinePrivacySettingBinding privacyBinding = (MinePrivacySettingBinding) binding;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        Toolbar toolbar = bindingOf(this).toolbar;
        // Installed before getSupportActionBar so the up arrow applies to this toolbar.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new PrivacyClickListener(this, 0));

        // All three switches share the same thumb and track drawables.
        bindingOf(this).enterRoomPanel.getSwitchButton1().setThumbResource(R.drawable.common_shape_sw_thumb);
        bindingOf(this).enterRoomPanel.getSwitchButton1().setTrackResource(R.drawable.common_shape_sw_track);

        bindingOf(this).enterRoomPanel.getSwitchButton2().setThumbResource(R.drawable.common_shape_sw_thumb);
        bindingOf(this).enterRoomPanel.getSwitchButton2().setTrackResource(R.drawable.common_shape_sw_track);

        bindingOf(this).enterRoomPanel.getSwitchButton3().setThumbResource(R.drawable.common_shape_sw_thumb);
        bindingOf(this).enterRoomPanel.getSwitchButton3().setTrackResource(R.drawable.common_shape_sw_track);

        // setChecked on a SwitchCompat calls the attached OnCheckedChangeListener whenever the
        // state changes, so any switch update the observer makes after this point also reaches
        // these listeners.
        privacyBinding.enterRoomPanel.getSwitchButton1().setOnCheckedChangeListener(new PrivacySwitchOneListener(this));
        privacyBinding.enterRoomPanel.getSwitchButton2().setOnCheckedChangeListener(new PrivacySwitchTwoListener(this));
        privacyBinding.enterRoomPanel.getSwitchButton3().setOnCheckedChangeListener(new PrivacySwitchListener(this));

        ImageView privacyContent = privacyBinding.privacyContent;
        ViewUtils.setOnClick(privacyContent, new OpenPrivacyPolicyAction(this));

        // -1 is the ARGB int 0xFFFFFFFF, opaque white, so the image is tinted white.
        privacyContent.setColorFilter(-1);
    }

    @Override
    public final void observeData() {
        // observe ties the observer to this activity's lifecycle: it gets values only while the
        // activity is at least started, receives the latest value on becoming active, and is
        // removed when the activity is destroyed.
        LiveData settingList = getSettingsViewModel().settingList;
        final class ProfileFlagObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                // A null value leaves every switch as it is.
                if (null != o) {
                    List<SettingBean> list = (List<SettingBean>) o;
                    PrivacySettingActivity activity = PrivacySettingActivity.this;
                    // An empty list resets all three switches to unchecked.
                    if (list.isEmpty()) {
                        bindingOf(activity).enterRoomPanel.getSwitchButton1().setChecked(false);
                        bindingOf(activity).enterRoomPanel.getSwitchButton2().setChecked(false);
                        bindingOf(activity).enterRoomPanel.getSwitchButton3().setChecked(false);
                    } else {
                        // Switches whose flag is absent from the list keep their state, and if a
                        // flag appears twice the later entry wins; e.g. entries with flags 12 and
                        // 99 update only the second switch, setting it to toBoolean of the first
                        // entry's setting_flag.
                        for (SettingBean setting : list) {
                            SwitchCompat switchButton = null;
                            // Profile flags 10, 12 and 13 drive the three switches; others are ignored.
                            switch (setting.getProfile_flag()) {
                                case 10:
                                    switchButton = bindingOf(activity).enterRoomPanel.getSwitchButton1();
                                    break;
                                case 12:
                                    switchButton = bindingOf(activity).enterRoomPanel.getSwitchButton2();
                                    break;
                                case 13:
                                    switchButton = bindingOf(activity).enterRoomPanel.getSwitchButton3();
                                    break;
                                default:
                            }
                            if (null != switchButton) {
                                switchButton.setChecked(ExtraFunctionKt.toBoolean(setting.getSetting_flag()));
                            }
                        }
                    }
                }
                // Function1 needs a return value, so the observer returns Unit.
                return Unit.INSTANCE;
            }

            public ProfileFlagObserver() {
                // Arity 1 matches Function1's single argument.
                super(1);
            }
        }
        ProfileFlagObserver observer = new ProfileFlagObserver();
        settingList.observe(this, new FunctionObserver(1, observer));
    }

    @Override
    public final void loadData() {
        // Launched in viewModelScope, so the coroutine outlives a configuration change of this
        // activity and is cancelled when the view model is cleared; CoroutineStart.DEFAULT
        // schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getSettingsViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsAction(getSettingsViewModel(), null));
    }

    /** Supplies the activity's default view-model factory. */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelFactoryProvider(ComponentActivity activity) {
            // Arity 0 matches Function0's no-argument invoke.
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /** Supplies the activity's view-model store. */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            // Read at invoke time, when ViewModelLazy first builds the view model.
            return activity.getViewModelStore();
        }
    }

    /** Supplies the activity's default view-model creation extras. */
    public static final class ViewModelExtrasProvider extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelExtrasProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }
}
