package room.create;

import com.star.cosmo.room.bean.RoomSettingBean;

import room.adapter.LiveCategoryAdapter;

/** The create-room page's category chips: the one picked is the new room's category. */
public final class CategorySelectListener implements LiveCategoryAdapter.CategoryListener {
    public final SeatListFragment fragment;

    public CategorySelectListener(SeatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCategorySelected(RoomSettingBean.RoomSetting.Category category) {
        // The view model is shared with the activity, so the pick outlives this page.
        fragment.getViewModel().setCategory(category);
    }
}
