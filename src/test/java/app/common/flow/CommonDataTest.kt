/*
 * Checks CommonViewModel's block-list calls against the server state: paging the list, taking a
 * user off it, and the error that comes back with no session. Each request reports through an
 * Outcome, and the test waits with Async.until until that outcome's value is set.
 */
package app.common.flow

import backend.BackendServer
import backend.State
import com.star.cosmo.common.bean.BaseResponse
import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.ktx.LiveRequestCallback
import com.star.cosmo.common.ui.CommonViewModel
import com.star.cosmo.mine.bean.Empty
import gf.AppGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import testing.AppTestRunner
import testing.Sessions
import testing.Async

@RunWith(AppTestRunner::class)
class CommonDataTest {
    private lateinit var server: State
    private lateinit var viewModel: CommonViewModel

    /** Keeps what a request delivers: the reply or the error. */
    private class Outcome<T> : LiveRequestCallback<T>() {
        /**
         * Stays null until the first reply or error arrives, which is what the waits below check
         * for.
         */
        var value: Any? = null
        override fun onSuccessful(response: BaseResponse<T>) { value = response }
        override fun onFailure(throwable: Throwable) { value = throwable }
    }

    @Before
    fun setUp() {
        server = BackendServer.shared().state
        server.reset()
        viewModel = AppGraph.getAppComponent().viewModelFactory.create(CommonViewModel::class.java)
    }

    private fun logIn(phone: String): State.User {
        val user = server.userForPhone(phone)
        Sessions.logIn(server, user)
        return user
    }

    @Test
    fun blockListIsPagedAndAUserTakenOffIt() = runBlocking {
        val me = logIn("13800000010")
        val a = server.userForPhone("13800000011")
        val b = server.userForPhone("13800000012")
        // Blocks a, then b, for the logged-in user, so page 0 must return them in that order.
        server.blackLists[me.user_id] = mutableListOf(a.user_id, b.user_id)

        val page = Outcome<List<BlackUser>?>()
        viewModel.fetchBlackList(0, page)
        Async.until { page.value != null }
        @Suppress("UNCHECKED_CAST")
        val users = (page.value as BaseResponse<List<BlackUser>>).data!!
        assertEquals(listOf(a.user_id, b.user_id), users.map { it.user_id })

        val removed = Outcome<Empty>()
        RemoveBackListRequest(viewModel, a.user_id, removed).load()
        Async.until { removed.value != null }
        assertEquals(200, (removed.value as BaseResponse<*>).code)
        // Only b remains on the server's list.
        assertEquals(listOf(b.user_id), server.blackLists[me.user_id])

        val again = Outcome<Empty>()
        RemoveBackListRequest(viewModel, a.user_id, again).load()
        Async.until { again.value != null }
        // a is no longer listed, so removing it again is refused with 400.
        assertEquals(400, (again.value as BaseResponse<*>).code)
    }

    @Test
    fun aRequestWithoutSessionFailsWithUnauthorized() = runBlocking {
        val page = Outcome<List<BlackUser>?>()
        viewModel.fetchBlackList(0, page)
        Async.until { page.value != null }
        // Without a session the request fails at the HTTP level, so the error reaches onFailure
        // instead of arriving as a reply with a code.
        assertTrue(page.value is HttpException)
        assertEquals(401, (page.value as HttpException).code())
    }
}
