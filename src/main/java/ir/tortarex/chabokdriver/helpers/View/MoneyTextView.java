/*
 * Formats a float amount as grouped digits followed by a currency word, and optionally colours
 * only the currency. Each setter stores its value and then rebuilds the whole text.
 */
package ir.tortarex.chabokdriver.helpers.View;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ir.tortarex.chabokdriver.Helper;

/**
 * Shows an amount of money as grouped digits followed by the currency, e.g. 25000 as
 * "25,000 تومان". The digits take the text colour; the currency may have its own colour.
 */
public class MoneyTextView extends AppCompatTextView {

    private static final String SYMBOL = "تومان";

    private float amount;
    /**
     * Null means the currency keeps the normal text colour.
     */
    private Integer symbolColor;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
        render();
    }

    public void setAmount(int amount) {
        setAmount((float) amount);
    }

    public void setBaseColor(int color) {
        // This only changes the text colour and does not re-render; the digits and an uncoloured
        // currency follow it.
        setTextColor(color);
    }

    public void setSymbolColor(int color) {
        symbolColor = color;
        // Re-renders at once, so calling this before setAmount shows an amount of 0.
        render();
    }

    private void render() {
        // The amount is rounded to a whole number, e.g. 1499.5 becomes 1500.
        String value = Helper.toMoneyString(Math.round((double) amount));
        SpannableString text = new SpannableString(value + " " + SYMBOL);
        if (symbolColor != null) {
            // The span skips the digits and the space. For "25,000" (6 chars) it runs from index 7
            // to the end of the currency word.
            text.setSpan(new ForegroundColorSpan(symbolColor), value.length() + 1, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
