package app.settings;

import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.Date;

import app.time.DateFormatUtils;

/**
 * Turns a picked birthday, given in epoch milliseconds, into a month-day string and a year number,
 * then sends both as a profile update.
 */
public final class BirthdayPickedAction extends jm.l_2 implements im.l_2 {

    public final EditPersonalProfileActivity activity;

    public BirthdayPickedAction(EditPersonalProfileActivity editPersonalProfileActivity) {
        super(1);
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        Date date = new Date(longValue);
        // For example, a date on 7 March 1995 gives "0307" and the year 1995.
        String format = DateFormatUtils.getDateFormat("MMdd").format(date);
        Date date2 = new Date(longValue);
        // Formatting with "yyyy" always gives digits, so the parseInt below does not fail.
        String format2 = DateFormatUtils.getDateFormat("yyyy").format(date2);
        jm.k_2.e(format2, "year");
        jm.k_2.e(format, "moth");
        int i = EditPersonalProfileActivity.DEFAULT_INDEX;
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        UpdateUserInfoParam param = new UpdateUserInfoParam(null, format, null, null, null, null, null, null, null, null,
                null, Integer.valueOf(Integer.parseInt(format2)), 2045, null);
        editPersonalProfileActivity.getViewModel().updateUserInfo(param);
        return vl.p_2.a;
    }
}
