package app.coroutine.invitation

import app.invitation.CheckInvitationListCoroutine
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.viewmodels.InvitationViewModel
import kotlinx.coroutines.CoroutineDispatcher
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
    invitationViewModel.inviteeList.postValue(
        withContext(
            this,
            CheckInvitationListCoroutine(
                invitationViewModel.repository,
                ChatAIApp.getInstance()
            )
        )
    )
}
