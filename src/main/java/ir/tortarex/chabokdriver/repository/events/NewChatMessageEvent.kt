/*
 * Copies the listed fields of a ChatClass message into itself, a ChatClass subclass, and adds an
 * order id.
 */
package ir.tortarex.chabokdriver.repository.events

import ir.tortarex.chabokdriver.models.Rest.Receive.ChatClass

class NewChatMessageEvent(message: ChatClass, order_id : Int) : ChatClass() {
    /**
     * Starts at 0, then init overwrites it with the constructor argument.
     */
    var order_id = 0;
    init {
        this.recipient = message.recipient
        this.sender = message.sender
        this.date = message.date
        this.text = message.text
        this.type = message.type
        this.voice_path = message.voice_path

        this.order_id = order_id;
    }
}
