/*
 * Turns a picked birthday, given in epoch milliseconds, into a profile update. It formats the
 * month-day and the year separately and sends both through the activity's view model.
 */
package app.settings;

import com.star.cosmo.mine.bean.UpdateUserInfoParam;
import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.util.Date;

import app.time.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BirthdayPickedAction extends Lambda implements Function1 {

    public final EditPersonalProfileActivity activity;

    public BirthdayPickedAction(EditPersonalProfileActivity editPersonalProfileActivity) {
        super(1);
        this.activity = editPersonalProfileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        Date date = new Date(longValue);
        // MMdd zero-pads both parts, so month 3 and day 7 become "0307", which goes into the
        // second parameter slot.
        String format = DateUtils.formatter("MMdd").format(date);
        Date date2 = new Date(longValue);
        String format2 = DateUtils.formatter("yyyy").format(date2);
        Intrinsics.checkNotNullExpressionValue(format2, "year");
        Intrinsics.checkNotNullExpressionValue(format, "moth");
        EditPersonalProfileActivity editPersonalProfileActivity = this.activity;
        // Only the second (month-day) and last (year as Integer) fields are filled. parseInt
        // throws NumberFormatException if the year text is not all digits.
        UpdateUserInfoParam param = new UpdateUserInfoParam(null, format, null, null, null, null, null, null, null, null,
                null, Integer.valueOf(Integer.parseInt(format2)));
        editPersonalProfileActivity.getViewModel().updateUserInfo(param);
        return Unit.INSTANCE;
    }
}
