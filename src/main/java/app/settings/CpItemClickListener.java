package app.settings;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.room.bean.CpConfBean;

import app.room.dialog.CpSelectBottomSheet;

/** A tap on a CP kind of the CP picker: the kind goes to the picker's callback and the picker closes. */
public final class CpItemClickListener implements OnItemClickListener {
    private final CpSelectBottomSheet sheet;

    public CpItemClickListener(CpSelectBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The callback runs before dismiss(), while the sheet is still attached.
        sheet.onItemSelected.invoke((CpConfBean.CpConfBeanItem) adapter.getItem(position));
        sheet.dismiss();
    }
}
