/*
 * Reads the tapped row's contributor from the adapter's data and opens the card for that user's
 * id.
 */
package app.room.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.star.cosmo.room.bean.ContributeList;

import app.userdata.UserDataManager;
import card.UserCardLauncher;
import kotlin.collections.CollectionsKt;

/** A tap on a score contributor opens their card. */
public final class ScoreItemClickListener implements OnItemClickListener {
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The adapter's data must hold Contributor items, or the cast throws.
        ContributeList.Contributor item = (ContributeList.Contributor) adapter.getData().get(position);
        // A numeric id of 42 becomes "42".
        String userId = String.valueOf(item.getUser_id());
        // The card's user list holds only this one user.
        UserCardLauncher.show(userId, UserDataManager.Companion.getInstance(), CollectionsKt.listOf(userId), false);
    }
}
