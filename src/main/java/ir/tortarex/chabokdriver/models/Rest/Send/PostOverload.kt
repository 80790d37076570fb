/*
 * Request body that sends an overload value nested under the invoice key.
 */
package ir.tortarex.chabokdriver.models.Rest.Send

import com.google.gson.annotations.SerializedName

class PostOverload {
    @SerializedName("invoice")
    var invoice: Invoice? = null

    class Invoice(
        @SerializedName("overload")
        var overload: Int
    )
}
