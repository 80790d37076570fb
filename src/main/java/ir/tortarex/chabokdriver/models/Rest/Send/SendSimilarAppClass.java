/*
 * Request body that Gson writes as a similar_apps array of strings, and SendSimilarAppApi sends
 * it. The constructor keeps the list it is given rather than a copy, so later changes to that list
 * appear in the body.
 */
package ir.tortarex.chabokdriver.models.Rest.Send;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendSimilarAppClass {

    @SerializedName("similar_apps")
    private List<String> similar_apps;

    public SendSimilarAppClass(List<String> similar_apps) {
        this.similar_apps = similar_apps;
    }

    public List<String> getSimilar_apps() {
        return similar_apps;
    }

    public void setSimilar_apps(List<String> similar_apps) {
        this.similar_apps = similar_apps;
    }

}
