/*
 * Orders messages by their createdAt timestamps, earliest first, returning 0 when both timestamps
 * are equal.
 */
package com.github.norlafen.chatmessageview.util

import com.github.norlafen.chatmessageview.model.Message

import java.util.Comparator

class MessageDateComparator : Comparator<Message> {
    override fun compare(first: Message, second: Message): Int {
        return when {
            first.createdAt.before(second.createdAt) -> -1
            first.createdAt.after(second.createdAt) -> 1
            else -> 0
        }
    }
}
