/*
 * Builds one party sub-page per category in the given list, passing the category's id and service
 * type to it as fragment arguments.
 */
package adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.home.PartySubPageFragment;
import com.star.cosmo.home.bean.RoomCategoryBeanItem;

import java.util.List;

/**
 * Pages of the home party pager: one PartySubPageFragment per room category.
 */
public final class TabAdapter extends FragmentStateAdapter {
    private final List<RoomCategoryBeanItem> tabs;

    public TabAdapter(FragmentActivity activity, List<RoomCategoryBeanItem> tabs) {
        super(activity);
        // The list is held, not copied, and the page count follows its size.
        this.tabs = tabs;
    }

    @Override
    public Fragment createFragment(int position) {
        RoomCategoryBeanItem tab = tabs.get(position);
        // The values travel as arguments so the fragment can read them again after it is
        // recreated.
        Bundle arguments = new Bundle();
        arguments.putInt("categoryId", tab.getId());
        arguments.putInt("serviceType", tab.getService_type());
        PartySubPageFragment fragment = new PartySubPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }
}
