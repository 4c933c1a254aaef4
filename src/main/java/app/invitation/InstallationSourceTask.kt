/*
 * Handles install-referrer results and reports this install's invitee record to the server.
 * handleReferrerDetails clears a stored check flag. If the referrer carries "code=", it hands the
 * referrer to ReferrerDispatchCoroutine on the IO dispatcher, then ends the referrer connection.
 * reportInviteeInfo starts an install-id fetch, loads the stored invitee record through
 * InstallationInfoCoroutine, and reports it once. All work is launched from one Main-bound scope
 * with its own Job.
 */
package app.invitation

import app.api.ChatApi
import app.data.db.BeInvitedRecordEntity
import app.freecount.either.Either
import app.coroutine.support.CoroutineUtils
import app.common.successOrNull
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.bean.InviteeData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class InstallationSourceTask {
    /**
     * When this is null, handleReferrerDetails closes no connection.
     */
    var referrerClient: InstallReferrerClient? = null
    val installIdFetcher: InstallIdFetcher = InstallIdFetcher()
    var scope = CoroutineScope(Job() + Dispatchers.Main)

    fun handleReferrerDetails(referrerDetails: ReferrerDetails) {
        // The flag is cleared with a synchronous commit before the referrer is examined. Referrers
        // without a code therefore clear it too.
        CoroutineUtils.editPrefs(ChatAIApp.getInstance())
            .putBoolean("PREF_KEY_CHECK_INSTALL_REFERRER", false).commit()
        val referrer: String = referrerDetails.getInstallReferrer()
        if (referrer.length > 0 && referrer.contains("code=")) {
            scope.launch(Dispatchers.IO) {
                // The current continuation is passed to the coroutine's invoke, which either
                // returns a value at once or resumes the continuation later.
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    ReferrerDispatchCoroutine(referrer, this@InstallationSourceTask, null).invoke(this, it)
                }
            }
        }
        // The connection ends right after the launch, without waiting for the dispatch to finish.
        this.referrerClient?.endConnection()
    }

    /**
     * Stops without reporting when there is no InstallationInfo, it is already reported, or the
     * install id is empty.
     */
    fun reportInviteeInfo() {
        // The install id is read later, inside the coroutine. If it is still empty then, nothing
        // is reported.
        this.installIdFetcher.fetchInstallId()
        scope.launch(Dispatchers.IO) {
            val app: ChatAIApp = ChatAIApp.getInstance()
            val invitee: BeInvitedRecordEntity? = withContext<BeInvitedRecordEntity?>(Dispatchers.IO) {
                suspendCoroutineUninterceptedOrReturn { InstallationInfoCoroutine(app, null).invoke(this, it) }
            }
            if (invitee == null) {
                return@launch
            }
            if (invitee.reported) {
                return@launch
            }
            if (InstallIdFetcher.installId.isEmpty()) {
                return@launch
            }
            val installId: String = InstallIdFetcher.installId
            val inviteeData = ChatApi.reportInvitee(invitee, installId)
            if (inviteeData is Either.ApiError) {
                return@launch
            } else {
                // A result that is not an ApiError is treated as a success holding InviteeData.
                val data: InviteeData = inviteeData.successOrNull()!! as InviteeData
                // Only code 1 marks the record reported, which makes later calls return early.
                if (data.code == 1) {
                    // Any other code leaves the record unreported, so a later call sends it again.
                    invitee.reported = true
                    AppDatabase.getDatabase(ChatAIApp.getInstance()).beInvitedRecordDao()
                        .updateRecord(invitee)
                }
            }
        }
    }
}
