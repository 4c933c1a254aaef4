/*
 * Checks the device clock against the server time from ChatApi.getNetworkTime and returns true
 * only when they agree within two minutes; an API error, a null from successOrNull or a null time
 * string gives false.
 */
package app.ui.dialog

import com.talsania.chatgpt.ai.chatbot.free.bean.ServerTimeData

import app.api.ChatApi
import app.freecount.either.Either
import app.common.successOrNull

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TimeCorrectnessCheck {
    suspend operator fun invoke(): Boolean {
        when (val either = ChatApi.getNetworkTime()) {
            is Either.ApiError -> return false
            else -> {
                either.successOrNull()?.let {
                    val serverTime = (it as ServerTimeData).time ?: return false
                    val currentDate = Date()
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    dateFormat.timeZone = TimeZone.getDefault()
                    // The server string is parsed as local time in yyyy-MM-dd HH:mm:ss form, and
                    // the current zone and daylight offsets are then added before comparing.
                    val date = dateFormat.parse(serverTime)
                    val calendar: Calendar = Calendar.getInstance()
                    val timeZoneOffsetInMillis: Int = calendar.get(Calendar.ZONE_OFFSET)
                    val daylightSavingTimeOffsetInMillis: Int = calendar.get(Calendar.DST_OFFSET)
                    val timeZoneOffset: Int = timeZoneOffsetInMillis + daylightSavingTimeOffsetInMillis
                    // The limit is 2 * 60 * 1000 = 120,000 ms.
                    return Math.abs(date.time + timeZoneOffset - currentDate.time) < (2 * 60 * 1000).toLong()
                }
                return false
            }
        }
    }
}
