/*
 * Shows a chat dialog for an incoming message, using the tag ChatDialogFragment and the same title
 * in both branches.
 */
package ir.tortarex.chabokdriver.view.main

import androidx.fragment.app.FragmentManager
import ir.tortarex.chabokdriver.repository.events.NewChatMessageEvent
import ir.tortarex.chabokdriver.view.chat.ChatDialogFragment

internal class ShowChatDialogAction(
    private val message: NewChatMessageEvent,
    private val fragmentManager: FragmentManager
) : Function0<Unit> {
    override fun invoke() {
        // Any type other than voice shows the message text, while a voice message shows a fixed
        // notice instead of text.
        if (message.type != "voice") {
            ChatDialogFragment.newInstance("پیغام جدید", message.text, message.sender)
                .show(fragmentManager, "ChatDialogFragment")
        } else {
            ChatDialogFragment.newInstance(
                "پیغام جدید",
                "یک پیغام صوتی از طرف سفارش دهنده",
                message.sender
            )
                .show(fragmentManager, "ChatDialogFragment")
        }
    }
}
