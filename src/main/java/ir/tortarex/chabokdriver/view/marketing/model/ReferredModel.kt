/*
 * Response wrapper carrying one referral record under data; it is null when the key is absent and
 * can be set only through Gson.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class ReferredModel : BaseResponseInterface(){

    @SerializedName("data")
    var data: ReferModelResponse ?= null
        private set
}
