package com.talsania.chatgpt.ai.chatbot.free.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.db.InvitationRewardEntity
import app.invitation.InstallIdFetcher
import app.invitation.ScopeHolder
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp

/**
 * State of the invitation screen: the invitation reward list (at most three entries), the
 * invitation code, which is this install's Firebase installation id, and the store link that
 * carries it as referrer.
 */
class InvitationViewModel : ViewModel() {
    /** The stored and newly found invitations, posted by checkInviteeList. */
    @JvmField
    val invitationList = MutableLiveData<List<InvitationRewardEntity>>()

    /** Passed to CheckInvitationListCoroutine, which reads the install id through it. */
    @JvmField
    val repository = ScopeHolder()

    val invitationCode: String
        get() = InstallIdFetcher.installId

    val inviteLink: String
        get() = "https://play.google.com/store/apps/details?id=" +
                ChatAIApp.getInstance().packageName + "&referrer=code=" + invitationCode
}
