/*
 * Dispatches a click on id the same way as the payment listener: id 0 calls target, an
 * im.Function1, with argument as a GiftMsg.TopBoss. Any other id hands target as a
 * PermissionActivity, argument as a Dialog and the clicked view to the static
 * PermissionActivity.a.
 */
package room.pk;

import android.app.Dialog;
import android.view.View;

import com.star.cosmo.room.bean.signalling.GiftMsg;
import com.tencent.qcloud.tuicore.permission.PermissionActivity;

import im.Function1;

// Shared click listener; id selects which action runs on click.
public final class SwitchClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;
    public final Object argument;

    public SwitchClickListener(Object target, int id, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                Function1 function1 = (Function1) this.target;
                GiftMsg.TopBoss topBoss = (GiftMsg.TopBoss) this.argument;
                function1.invoke(topBoss);
                return;
            default:
                // The tapped view is passed straight through, so the static handler receives the
                // exact view that fired the click.
                PermissionActivity.a((PermissionActivity) this.target, (Dialog) this.argument, view);
                return;
        }
    }
}
