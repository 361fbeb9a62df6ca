package app.ui.message;

import androidx.lifecycle.d1_2;

import com.star.cosmo.common.db.ForceRemoveRelation;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.message.ui.system.SystemMessageActivity;

import im.Function1;

import jm.Intrinsics;
import jm.Lambda;

import vl.Unit;
import vl.h_2;

import yg.HandleApplyTask;

/**
 * Handles the accept or refuse action on a force-remove apply item from the system message list.
 */
public final class SystemMessageApplyHandler extends Lambda implements Function1 {
    public final SystemMessageActivity activity;

    public SystemMessageApplyHandler(SystemMessageActivity systemMessageActivity) {
        super(1);
        this.activity = systemMessageActivity;
    }

    @Override
    public final Object invoke(Object o) {
        h_2 holder = (h_2) o;
        Intrinsics.f(holder, "it");
        // The pair's first value is the action: 1 means accept, and any other value means refuse,
        // sent as code 2.
        int action = ((Number) holder.b).intValue();
        SystemMessageActivity activity = this.activity;
        // The item is assumed to be a ForceRemoveRelation; any other type throws
        // ClassCastException.
        Object item = holder.c;
        SystemMessageViewModel model;
        HandleApplyTask task;
        if (action == 1) {
            model = activity.getViewModel();
            int applyId = ((ForceRemoveRelation) item).getApply_id();
            ApplyAcceptCallback callback = new ApplyAcceptCallback(activity, holder);
            task = new HandleApplyTask(model, applyId, 1, callback, null);
        } else {
            model = activity.getViewModel();
            int applyId = ((ForceRemoveRelation) item).getApply_id();
            ApplyRefuseCallback callback = new ApplyRefuseCallback(activity, holder);
            task = new HandleApplyTask(model, applyId, 2, callback, null);
        }
        // Launches the task in the view model's coroutine scope, so it is cancelled when the view
        // model is cleared.
        d1_2.a(model, task);
        return Unit.INSTANCE;
    }
}
