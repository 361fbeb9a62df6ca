package square

import android.view.View
import androidx.lifecycle.viewModelScope
import app.ui.binding2.SearchPageBinding
import com.star.cosmo.square.ui.PublishPosterActivity
import com.star.cosmo.square.ui.PublishPosterViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import publish.PublishDraft
import toast.ToastUtils

/**
 * The publish button: once every picked file is uploaded, the text and the files' addresses go out
 * as a moment ([PublishPosterViewModel.publishResult] gets the reply, or the error); a moment needs
 * a text or a picture.
 */
class PublishClickListener(val binding: SearchPageBinding, val activity: PublishPosterActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // canPublish false means uploads are still running; the tap only shows a toast.
        if (!activity.canPublish) {
            ToastUtils.show("文件上传中，请稍候")
            return
        }
        val content = binding.editText.text.toString().trim()
        // Skips the add entry and any entry whose upload left no address, so only uploaded files
        // are sent.
        val urls = activity.localImagesAdapter.data.filter { !it.isAddButton && it.remoteUrl.isNotEmpty() }.map { it.remoteUrl }
        if (content.isEmpty() && urls.isEmpty()) {
            ToastUtils.show("请输入内容或选择图片")
            return
        }
        activity.loadingDialog.show()
        val model = activity.viewModel.value as PublishPosterViewModel
        val draft = PublishDraft(content, urls)
        model.draft = draft
        // Flow errors are posted to publishResult as well, so its observer gets either a response
        // or a Throwable.
        model.viewModelScope.launch {
            model.repository.publish(draft)
                .catch { model.publishResult.postValue(it) }
                .collect { model.publishResult.postValue(it) }
        }
    }
}
