/*
 * Nested request body that Gson writes as an invoice object holding an overload integer, and
 * SendOverloadApi sends it.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class SendOverloadClass {

    /**
     * No constructor sets this, so it stays null until setInvoice is called.
     */
    @SerializedName("invoice")
    private Invoice invoice;

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    @Deprecated
    public static class Invoice {
        @SerializedName("overload")
        private int overload;

        public Invoice(int overload) {
            this.overload = overload;
        }

        public int getOverload() {
            return overload;
        }

        public void setOverload(int overload) {
            this.overload = overload;
        }
    }

}
