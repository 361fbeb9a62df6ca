/*
 * Builds and shows a date picker for choosing a birthday on the first-login info screen. The
 * picker is bounded by two fixed dates, and the chosen time goes to BirthdaySelectedListener.
 */
package app.user;

import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;

import app.picker.DatePickerDialog;
import app.time.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BirthdayPickerClickListener extends Lambda implements Function1 {
   public final FirstLoginInfoSelectActivity activity;

   public BirthdayPickerClickListener(FirstLoginInfoSelectActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object it) {
      FirstLoginInfoSelectActivity activity = this.activity;
      DatePickerDialog.Builder builder = DatePickerDialog.Companion.builder(activity);
      builder.style = 0;
      builder.title = "";
      builder.showTodayButton = false;
      builder.displayTypes = new int[]{0, 1, 2};
      builder.showDateLabel = false;
      builder.themeColor = -16777216;
      builder.labelMode = 0;
      // Both bounds are parsed with the same yyyy-MM-dd pattern, so the picker offers only dates
      // from the first to the second.
      builder.minTime = DateUtils.parse("1996-01-01", "yyyy-MM-dd");
      builder.maxTime = DateUtils.parse("2023-01-01", "yyyy-MM-dd");
      builder.onChoose = new BirthdaySelectedListener(activity);
      builder.confirmText = "确定";
      new DatePickerDialog(builder.context, builder).show();
      // This runs right after show() returns, before any date is picked; the selection listener
      // calls refreshView again once a date arrives.
      activity.refreshView();
      return Unit.INSTANCE;
   }
}
