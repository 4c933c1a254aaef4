package app.coroutine.invitation

import app.invitation.CheckInvitationListCoroutine
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.viewmodels.InvitationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the invitee list and posts it to the view model's live data.
 * */
suspend fun InvitationViewModel.checkInviteeList() {
    // Default entry point: the list is always fetched on the IO dispatcher.
    Dispatchers.IO.checkInviteeList(this)
}

suspend fun CoroutineDispatcher.checkInviteeList(invitationViewModel: InvitationViewModel) {
    // postValue works from any thread; observers get the value only after the fetch returns.
    invitationViewModel.invitationList.postValue(
        withContext(
            this
        ) {
            CheckInvitationListCoroutine(
                invitationViewModel.repository,
                ChatAIApp.getInstance()
            ).invoke()
        }
    )
}

/**
 * The same load as a coroutine block, for Java callers that launch it in a scope.
 */
class CheckInviteeListCoroutine(
    private val invitationViewModel: InvitationViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invitationViewModel.checkInviteeList()
    }
}
