/*
 * Turns a Pair into a background apply task. The pair's first value is an action code and its
 * second a ForceRemoveRelation. Code 1 builds a HandleApplyTask with code 1 and a
 * RelationRemoveCallback, and any other code builds one with code 2 and a RelationRejectCallback.
 * Both callbacks receive the pair, and the task is launched in the view model's scope.
 */
package app.ui.message;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.star.cosmo.common.db.ForceRemoveRelation;
import com.star.cosmo.message.ui.interaction.SystemMessageViewModel;
import com.star.cosmo.message.ui.system.SystemMessageActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.Pair;

import yg.HandleApplyTask;

public final class SystemMessageApplyHandler extends Lambda implements Function1 {
    public final SystemMessageActivity activity;

    public SystemMessageApplyHandler(SystemMessageActivity systemMessageActivity) {
        super(1);
        this.activity = systemMessageActivity;
    }

    @Override
    public final Object invoke(Object o) {
        Pair holder = (Pair) o;
        // The cast above lets a null through, so this check is what rejects it, reporting the
        // parameter as it.
        Intrinsics.checkNotNullParameter(holder, "it");
        // first must be a Number and second a ForceRemoveRelation, or the casts throw
        // ClassCastException.
        int action = ((Number) holder.getFirst()).intValue();
        SystemMessageActivity activity = this.activity;
        Object item = holder.getSecond();
        SystemMessageViewModel model;
        HandleApplyTask task;
        if (action == 1) {
            model = activity.getViewModel();
            int applyId = ((ForceRemoveRelation) item).getApply_id();
            RelationRemoveCallback callback = new RelationRemoveCallback(activity, holder);
            task = new HandleApplyTask(model, applyId, 1, callback, null);
        } else {
            model = activity.getViewModel();
            int applyId = ((ForceRemoveRelation) item).getApply_id();
            RelationRejectCallback callback = new RelationRejectCallback(activity, holder);
            task = new HandleApplyTask(model, applyId, 2, callback, null);
        }
        // viewModelScope is cancelled when the view model is cleared, so the task stops with it;
        // invoke returns at once without waiting for the task.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
