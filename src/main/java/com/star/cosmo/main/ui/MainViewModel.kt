package com.star.cosmo.main.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.couple.repo.MainRepository
import com.star.cosmo.main.bean.Relationships
import kotlinx.coroutines.launch
import org.json.JSONObject

/** View model of the main tab host (the tabs keep their own state) and of RelationActivity's relations. */
class MainViewModel(@JvmField val repository: MainRepository) : BaseViewModel() {
    /** The relations the user of RelationActivity shows. */
    @JvmField val relations = MutableLiveData<List<Relationships.Relationship>>()
    /** The signed-in user's relations with that user. */
    @JvmField val sharedRelations = MutableLiveData<List<Relationships.Relationship>>()
    /** Why a load failed. */
    @JvmField val message = MutableLiveData<String>()

    /** Ends the relation [relationId] with [userId], by application or by [force]; [done] gets null once done, else why not. */
    fun removeRelation(userId: Int, relationId: Int, force: Boolean, done: (String?) -> Unit) {
        // viewModelScope runs on the main thread, so done is called there and may touch views.
        viewModelScope.launch {
            val body = repository.body(JSONObject().put("target_user_id", userId).put("relation_id", relationId))
            val failure = try {
                val r = if (force) repository.relationApi.forceRemoveRelation(body) else repository.relationApi.applyRemoveRelation(body)
                // A non-200 code yields the server's message, or "解除失败" when it sent none. An
                // exception yields "网络异常".
                if (r.code == 200) null else r.msg ?: "解除失败"
            } catch (e: Exception) {
                "网络异常"
            }
            // done is called exactly once for each request that runs to its end, with either a
            // failure text or null.
            done(failure)
        }
    }
}
