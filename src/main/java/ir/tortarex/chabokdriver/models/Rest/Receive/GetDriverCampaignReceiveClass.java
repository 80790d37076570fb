/*
 * Response wrapper that adds a list of CampaignData under "data" to the inherited fields; getData
 * returns the list itself, or null when absent.
 */
package ir.tortarex.chabokdriver.models.Rest.Receive;

import com.google.gson.annotations.SerializedName;

import ir.tortarex.chabokdriver.models.Objects.v3.campaign.CampaignData;
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface;

import java.util.List;

public class GetDriverCampaignReceiveClass extends BaseResponseInterface {

    @SerializedName("data")
    private List<CampaignData> data;

    public List<CampaignData> getData() {
        return data;
    }
}
