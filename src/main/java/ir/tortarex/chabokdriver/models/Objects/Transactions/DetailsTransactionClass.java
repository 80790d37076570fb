package ir.tortarex.chabokdriver.models.Objects.Transactions;

import com.google.gson.annotations.SerializedName;

/**
 * One line of an order transaction's breakdown, for example a fare or a commission.
 */
public class DetailsTransactionClass {

    @SerializedName("label")
    private String label;

    @SerializedName("amount")
    private double amount;

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }
}
