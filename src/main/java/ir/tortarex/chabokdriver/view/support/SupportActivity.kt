/*
 * Shows the support page in a WebView along with the support phone number, and lets the driver
 * call that number. Both values come from ApplicationClass.configData; when the link or number is
 * missing, getConfigRetro fetches the config and the callback fills the views. CustomWebViewClient
 * keeps every link inside the WebView and brackets each page load with MessageBox loading calls.
 */
package ir.tortarex.chabokdriver.view.support

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.databinding.ActivitySupportBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.isBelow
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.main.getConfigRetro
import timber.log.Timber

class SupportActivity : BaseActivity() {
    private lateinit var binding: ActivitySupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before toolbarInti() or any later line
        // touches binding, because binding is lateinit.
        binding = ActivitySupportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbarInti()
        binding.webView.webViewClient = CustomWebViewClient()

        // Clearing the cache (including disk files) and the history on every creation means each
        // visit loads the support page fresh, and back navigation starts empty.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.builtInZoomControls = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.webChromeClient = WebChromeClient()

        // When isBelow(19) holds, the WebView gets a hardware layer; otherwise it gets a software
        // layer.
        if (isBelow(19)) {
            binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // A null or empty link triggers a network fetch; the page loads only after the response
        // arrives, so the WebView stays blank until then.
        if (ApplicationClass.configData.driver_support_link.isNullOrEmpty()) {
            getConfigRetro(this, object : NetworkCallbackWithResponse<GetConfigReceiveClass> {
                override fun onRequestFinish(response: GetConfigReceiveClass) {
                    doOnTry({
                        binding.webView.loadUrl(response.driver_support_link)
                        binding.tvSupportNumber.text =
                            ApplicationClass.configData.driver_support_number
                    })
                }
            })
        } else {
            binding.webView.loadUrl(ApplicationClass.configData.driver_support_link)
            binding.tvSupportNumber.text = ApplicationClass.configData.driver_support_number

        }

        // Only a non-null stored number places a call; without one, a tap just requests the config
        // and shows the returned number in the label, and calling needs another tap.
        binding.lnrCallSupport.setOnClickListener {
            if (ApplicationClass.configData.driver_support_number != null)
                Helper.CallToMobile(this, ApplicationClass.configData.driver_support_number)
            else
                getConfigRetro(this, object : NetworkCallbackWithResponse<GetConfigReceiveClass> {
                    override fun onRequestFinish(response: GetConfigReceiveClass) {
                        doOnTry({
                            Timber.e("config data updated")
                            binding.tvSupportNumber.text =
                                response.driver_support_number
                        })

                    }
                })
        }
        binding.callSupportLbl.typeface = ApplicationClass.boldTypeFace
        binding.callLbl.typeface = ApplicationClass.boldTypeFace
    }

    private fun toolbarInti() {
        binding.toolbar.apply {
            tvTitle.text = "پشتیبانی"
            tvTitle.typeface = ApplicationClass.boldTypeFace
            ivBack.setOnClickListener {
                onBackPressed()
            }
        }
    }

    /**
     * Each page start shows the loading dialog and the matching finish hides it, so both calls
     * depend on view's context and run once per load.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        // Keep every navigation inside this WebView
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            view?.loadUrl(url.toString())
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            MessageBox.ShowLoading(view?.context)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            MessageBox.HideLoading(view?.context)
        }
    }


}
