/*
 * Wraps a MessageEntity as a row for a multi-type list adapter. The item type is fixed at
 * construction and returned by getItemType. Mutable fields track the row's display state: typing
 * animation, selection, a temporary position and a state code.
 */
package com.talsania.chatgpt.ai.chatbot.free.bean;

import app.data.db.MessageEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ChattingData implements MultiItemEntity {
    /**
     * The state codes are distinct powers of two (1, 2, 4, 8, 16). setState stores whatever int it
     * is given, with no check against these values.
     */
    public static final int LOADING = 0x01;
    public static final int TYPING = 0x02;
    public static final int COMPLETED = 0x04;
    public static final int STOPPED = 0x08;
    public static final int ERROR = 0x10;

    private MessageEntity messageEntity;
    /**
     * Final, so a row keeps its adapter view type. Showing a different type needs a new
     * ChattingData.
     */
    private final int type;
    /**
     * Starts at -1 and changes only through setTempPosition.
     */
    private int tempPosition = -1;
    private boolean animateTyping = false;
    private boolean isSelected = false;
    /**
     * New rows start as COMPLETED, not LOADING, unless setState is called.
     */
    private int state = COMPLETED;

    public ChattingData(MessageEntity messageEntity, int type) {
        this.messageEntity = messageEntity;
        this.type = type;
    }

    public final boolean getAnimateTyping() {
        return animateTyping;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public final MessageEntity getMessageEntity() {
        return messageEntity;
    }

    public final int getState() {
        return state;
    }

    public final int getTempPosition() {
        return tempPosition;
    }

    public final int getType() {
        return type;
    }

    public final boolean isSelected() {
        return isSelected;
    }

    public final void setAnimateTyping(boolean animateTyping) {
        this.animateTyping = animateTyping;
    }

    public final void setMessageEntity(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }
}
