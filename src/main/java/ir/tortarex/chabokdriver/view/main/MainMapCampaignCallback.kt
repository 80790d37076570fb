/*
 * Receives the driver campaign list from the network and passes only its item count to the map
 * activity for display.
 */
package ir.tortarex.chabokdriver.view.main

import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverCampaignReceiveClass
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse

class MainMapCampaignCallback(private val activity: MainMapActivity) : NetworkCallbackWithResponse<GetDriverCampaignReceiveClass> {

    override fun onRequestFinish(response: GetDriverCampaignReceiveClass) {
        //تنظیم تعداد تبلیغات
        activity.changeCampaignCount(response.data.size)
    }
}
