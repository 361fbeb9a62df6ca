/*
 * A dialog fragment for sending a loud speaker broadcast, with a two-page pager under a tab strip.
 * onCreateView inflates the layout and looks up the views. onViewCreated then builds the
 * repository, launches two lifecycle-scoped loads and registers the page callback. It also
 * installs the pager adapter and tab mediator, and wires the cancel, send and diamond clicks. The
 * page callback and the adapter's text callback share selectedText with the dialog: each page
 * change clears it, and whatever a page reports replaces it. broadcastInfo feeds the free count
 * label.
 */
package app.room.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.common.ktx.LoadingWeakReference;
import com.star.cosmo.room.bean.LoudSpeakerFreeBean;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import clicks.ClickDispatcher;
import listeners.PrimaryClickListener;
import listeners.SecondaryClickListener;
import room.adapter.LoudSpeakerPagerAdapter;
import symeili.top.aowu.R;
import tabconfig.TabTitleStrategy;
import windowutil.WindowHelper;

public final class LoudSpeakerDialog extends DialogFragment {

    /**
     * Null until assigned; while it is null, page changes leave tvFree untouched.
     */
    public LoudSpeakerFreeBean broadcastInfo;

    /**
     * Built from the fragment context in onViewCreated and null before that.
     */
    public RoomCommonRepository helper;

    /**
     * Created only on first access, by a lambda that holds this dialog.
     */
    public final Lazy<LoadingWeakReference> pageAdapter$delegate = LazyKt.lazy(new LoadingDialogLambda(this));

    /**
     * A single instance, so the object registered in onViewCreated is the same one unregistered in
     * onDestroy.
     */
    public final LoudSpeakerPageCallback pageCallback = new LoudSpeakerPageCallback(this);

    /**
     * Static, so every instance shares this two-entry list.
     */
    public static final ArrayList<String> tabTitles = CollectionsKt.arrayListOf(new String[]{"", ""});

    /**
     * The text chosen on the current page; every page change resets it to empty.
     */
    public String selectedText = "";
    public final int type;

    /**
     * Nullable views filled in onCreateView; tabLayout and viewPager are null-checked at each use.
     */
    public TabLayout tabLayout;

    /**
     * Reading tvCancel, tvSend, tvFree or tvDiamond before onCreateView assigns them throws.
     */
    public TextView tvCancel;

    public TextView tvDiamond;

    public TextView tvFree;

    public TextView tvSend;

    public ViewPager2 viewPager;

    /**
     * Stored only; no shown code reads type.
     */
    public LoudSpeakerDialog(int type) {
        this.type = type;
    }

    /** As the system recreates the dialog (a turned screen, a restored process); nothing reads [type]. */
    public LoudSpeakerDialog() {
        this(0);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before content is set,
            // hence before inflation.
            dialog2.requestWindowFeature(1);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            // Both window steps are skipped when getDialog() returns null.
            WindowHelper.configure(0, window);
        }
        // Inflated without a parent, so the layout root's own layout params are not applied.
        View inflate = layoutInflater.inflate(R.layout.room_dialog_loud_speaker, (ViewGroup) null);
        // tabLayout and viewPager are not checked; a missing id leaves them null, and the later
        // steps that need them are skipped.
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.viewPager);
        View findViewById = inflate.findViewById(R.id.tv_cancel);
        // The four text views are required, and a missing id throws here.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
        this.tvCancel = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.tv_send);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_send)");
        this.tvSend = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tv_free);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_free)");
        this.tvFree = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.tv_diamond);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_diamond)");
        this.tvDiamond = (TextView) findViewById4;
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the callback added in onViewCreated so the pager stops calling into this
        // dialog after it is destroyed.
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(this.pageCallback);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The repository needs a context, so it is built here rather than in the constructor.
        this.helper = new RoomCommonRepository(requireContext);
        // Both jobs belong to the fragment's lifecycle scope and are cancelled when the fragment
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoudSpeakerInfoCoroutine(this, null));
        // The second load wraps LoudSpeakerBroadcastKvLoader in a lambda that ignores the scope
        // and passes only the continuation.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoudSpeakerBroadcastKvLoader(this).invoke(continuation));
        ViewPager2 viewPager2 = this.viewPager;
        ViewGroup.LayoutParams layoutParams = viewPager2 != null ? viewPager2.getLayoutParams() : null;
        if (layoutParams != null) {
            // The pager is 150 px narrower than the screen; on a 1080 px screen, it gets 1080 -
            // 150 = 930 px.
            layoutParams.width = ScreenUtils.getScreenWidth() - 150;
        }
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 != null) {
            viewPager22.registerOnPageChangeCallback(this.pageCallback);
        }
        FragmentActivity activity = getActivity();
        LoudSpeakerPagerAdapter pagerAdapter;
        // With no activity there is no adapter, so the pager is given null and shows no pages.
        if (activity != null) {
            // stores the text picked on a page
            final class SelectedTextCallback extends Lambda<Unit> implements Function1<Object, Unit> {
                SelectedTextCallback() {
                    super(1);
                }

                @Override
                public final Unit invoke(Object obj) {
                    String str = (String) obj;
                    Intrinsics.checkNotNullParameter(str, "str");
                    // Each report from a page overwrites selectedText until the next page change
                    // clears it.
                    LoudSpeakerDialog.this.selectedText = str;
                    return Unit.INSTANCE;
                }
            }
            pagerAdapter = new LoudSpeakerPagerAdapter(activity, new SelectedTextCallback());
        } else {
            pagerAdapter = null;
        }
        ViewPager2 viewPager23 = this.viewPager;
        if (viewPager23 != null) {
            viewPager23.setAdapter(pagerAdapter);
        }
        ViewPager2 viewPager24 = this.viewPager;
        if (viewPager24 != null) {
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout != null) {
                // Tabs are linked to pages only when both the tab strip and the pager exist, with
                // titles from TabTitleStrategy(1).
                new TabLayoutMediator(tabLayout, viewPager24, new TabTitleStrategy(1)).attach();
            }
        }
        TextView textView = this.tvCancel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCancel");
            throw null;
        }
        // Each listener receives this dialog and the case number 2; tvFree gets no listener.
        textView.setOnClickListener(new ClickDispatcher(this, 2));
        TextView textView2 = this.tvSend;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvSend");
            throw null;
        }
        textView2.setOnClickListener(new PrimaryClickListener(this, 2));
        TextView textView3 = this.tvDiamond;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvDiamond");
            throw null;
        }
        textView3.setOnClickListener(new SecondaryClickListener(this, 2));
    }
}
