/*
 * Shows a full-width, non-cancelable seven-day check-in dialog for one CheckInEntity and reports
 * the user's choice through CheckInListener. onCreate wires the buttons, builds the
 * tomorrow-reward sentence from calculateTomorrowRewards, and styles each of the seven day views
 * through updateCheckInView, comparing each day with the entity's dayOrder and hasNotified flag.
 * Collecting calls onCollect and then dismisses; every dismissal goes through the dismiss
 * listener, which calls onClose. The companion object's suspend functions read the first stored
 * check-in row on Dispatchers.IO, and queryNotificationEntity also marks that row as notified in
 * the database.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.data.db.CheckInEntity
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.data.source.AppDatabase
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutCheckInBinding
import com.talsania.chatgpt.ai.chatbot.free.ui.views.CheckInView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckInDialog(context: Context, checkInEntity: CheckInEntity, @JvmField val listener: CheckInListener? = null) :
    Dialog(context, R.style.FullScreenDialogFragment) {
    private lateinit var binding: LayoutCheckInBinding
    /**
     * Read-only snapshot of the check-in state; nothing in this class writes back to it.
     */
    private val checkInEntity: CheckInEntity
    /**
     * Same object as the public listener property, read by both click handlers and the dismiss
     * handler.
     */
    private val checkInListener: CheckInListener?

    interface CheckInListener {
        // dayOrder is capped at 7 by the caller, and rewards is the entity's stored reward value.
        fun onCollect(dayOrder: Int, rewards: Int)
        fun onClose()
    }

    init {
        this.checkInEntity = checkInEntity
        checkInListener = listener
    }

    /**
     * Computes the reward for the day after dayOrder. For example, dayOrder 2 looks up day 3 and
     * returns 3. dayOrder 0 looks up day 1 and dayOrder 7 looks up day 8; both fall to the else
     * branch and return 10.
     */
    fun calculateTomorrowRewards(): Int {
        val calculatedDayOrder = checkInEntity.dayOrder + 1

        return when (calculatedDayOrder) {
            2, 4 -> {
                5
            }
            3 -> {
                3
            }
            5, 6 -> {
                8
            }
            else -> {
                10
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LayoutCheckInBinding.inflate(getLayoutInflater())
        setContentView(binding.root)
        // The style's width is replaced with MATCH_PARENT so the dialog spans the screen width.
        if (window != null) {
            // full width
            val layoutParams = window!!.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            window!!.setAttributes(layoutParams)
        }
        // With both touch-outside and back-press cancellation disabled, the collect and close
        // buttons below are the dialog's own ways to dismiss itself.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // This fires on every dismissal, including after collect, so a collect tap delivers
        // onCollect first and then onClose.
        setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                val callback: CheckInListener? = checkInListener
                if (callback != null) {
                    callback.onClose()
                }
            }
        })
        binding.llCollect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val callback: CheckInListener? = checkInListener
                if (callback != null) {
                    callback.onCollect(
                        Math.min(checkInEntity.dayOrder + 1, 7),
                        checkInEntity.rewards
                    )
                }
                dismiss()
            }
        })
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        // calculateTomorrowRewards is called twice here. Both calls return the same value because
        // the entity does not change in between.
        val signedForText = context.getString(R.string.signed_up_for, calculateTomorrowRewards())
        val tomorrowCountText = calculateTomorrowRewards().toString()
        val builder = SpannableStringBuilder(signedForText)
        val ranges = ArrayList<Pair<Int, Int>>()
        // highlight the first occurrence of the reward number in color and bold
        ranges.clear()
        // Only the first match of the number text is styled. If the number also appears earlier in
        // the localized sentence, the span lands on that earlier match. The span ends at start
        // plus the number's length.
        val start = builder.toString().indexOf(tomorrowCountText)
        val end = tomorrowCountText.length + start
        ranges.add(Pair(start, end))
        val textColor = ContextCompat.getColor(context, R.color.color_txt_tomorrow_num)
        for (range in ranges) {
            // INCLUSIVE_INCLUSIVE flags make the colour and bold styles extend to text inserted at
            // either edge of the range.
            builder.setSpan(ForegroundColorSpan(textColor), range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        for (range in ranges) {
            builder.setSpan(StyleSpan(Typeface.BOLD), range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.tvCheckInDesc.setText(builder)
        // A day counts as checked in when dayOrder is at least its position. For example, with
        // dayOrder 3, views 1 to 3 take the checked-in path and views 4 to 7 take the not-yet
        // path.
        updateCheckInView(binding.checkInView1, checkInEntity.dayOrder >= 1)
        updateCheckInView(binding.checkInView2, checkInEntity.dayOrder >= 2)
        updateCheckInView(binding.checkInView3, checkInEntity.dayOrder >= 3)
        updateCheckInView(binding.checkInView4, checkInEntity.dayOrder >= 4)
        updateCheckInView(binding.checkInView5, checkInEntity.dayOrder >= 5)
        updateCheckInView(binding.checkInView6, checkInEntity.dayOrder >= 6)
        updateCheckInView(binding.checkInView7, checkInEntity.dayOrder >= 7)
        // Once hasNotified is set, the reward bubble is hidden and the button shows the
        // come-tomorrow text. The collect click handler still fires either way.
        if (checkInEntity.hasNotified) {
            binding.vBubble.setVisibility(View.GONE)
            binding.tvRewardNum.setVisibility(View.GONE)
            binding.tvCollect.setText(context.getString(R.string.come_tomorrow))
        } else {
            binding.vBubble.setVisibility(View.VISIBLE)
            binding.tvRewardNum.setVisibility(View.VISIBLE)
            binding.tvRewardNum.setText("+" + checkInEntity.rewards)
            binding.tvCollect.setText(context.getString(R.string.collect))
        }
    }

    /**
     * The view whose daysLeft equals dayOrder is treated as today. If today has not been
     * collected, it gets the today drawables and label. Other checked-in days, and today once
     * collected, get the tick. Days not yet reached get the other-day backgrounds with the tick
     * hidden.
     */
    fun updateCheckInView(checkInView: CheckInView, isCheckedIn: Boolean) {
        val dayOrder = checkInEntity.dayOrder
        var isCollected = checkInEntity.hasNotified
        val isNeedCollect = checkInView.daysLeft == dayOrder
        if (isCheckedIn) {
            if (isNeedCollect && !isCollected) {
                // today, not collected yet
                checkInView.binding.tvCheckInDay.setTextColor(Color.WHITE)
                checkInView.binding.tvDayOrder.setBackground(
                    ResourcesCompat.getDrawable(
                        checkInView.getResources(),
                        R.drawable.bg_check_in_num_today,
                        checkInView.context.getTheme()
                    )
                )
                checkInView.binding.tvDay.setBackground(
                    ResourcesCompat.getDrawable(
                        checkInView.getResources(),
                        R.drawable.bg_check_in_today,
                        checkInView.context.getTheme()
                    )
                )
                checkInView.binding.tvCheckInDay.setText(checkInView.context.getString(R.string.today))
                checkInView.binding.ivGift.setImageResource(R.drawable.ic_check_in_today)
            } else {
                // day already checked in: show the tick
                checkInView.binding.tvDay.setVisibility(View.GONE)
                checkInView.binding.flTick.setVisibility(View.VISIBLE)
                checkInView.binding.ivTick.setVisibility(View.VISIBLE)
                // Clearing the number background leaves only the tick visible for finished days.
                checkInView.binding.tvDayOrder.setBackground(null)
                checkInView.binding.tvCheckInDay.setTextColor(Color.parseColor("#CC353545"))
                checkInView.binding.ivGift.setImageResource(R.drawable.ic_check_in_other_day)
            }
        } else {
            // Visibility is reset explicitly here, so a view that showed a tick before returns to
            // the plain day layout.
            checkInView.binding.tvDay.setVisibility(View.VISIBLE)
            checkInView.binding.flTick.setVisibility(View.GONE)
            checkInView.binding.ivTick.setVisibility(View.GONE)
            checkInView.binding.ivGift.setImageResource(R.drawable.ic_check_in_other_day)
            checkInView.binding.tvCheckInDay.setTextColor(Color.parseColor("#CC353545"))
            checkInView.binding.tvDayOrder.setBackground(
                ResourcesCompat.getDrawable(
                    checkInView.getResources(),
                    R.drawable.bg_check_in_num_other_day,
                    checkInView.context.getTheme()
                )
            )
            checkInView.binding.tvDay.setBackground(
                ResourcesCompat.getDrawable(
                    checkInView.getResources(),
                    R.drawable.bg_check_in_other_day,
                    checkInView.context.getTheme()
                )
            )
        }
    }

    companion object {
        /**
         * The lookup runs on the IO dispatcher so the database call stays off the caller's thread.
         */
        suspend fun queryCheckInEntity(context: Context): CheckInEntity? {
            val checkInEntity = withContext<CheckInEntity?>(Dispatchers.IO) {
                QueryCheckInEntity(context)()
            }
            return checkInEntity
        }

        suspend fun queryNotificationEntity(context: Context): CheckInEntity? {
            val checkInEntity: CheckInEntity? = withContext<CheckInEntity?>(Dispatchers.IO) {
                val checkInDao = AppDatabase.getDatabase(context as Context).checkInDao()
                val checkInEntities = checkInDao.getAllCheckIns()
                // Only the first row returned by getAllCheckIns is examined, and an empty or null
                // list yields null.
                if (checkInEntities != null && checkInEntities.size > 0) {
                    val checkInEntity = checkInEntities!![0]
                    // The row qualifies if dayOrder is at most 7 or if it is not checked in, so a
                    // row past day 7 still qualifies while checkedIn is false.
                    if (checkInEntity.dayOrder <= 7 || !checkInEntity.checkedIn) {
                        if (checkInEntity.hasNotified) {
                            // already notified before
                            return@withContext null
                        } else {
                            // The flag is persisted before the entity is returned, so each
                            // qualifying row is handed out once and later calls return null until
                            // hasNotified is cleared elsewhere.
                            checkInEntity.hasNotified = true
                            // This write goes through the application-instance database rather
                            // than the context passed in.
                            AppDatabase.getDatabase(ChatAIApp.getInstance()).checkInDao().updateCheckIn(checkInEntity)
                            return@withContext checkInEntity
                        }
                    }
                }
                // no entity, or the check-in cycle is over
                null
            }
            return checkInEntity
        }

        /**
         * Returns the first stored row with no filtering and no change to its flags, or null when
         * there are no rows.
         */
        suspend fun queryLastEntity(context: Context?): CheckInEntity? {
            val checkInEntity: CheckInEntity? = withContext<CheckInEntity?>(Dispatchers.IO) {
                val checkInDao = AppDatabase.getDatabase(context as Context).checkInDao()
                val checkInEntities = checkInDao.getAllCheckIns()
                if (checkInEntities != null && checkInEntities.size > 0) {
                    checkInEntities.get(0)
                } else {
                    null
                }
            }
            return checkInEntity
        }
    }
}
