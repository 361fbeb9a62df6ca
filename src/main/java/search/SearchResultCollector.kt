/*
 * Turns a successful search response into one list, rooms before users, for the view model; other
 * codes only show the message.
 */
package search

import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.search.bean.ResultEntity
import com.star.cosmo.search.bean.SearchResult
import com.star.cosmo.search.ui.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import toast.ToastUtils

class SearchResultCollector(val viewModel: SearchViewModel) :FlowCollector<BaseResponse<*>>{
    override suspend fun emit(value: BaseResponse<*>) {
        val list = ArrayList<ResultEntity>()
        if (value.code == 200){
            // Null data leaves both lists null, so results becomes an empty list.
            val roomList = (value.data as SearchResult?)?.room_list
            val userList = (value.data as SearchResult?)?.user_list
            roomList?.forEach {
                // Rooms get type 0 and users type 1, so two rooms and one user give types 0, 0, 1.
                list.add(ResultEntity(0,it,null))
            }
            userList?.forEach {
                list.add(ResultEntity(1,null,it))
            }
            viewModel.results.value = list
        }else{
            ToastUtils.show(value.msg)
        }
    }
}
