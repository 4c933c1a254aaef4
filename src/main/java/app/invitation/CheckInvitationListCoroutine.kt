/*
 * Builds the list of invitation rewards for this install. If three rewards are already stored, it
 * returns them without a request. Otherwise it asks the server for this install's invitees and
 * turns up to three new ones into reward entities. Each new entity gets a tier-based reward, a
 * creation time and the install id, is credited through ApiFacade, is stored in the database and
 * is logged as an analytics event. It relies on the database and on the install id held in
 * InstallIdFetcher.installId.
 */
package app.invitation

import android.content.Context
import app.api.ChatApi
import app.data.db.InvitationRewardEntity
import app.freecount.either.Either
import app.support.ApiFacade
import app.analytics.Analytics
import app.common.successOrNull
import com.talsania.chatgpt.ai.chatbot.free.bean.CheckInvitationData
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CheckInvitationListCoroutine(private val task: ScopeHolder, private val context: Context) {
    suspend operator fun invoke(): List<InvitationRewardEntity> {
        val existing: List<InvitationRewardEntity>? =
            AppDatabase.getDatabase(context).invitationRewardDao().getAllRewards()
        // Three stored entries fill every reward tier, so no server request is made.
        if (existing != null && existing.size >= 3) {
            return existing
        }
        val result =
            ChatApi.checkInvitationList(InstallIdFetcher.installId)
        // A failed request returns the stored entries.
        if (result is Either.ApiError) {
            return existing ?: emptyList()
        }
        // At this point the result is not an ApiError, so it is cast as a success holding the
        // invitee list.
        val inviteeList: List<CheckInvitationData> = result.successOrNull()!! as List<CheckInvitationData>
        // The tier numbering continues after the stored entries. With one stored entry, the first
        // new invitee gets index 2 and a reward of 30, and the next gets index 3 and 60. Any index
        // past 3 gets 0.
        var inviteeIndex: Int = (existing?.size ?: 0) + 1
        val rewards: MutableList<InvitationRewardEntity> = mutableListOf<InvitationRewardEntity>()
        if (existing != null) {
            rewards.addAll(existing)
        }
        // Only the first three server entries are checked, even when some of them are already
        // stored.
        val count: Int = if (inviteeList.size > 3) 3 else inviteeList.size
        var i = 0
        while (i < count) {
            val inviteeData: CheckInvitationData = inviteeList.get(i)
            var invited = false
            if (existing != null) {
                // An invitee counts as already rewarded when its inviteeId equals a stored
                // inviteeCode. This keeps a repeated call from crediting the same invitee twice.
                for (entity in existing) {
                    if (inviteeData.inviteeId == entity.inviteeCode) {
                        invited = true
                        break
                    }
                }
            }
            if (!invited) {
                val entity: InvitationRewardEntity = InvitationRewardEntity()
                entity.inviteeName = inviteeData.info
                // Reward depends on the invitee's position: first, second or third
                entity.rewards = if (inviteeIndex == 1) 10 else if (inviteeIndex == 2) 30 else if (inviteeIndex == 3) 60 else 0
                entity.invitationCode = InstallIdFetcher.installId
                entity.inviteeCode = inviteeData.inviteeId
                val createTime: String = inviteeData.createTime
                val timeZone: TimeZone = TimeZone.getDefault()
                // This stays 0 when the create time fails to parse or the parse returns null.
                var lastModified = 0L
                try {
                    // The string is read in the device's default zone and locale, so the same
                    // create time gives different epoch values on devices in different zones.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    format.timeZone = timeZone
                    val date: Date? = format.parse(createTime)
                    if (date != null) {
                        lastModified = date.time
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                entity.lastModified = lastModified
                // The reward is credited before the entity is marked distributed and inserted into
                // the database.
                ApiFacade.loadRecord(context, entity.rewards)
                entity.haveDistributed = true
                AppDatabase.getDatabase(context).invitationRewardDao().insertReward(entity)
                rewards.add(entity)
                Analytics.logEvent(
                    "invite_success",
                    java.lang.String.valueOf(entity.rewards)
                )
                // The index advances only for newly added invitees, so skipped duplicates do not
                // use up a reward tier.
                inviteeIndex++
            }
            i++
        }
        return rewards
    }

}
