/*
 * Acts on the option chosen from the relationship detail screen's option list. Type 0 opens a
 * confirmation dialog wired to RemoveConfirmListener, and type 1 one wired to
 * RelieveConfirmListener. Both dialogs show the partner's nickname, avatar and a remaining-days
 * subtitle; any other type does nothing.
 */
package app.user;

import com.star.cosmo.main.user.RelationshipDetailActivity;

import java.util.List;

import app.dialog.ActionDialog;
import app.common.flow.OptionListDialog;
import app.text.StringUtils;

public final class RelationshipActionListener implements OptionListDialog.OnOptionSelectedListener {
   public final RelationshipDetailActivity activity;

   public RelationshipActionListener(RelationshipDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onRelationOptionSelected(int type, List<String> imgList) {
      RelationshipDetailActivity activity = this.activity;
      if (type == 0) {
         // The factory call passes 3 as its last argument. The type 1 branch instead builds the
         // dialog by hand so it can also set mode 1 and the current relation type.
         ActionDialog.Companion.create(activity.getNickName(), activity.getAvatar(), StringUtils.format("剩余", RelationshipDetailActivity.formatRemainDays(activity.getEndTime())), activity.getRelationUserId(), new RemoveConfirmListener(activity), 3).show(activity.getSupportFragmentManager(), "dialog");
      }

      if (type == 1) {
         String name = activity.getNickName();
         String avatar = activity.getAvatar();
         String subtitle = StringUtils.format("剩余", RelationshipDetailActivity.formatRemainDays(activity.getEndTime()));
         int relationId = activity.getRelationUserId();
         RelieveConfirmListener listener = new RelieveConfirmListener(activity);
         Integer mode = 1;
         // The relation type is read from the activity's holder and unboxed, so it must hold a
         // number before this option is chosen.
         Integer relationType = ((Number) activity.relationType.getValue()).intValue();
         ActionDialog dialog = new ActionDialog();
         dialog.name = name;
         dialog.avatar = avatar;
         dialog.subtitle = subtitle;
         dialog.relationId = relationId;
         dialog.relationType = relationType;
         dialog.mode = mode;
         dialog.listener = listener;
         dialog.show(activity.getSupportFragmentManager(), "dialog");
      }

   }
}
