/*
 * Response wrapper whose plan list is filled only by Gson when a response is parsed.
 */
package ir.tortarex.chabokdriver.view.marketing.model

import com.google.gson.annotations.SerializedName
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface

class PlanModel : BaseResponseInterface(){
    @SerializedName("data")
    var data:List<PlansModelData>?=null
        /**
         * The private setter keeps app code from assigning the list, but Gson writes the field
         * directly; it stays null when the response has no data key.
         */
        private  set
}
