package ir.tortarex.chabokdriver.models.Objects.Transactions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of the transaction list. An order transaction (is_order 1) is shown with its details
 * lines; any other with its description. order_id 0 means no order is linked.
 */
public class TransactionsClass {

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("date")
    private String date;

    @SerializedName("order_id")
    private int order_id;

    /**
     * Signed amount in toman: credit is positive, debit negative.
     */
    @SerializedName("total")
    private double total;

    @SerializedName("is_order")
    private int is_order;

    @SerializedName("details")
    private List<DetailsTransactionClass> details;

    @SerializedName("description")
    private String description;

    public String getDate() {
        return date;
    }

    public int getOrder_id() {
        return order_id;
    }

    public double getTotal() {
        return total;
    }

    public int getIs_order() {
        return is_order;
    }

    public List<DetailsTransactionClass> getDetails() {
        return details;
    }

    public String getDescription() {
        return description;
    }
}
