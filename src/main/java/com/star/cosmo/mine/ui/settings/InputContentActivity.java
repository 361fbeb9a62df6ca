/*
 * Shows a one-field text editor whose field is prefilled from the "extraCommon" intent extra,
 * capped at getMaxLength characters, and wired to a save action, a text watcher and a toolbar back
 * button. inflateBinding builds a MineInputContentBinding, and setupView and loadData read it back
 * through getBinding with a cast, so they rely on that layout's views. Subclasses adjust the
 * screen through getMaxLength and configureViews, both used by setupView, and configureViews runs
 * last.
 */
package com.star.cosmo.mine.ui.settings;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import app.common.flow.BaseActivity;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;

import ui.binding.MineInputContentBinding;

import pe.ViewUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Lambda;

import app.settings.DispatchingClickListener;
import app.settings.InputContentConfirmAction;
import settings.InputContentTextWatcher;

import symeili.top.aowu.R;


@Route(path = "/module_mine/InputContentActivity")
public class InputContentActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Empty hook run as setupView's last step, so a subclass's view changes come after the base
     * wiring.
     */
    public void configureViews() {
    }

    /**
     * Default cap of 9 characters; setupView reads it once to build the LengthFilter.
     */
    public int getMaxLength() {
        return 9;
    }

    @Override
    public final void observeData() {
    }

    @Override
    public final void loadData() {
        // A missing extra gives null, which is mapped to an empty string so the field starts
        // blank.
        String extraCommon = getIntent().getStringExtra("extraCommon");
        ((MineInputContentBinding) getBinding()).inputContent.setText(null == extraCommon ? "" : extraCommon);
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent and left unattached; the root must be a LinearLayoutCompat for
        // the cast in the binding constructor.
        View view = getLayoutInflater().inflate(R.layout.mine_activity_input_content, null, false);
        // id tracks the view being looked up, so a failed lookup names the first missing view;
        // e.g. a layout without save reaches the throw with id = R.id.save.
        int id = R.id.inputContent;
        AppCompatEditText inputContent = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.inputContent);
        if (inputContent != null) {
            id = R.id.numberTag;
            TextView numberTag = (TextView) ViewBindings.findChildViewById(view, R.id.numberTag);
            if (numberTag != null) {
                id = R.id.save;
                TextView save = (TextView) ViewBindings.findChildViewById(view, R.id.save);
                if (save != null) {
                    id = R.id.title;
                    // title must exist but is not stored in the binding; IntroduceInputActivity
                    // finds it with findViewById.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.title) != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            return new MineInputContentBinding((LinearLayoutCompat) view, inputContent, numberTag, save, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupView(ViewBinding binding) {
        MineInputContentBinding inputBinding = (MineInputContentBinding) binding;
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.common_033D4E);
        immersionBar.statusBarDarkFont(false);
        immersionBar.fitsSystemWindows(true);
        immersionBar.init();

        Toolbar toolbar = ((MineInputContentBinding) getBinding()).toolbar;
        // Installed before getSupportActionBar so the bar read below is backed by this toolbar.
        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            // The default title is hidden, which leaves the layout's own title view as the shown
            // title.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(this, 0));

        ViewUtils.setOnClick(((MineInputContentBinding) getBinding()).save, new InputContentConfirmAction(this, inputBinding));

        InputContentTextWatcher watcher = new InputContentTextWatcher(this);
        ((MineInputContentBinding) getBinding()).inputContent.addTextChangedListener(watcher);
        ((MineInputContentBinding) getBinding()).inputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxLength())});

        configureViews();
    }

    public InputContentActivity() {
        // The view-model producers are built here but not kept.
        new ViewModelFactoryProvider(this);
        JvmClassMappingKt.getKotlinClass(SettingsViewModel.class);
        new ViewModelStoreProvider(this);
        new ViewModelExtrasProvider(this);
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
            // Read at invoke time, not when the provider is built.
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
