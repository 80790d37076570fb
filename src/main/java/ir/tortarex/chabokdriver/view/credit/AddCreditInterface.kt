/*
 * Contract for running, cancelling and configuring a credit payment.
 */
package ir.tortarex.chabokdriver.view.credit

import retrofit2.Retrofit

interface AddCreditInterface {

    fun execute()

    fun GetRefCode(userId: Int, amount: Int)

    fun cancel()

    fun InitializeClient(): Retrofit
}
