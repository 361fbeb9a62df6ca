/*
 * Runs after a relation is removed on the relation screen and reloads both the relation list and
 * the relation count for the screen's user. Each reload is a separate coroutine in the main view
 * model's scope. They run independently, may finish in either order, and are cancelled if that
 * view model is cleared.
 */
package app.user;

import com.star.cosmo.main.ui.MainViewModel;
import com.star.cosmo.main.user.RelationActivity;

import app.main.RefreshRelationCountRequest;
import app.main.RefreshRelationsRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RelationRemoveCallback extends Lambda implements Function1 {
   public final RelationActivity activity;

   public RelationRemoveCallback(RelationActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object it) {
      RelationActivity activity = this.activity;
      MainViewModel viewModel = activity.getMainViewModel();
      // The user id is read again for each request from the activity's current user info.
      int userId = activity.getUserInfo().getUserId();
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRelationsRequest(viewModel, userId, null));
      MainViewModel countViewModel = activity.getMainViewModel();
      int countUserId = activity.getUserInfo().getUserId();
      BuildersKt.launch(ViewModelKt.getViewModelScope(countViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshRelationCountRequest(countViewModel, countUserId, null));
      return Unit.INSTANCE;
   }
}
