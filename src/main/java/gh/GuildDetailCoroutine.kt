package gh

import com.star.cosmo.mine.ui.guild.GuildViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the first page of the guild's members into the view model's member results. */
class GuildDetailCoroutine(private val guildId: Int, private val viewModel: GuildViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This always loads page 1; LoadMoreListener asks for the pages after it.
        viewModel.loadMembers(guildId, 1)
    }
}
