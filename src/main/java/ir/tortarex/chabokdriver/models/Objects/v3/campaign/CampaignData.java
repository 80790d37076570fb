/*
 * Gson target for one campaign entry: a name, a description, two order counters, gift details and
 * a validity string. Every accessor returns or stores the raw parsed value. Missing keys leave the
 * Strings null and the ints 0.
 */
package ir.tortarex.chabokdriver.models.Objects.v3.campaign;

import com.google.gson.annotations.SerializedName;

public class CampaignData {


    @SerializedName("campaign_name")
    private String campaignName;
    @SerializedName("description")
    private String description;
    /**
     * Compared with orderUntilNow below, this count is a target, while orderUntilNow tracks the
     * orders made so far; both ints read 0 when their key is absent.
     */
    @SerializedName("order_count")
    private int orderCount;
    /**
     * Kept as the string the payload sends, not a number, so any arithmetic needs parsing first.
     */
    @SerializedName("gift_amount")
    private String giftAmount;
    @SerializedName("gift_point")
    private int giftPoint;
    /**
     * JSON key valid_until is mapped to the differently named field validTime, and the text is
     * stored without parsing it as a date.
     */
    @SerializedName("valid_until")
    private String validTime;
    @SerializedName("order_until_now")
    private int orderUntilNow;
    /**
     * Free-form text that is not checked here against any fixed set of values.
     */
    @SerializedName("gift_type")
    private String giftType;
    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }


    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public int getGiftPoint() {
        return giftPoint;
    }

    public void setGiftPoint(int giftPoint) {
        this.giftPoint = giftPoint;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public int getOrderUntilNow() {
        return orderUntilNow;
    }

    public void setOrderUntilNow(int orderUntilNow) {
        this.orderUntilNow = orderUntilNow;
    }

}
