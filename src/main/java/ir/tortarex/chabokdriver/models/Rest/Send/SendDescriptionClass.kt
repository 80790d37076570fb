package ir.tortarex.chabokdriver.models.Rest.Send

import com.google.gson.annotations.SerializedName

class SendDescriptionClass {
    /**
     * Sent as {"invoice":{"description":"..."}}, the driver's note on a finished order. If invoice
     * is left null, Gson leaves the key out.
     */
    @SerializedName("invoice")
    var invoice: Invoice? = null

    class Invoice(
        @SerializedName("description")
        var description: String
    )
}
