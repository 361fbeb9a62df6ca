/*
 * Lists the moments of the user whose personal home page is shown. initData takes the user id from
 * the host activity, which the pager adapter must set first, and closes the screen when no id is
 * known. showLoading shows the state layout's loading view, then loads moments through the square
 * view model, twenty per page, for that user.
 */
package app.user;

import com.drake.statelayout.StateLayout;
import com.star.cosmo.main.user.PersonalHomePageActivity;
import com.star.cosmo.square.data.MomentListParam;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import app.square.BaseListFragment;
import app.square.LoadMomentsRequest;
import app.ui.binding2.RefreshListBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PersonalMomentsFragment extends BaseListFragment {
   public static final int TAB_INDEX = 0;
   public PersonalHomePageActivity personalHomePageActivity;
   /**
    * -1 means no user id yet; initData replaces it with the activity's value.
    */
   public int userId = -1;

   @Override
   public final void initData() {
      PersonalHomePageActivity activity = this.personalHomePageActivity;
      if (activity == null) {
         Intrinsics.throwUninitializedPropertyAccessException("personalHomePageActivity");
         throw null;
      }
      this.userId = activity.getPageUserId();
      // An id of -1 from the activity finishes the host activity and skips marking the adapter as
      // a personal page.
      if (this.userId == -1) {
         this.requireActivity().finish();
         return;
      }
      this.getMomentAdapter().isPersonalPage = true;
   }

   @Override
   public final void onFirstVisible() {
   }

   @Override
   public final void showLoading() {
      StateLayout stateLayout = ((RefreshListBinding) this.binding).stateLayout;
      stateLayout.showLoading();
      this.loadMoments();
   }

   @Override
   public final void loadMoments() {
      SquareRecommondViewModel viewModel = this.getViewModel();
      MomentListParam param = new MomentListParam(this.page, 20, this.userId);
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMomentsRequest(viewModel, param, null));
   }
}
