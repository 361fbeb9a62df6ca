/*
 * Ties a fixed GiftMsg.TopBoss to a Kotlin Function1, so every click on the view calls the
 * function with that same TopBoss; both are set once at construction and the fields are final.
 */
package room.pk;

import android.view.View;

import com.star.cosmo.room.bean.signalling.GiftMsg;

import kotlin.jvm.functions.Function1;

public final class TopBossClickListener implements View.OnClickListener {
    public final Function1 function;
    public final GiftMsg.TopBoss topBoss;

    public TopBossClickListener(Function1 function1, GiftMsg.TopBoss topBoss) {
        this.function = function1;
        this.topBoss = topBoss;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.function.invoke(this.topBoss);
    }
}
