/*
 * Describes a topic by the names of two string resources plus a Classification, and can be passed
 * through a Parcel. getTopic and getPrompts look those names up among the app's string resources
 * at run time and turn them into text. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: two strings, then the Classification.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R

data class Topic(
    val topicResKey: String, val topicPromptResKey: String,val classification:Classification
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Classification::class.java.classLoader) ?: Hot(
            R.drawable.selector_hot, ChatAIApp.getInstance().getString(R.string.hot)
        ).apply {
            this.isSelected = true
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    fun getPrompts(context: Context): String {
        val id =
            context.resources.getIdentifier(topicPromptResKey, "string", context.packageName)
        // getIdentifier returns 0 when no string resource has that name, so an unknown key gives
        // an empty string rather than an exception.
        if (id != 0) {
            return context.getString(id)
        }
        return ""
    }
    fun getTopic(context: Context): String {
        val id =
            context.resources.getIdentifier(topicResKey, "string", context.packageName)
        if (id != 0) {
            return context.getString(id)
        }
        return ""
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicResKey)
        parcel.writeString(topicPromptResKey)
        parcel.writeParcelable(classification,flags)
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(parcel)
        }

        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }
}
