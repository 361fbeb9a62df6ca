package bf

import com.star.cosmo.business.ui.BusinessViewModel
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** Loads the noble ranks and the user's own state into [BusinessViewModel.nobleGrade]; a failure keeps the last. */
class LoadNobleGradeBlock(private val viewModel: BusinessViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.api.getNobleGrade(viewModel.body(JSONObject()))
            // Only code 200 with data posts; any other code or an exception leaves nobleGrade at
            // its last value.
            if (response.code == 200 && response.data != null) viewModel.nobleGrade.postValue(response.data)
        } catch (e: Exception) {
            // The error is printed only; nothing is posted.
            e.printStackTrace()
        }
    }
}
