/*
 * Gson-mapped response holding a list of TransactionsClass entries plus today's and this month's
 * income totals, each read from the JSON key named in its annotation.
 */
package ir.tortarex.chabokdriver.models.Objects.Transactions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionReceiveClass {

    @SerializedName("transactions")
    private List<TransactionsClass> transactions;

    /**
     * A key missing from the JSON leaves this int at 0, while a missing transactions key leaves
     * the list null.
     */
    @SerializedName("todayIncome")
    private int todayIncome;

    @SerializedName("monthIncome")
    private int monthIncome;

    public List<TransactionsClass> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<TransactionsClass> transactions) {
        this.transactions = transactions;
    }

    public int getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(int todayIncome) {
        this.todayIncome = todayIncome;
    }

    public int getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(int monthIncome) {
        this.monthIncome = monthIncome;
    }
}
