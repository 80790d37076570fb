/*
 * Parameterless action that posts a new OrderChangeEvent on the default EventBus for its
 * subscribers.
 */
package ir.tortarex.chabokdriver.view.main

import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent
import org.greenrobot.eventbus.EventBus

internal object FinishOrderAction : Function0<Unit> {
    override fun invoke() {
        EventBus.getDefault().post(OrderChangeEvent())
    }
}
