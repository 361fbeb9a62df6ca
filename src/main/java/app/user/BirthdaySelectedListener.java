/*
 * Handles the time chosen in the birthday picker. It splits the epoch milliseconds into a
 * month-day string and a year and stores both on the first-login activity. It then fills the
 * birthday label and zodiac text and refreshes the view.
 */
package app.user;

import android.view.View;
import android.widget.TextView;

import com.star.cosmo.common.ktx.MainKt;
import com.star.cosmo.main.user.FirstLoginInfoSelectActivity;

import java.util.Date;

import app.mainbinding.FirstLoginInfoBinding;
import app.time.DateUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BirthdaySelectedListener extends Lambda implements Function1 {
   public final FirstLoginInfoSelectActivity activity;

   public BirthdaySelectedListener(FirstLoginInfoSelectActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object it) {
      // The argument arrives as a boxed number of epoch milliseconds; both formatted parts come
      // from the same Date value.
      long millis = ((Number) it).longValue();
      String moth = DateUtils.formatter("MMdd").format(new Date(millis));
      String year = DateUtils.formatter("yyyy").format(new Date(millis));
      FirstLoginInfoSelectActivity activity = this.activity;
      activity.birthday = moth;
      // The pair's first and second values are later read as numbers and used as month and day,
      // both for the label and for DateUtils.zodiac.
      Pair monthAndDay = MainKt.birthday(moth);
      activity.birthYear = Integer.parseInt(year);
      activity.birthdayHolder = monthAndDay;
      TextView birthdayText = ((FirstLoginInfoBinding) activity.getBinding()).birthdayText;
      String month = String.valueOf(monthAndDay.getFirst());
      Object day = monthAndDay.getSecond();
      birthdayText.setText(year + "年       " + month + "月         " + day + "日");
      String zodiac = DateUtils.zodiac(((Number) monthAndDay.getFirst()).intValue(), ((Number) day).intValue());
      ((FirstLoginInfoBinding) activity.getBinding()).zodiac.setText(zodiac);
      View zodiacView = ((FirstLoginInfoBinding) activity.getBinding()).zodiac;
      // 0 is View.VISIBLE; the zodiac view is shown after its text has been set.
      zodiacView.setVisibility(0);
      activity.refreshView();
      return Unit.INSTANCE;
   }
}
