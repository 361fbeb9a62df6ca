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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.star.cosmo.room.bean.LoudSpeakerFreeBean;

import java.util.ArrayList;

import clicks.ClickDispatcher;
import collection.ArrayUtils;
import listeners.PrimaryClickListener;
import listeners.SecondaryClickListener;
import room.adapter.LoudSpeakerPagerAdapter;
import symeili.top.aowu.R;
import tabconfig.TabTitleStrategy;
import windowutil.WindowHelper;

public final class LoudSpeakerDialog extends DialogFragment {

    public LoudSpeakerFreeBean broadcastInfo;

    public RoomCommonRepository helper;

    public final vl.k_2 pageAdapter$delegate = vl.e_2.b(new LoadingDialogLambda(this));

    public final LoudSpeakerPageCallback pageCallback = new LoudSpeakerPageCallback(this);

    public static final ArrayList<String> tabTitles = ArrayUtils.arrayListOf(new String[]{"", ""});

    public String selectedText = "";
    public final int type;

    public TabLayout tabLayout;

    public TextView tvCancel;

    public TextView tvDiamond;

    public TextView tvFree;

    public TextView tvSend;

    public ViewPager2 viewPager;

    public LoudSpeakerDialog(int type) {
        this.type = type;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Window window;
        jm.k_2.f(layoutInflater, "inflater");
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.requestWindowFeature(1);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null && (window = dialog3.getWindow()) != null) {
            WindowHelper.configure(0, window);
        }
        View inflate = layoutInflater.inflate(R.layout.room_dialog_loud_speaker, (ViewGroup) null);
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.tabLayout);
        this.viewPager = (ViewPager2) inflate.findViewById(R.id.viewPager);
        View findViewById = inflate.findViewById(R.id.tv_cancel);
        jm.k_2.e(findViewById, "view.findViewById(R.id.tv_cancel)");
        this.tvCancel = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.tv_send);
        jm.k_2.e(findViewById2, "view.findViewById(R.id.tv_send)");
        this.tvSend = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.tv_free);
        jm.k_2.e(findViewById3, "view.findViewById(R.id.tv_free)");
        this.tvFree = (TextView) findViewById3;
        View findViewById4 = inflate.findViewById(R.id.tv_diamond);
        jm.k_2.e(findViewById4, "view.findViewById(R.id.tv_diamond)");
        this.tvDiamond = (TextView) findViewById4;
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(this.pageCallback);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        jm.k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        Context requireContext = requireContext();
        jm.k_2.e(requireContext, "requireContext()");
        this.helper = new RoomCommonRepository(requireContext);
        androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(this), null, 0, new LoudSpeakerInfoCoroutine(this, null), 3);
        androidx.lifecycle.k_2.g(androidx.lifecycle.d0_2.e(this), null, 0, new LoudSpeakerBroadcastKvLoader(this, null), 3);
        ViewPager2 viewPager2 = this.viewPager;
        ViewGroup.LayoutParams layoutParams = viewPager2 != null ? viewPager2.getLayoutParams() : null;
        if (layoutParams != null) {
            layoutParams.width = d5.w_2.b() - 150;
        }
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 != null) {
            viewPager22.registerOnPageChangeCallback(this.pageCallback);
        }
        FragmentActivity activity = getActivity();
        LoudSpeakerPagerAdapter pagerAdapter;
        if (activity != null) {
            // stores the text picked on a page
            final class SelectedTextCallback extends jm.l_2 implements im.l_2 {
                SelectedTextCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    String str = (String) obj;
                    jm.k_2.f(str, "str");
                    LoudSpeakerDialog.this.selectedText = str;
                    return vl.p_2.a;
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
                new TabLayoutMediator(tabLayout, viewPager24, new TabTitleStrategy(1)).attach();
            }
        }
        TextView textView = this.tvCancel;
        if (textView == null) {
            jm.k_2.m("tvCancel");
            throw null;
        }
        textView.setOnClickListener(new ClickDispatcher(this, 2));
        TextView textView2 = this.tvSend;
        if (textView2 == null) {
            jm.k_2.m("tvSend");
            throw null;
        }
        textView2.setOnClickListener(new PrimaryClickListener(this, 2));
        TextView textView3 = this.tvDiamond;
        if (textView3 == null) {
            jm.k_2.m("tvDiamond");
            throw null;
        }
        textView3.setOnClickListener(new SecondaryClickListener(this, 2));
    }
}
