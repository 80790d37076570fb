/*
 * Response wrapper carrying a list of referral records under data; it is null when the key is
 * absent and can be set only through Gson.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class ReferredModelList : BaseResponseInterface(){

    @SerializedName("data")
    var data: List<ReferModelResponse> ?= null
        private set
}
