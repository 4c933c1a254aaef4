/*
 * Decides which check-in record, if any, the user can claim now. On first launch it seeds a day-1
 * record, then reads the first stored record and returns it unchanged once a seven-day run is
 * finished. Otherwise it needs the network, shown by a name lookup or a fallback ping run through
 * sh, and a device clock that TimeCorrectnessCheck accepts. Local midnight, found from the raw
 * zone offset, then decides between returning today's unclaimed record, building an unsaved record
 * for the next day, or returning null.
 */
package app.ui.dialog

import android.content.Context
import android.text.TextUtils

import app.data.db.CheckInEntity
import app.coroutine.support.CoroutineUtils

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase

import app.util.ShellConstants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Calendar
import java.util.TimeZone

class QueryCheckInEntity(private val context: Context) {
    suspend operator fun invoke(): CheckInEntity? {
        val firstTimeCheckIn = "FIRST_TIME_CHECK_IN"
        // The flag defaults to true, so only the first call seeds a day-1 record worth 3 that is
        // not yet checked in; the logic below then treats it like any stored record.
        if (CoroutineUtils.getBoolean(context, firstTimeCheckIn, true)) {// 第一次进入
            CoroutineUtils.putBoolean(context, firstTimeCheckIn, false)// 不再是第一次

            val checkInEntity = CheckInEntity()
            checkInEntity.dayOrder = 1
            checkInEntity.rewards = 3
            checkInEntity.checkInTimeMillis = System.currentTimeMillis()
            checkInEntity.hasNotified = false

            AppDatabase.getDatabase(context).checkInDao().insertCheckIn(checkInEntity)
        }

        val list = AppDatabase.getDatabase(context).checkInDao().allCheckIns
        list ?: return null
        val size: Int = list.size

        if (size == 0) return null
        // Only the first row of allCheckIns is examined, and a null or empty list gives null.
        val entity = list[0]

        val firstTimeCheckInAfterAllDone = "FIRST_TIME_CHECK_IN_AFTER_ALL_DONE"
        // A finished run (day 7 or more, already claimed) returns the stored record before any
        // network or clock check.
        if (entity.dayOrder >= 7 && entity.checkedIn) {//签到全部完成
            var calendar: Calendar
            if (CoroutineUtils.getBoolean(context, firstTimeCheckInAfterAllDone, true)) {//签到全部完成后，第一次进入

                calendar = Calendar.getInstance()
                val timeZoneIn = TimeZone.getDefault().rawOffset.toLong()
                val timeZoneIn0AM = calendar.timeInMillis + timeZoneIn
                // Worked example: with a +8 h raw offset (28,800,000 ms) and a local time of
                // 10:00, the remainder is 36,000,000 ms, so startOfToday is now minus ten hours,
                // which is local midnight.
                val millisIn0AM0000 = timeZoneIn0AM % (24 * 60 * 60 * 1000)
                val startOfToday = calendar.timeInMillis - millisIn0AM0000// 今日0点
                // The invitation flag is set only once, the first time a call finds the finished
                // record dated before today; commit writes it synchronously.
                if (entity.checkInTimeMillis < startOfToday) {//早于今日0点
                    CoroutineUtils.putBoolean(context, firstTimeCheckInAfterAllDone, false)//不再是第一次
                    val editor = CoroutineUtils.editPrefs(ChatAIApp.instance)
                    editor.putBoolean("SHOW_INVITATION_NOTIFICATION", true)
                    editor.commit()
                }
            }
            return entity
        }

        // 先解析域名，失败再ping
        val domain = if (TextUtils.isEmpty(System.getProperty("checkin.host", ""))) "www.baidu.com" else System.getProperty("checkin.host", "")
        val domainResolved = try {
            InetAddress.getByName(domain) != null
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            false
        }

        when {
            // The || short-circuits, so the ping runs only when name resolution fails.
            domainResolved || pingExitCode() == 0 -> {

                val timeCorrectness = withContext(Dispatchers.IO) {
                    TimeCorrectnessCheck().invoke()
                }

                // A failed time request, or a clock more than two minutes off the server time,
                // blocks any check-in.
                if (!timeCorrectness) return null

                val calendar = Calendar.getInstance()
                val timeZone = TimeZone.getDefault().rawOffset.toLong()
                val timeZone0AM = calendar.timeInMillis + timeZone
                val millisIn0AM0000 = timeZone0AM % (24 * 60 * 60 * 1000)
                val startOfDay = calendar.timeInMillis - millisIn0AM0000// 今日0点
                if (entity.checkInTimeMillis >= startOfDay) {
                    // The record dates from today, so offer it if it is still unclaimed and
                    // otherwise return nothing.
                    return if (entity.checkedIn) null else entity//今日已签到则返回null
                }

                if (entity.checkedIn) {
                    if (entity.dayOrder == 7) return null
                    val checkInEntity = CheckInEntity()
                    // The next record is built but not stored here; for example, a claimed day-3
                    // record yields day 4 worth 5, and day 7 falls to the else branch worth 10.
                    checkInEntity.dayOrder = entity.dayOrder + 1
                    checkInEntity.rewards = when (checkInEntity.dayOrder) {
                        1 -> 3
                        2 -> 5
                        3 -> 3
                        4 -> 5
                        5 -> 8
                        6 -> 8
                        else -> 10
                    }
                    checkInEntity.checkInTimeMillis = System.currentTimeMillis()
                    checkInEntity.hasNotified = false
                    return checkInEntity
                }
                // An older record that was never claimed gives null rather than a new day.
                return null
            }

            else -> return null
        }
    }

    /**
     * Writes the ping command and then exit to an interactive sh, so the shell's exit status is
     * the ping's; any exception leaves -1, and finally closes the streams and destroys the
     * process.
     */
    private fun pingExitCode(): Int {
        val host: String? = System.getProperty("checkin.host")
        val ip = host.isNullOrEmpty().let { if (it) "223.5.5.5" else host }
        var process: Process? = null
        var osw: DataOutputStream? = null
        val commands = arrayOf(String.format("ping -c 1 %s", ip))

        var successResult: BufferedReader? = null
        var errorResult: BufferedReader? = null

        var exitCode = -1

        try {
            process = Runtime.getRuntime().exec("sh", null, null)
            osw = DataOutputStream(process.outputStream)
            for (command in commands) {
                osw.write(command.toByteArray())
                osw.writeBytes(ShellConstants.LINE_SEP)
                osw.flush()
            }
            osw.writeBytes("exit" + ShellConstants.LINE_SEP)
            osw.flush()

            exitCode = process.waitFor()

            val successMsg = StringBuilder()
            val errorMsg = StringBuilder()

            successResult = BufferedReader(InputStreamReader(process.inputStream, "UTF-8"))
            errorResult = BufferedReader(InputStreamReader(process.errorStream, "UTF-8"))

            val successResultLinesList: List<String> = successResult.readLines()
            val successResultLines = successResultLinesList.joinToString(ShellConstants.LINE_SEP)
            successMsg.append(successResultLines)

            val errorResultLinesList: List<String> = errorResult.readLines()
            val errorResultLines = errorResultLinesList.joinToString(ShellConstants.LINE_SEP)
            errorMsg.append(errorResultLines)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                osw?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                successResult?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                errorResult?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }

        return exitCode
    }
}
