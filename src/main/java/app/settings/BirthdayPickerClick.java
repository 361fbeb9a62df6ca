/*
 * Opens a date picker for the profile birthday, preselected with the user's stored birth date, and
 * passes the picked date to a BirthdayPickedAction built for the same activity. The invoke
 * argument is ignored, and userInfo must be non-null.
 */
package app.settings;

import android.graphics.Color;

import com.star.cosmo.mine.ui.settings.EditPersonalProfileActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.picker.DatePickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BirthdayPickerClick extends Lambda implements Function1 {
    public final EditPersonalProfileActivity activity;

    public BirthdayPickerClick(EditPersonalProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        EditPersonalProfileActivity activity = this.activity;
        int year = activity.userInfo.getYear();
        // The year is put in front of the stored birthday string, and the joined text must match
        // yyyyMMdd to parse. For example, year 1995 and birthday 0612 give 19950612.
        String birthday = year + activity.userInfo.getBirthday();
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // This fixed time is the preselection when parsing throws. A null parse result gives 0
        // instead.
        long defaultTime = 946656000000L;
        try {
            Date parse = dateFormat.parse(birthday);
            defaultTime = parse != null ? parse.getTime() : 0L;
        } catch (Exception unused) {
            // an unparsable birthday keeps the fallback time
        }
        DatePickerDialog.Builder builder = DatePickerDialog.Companion.builder(activity);
        builder.style = 0;
        builder.title = "";
        builder.showTodayButton = false;
        builder.displayTypes = new int[]{0, 1, 2};
        builder.showDateLabel = false;
        builder.labelMode = 0;
        builder.themeColor = Color.parseColor("#FF033D4E");
        builder.defaultMillis = defaultTime;
        // The current moment is the latest selectable date, so no future birthday can be picked.
        builder.maxTime = System.currentTimeMillis();
        builder.onChoose = new BirthdayPickedAction(activity);
        builder.confirmText = "确定";
        new DatePickerDialog(builder.context, builder).show();
        return Unit.INSTANCE;
    }
}
