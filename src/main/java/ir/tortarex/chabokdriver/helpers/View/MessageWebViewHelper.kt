package ir.tortarex.chabokdriver.helpers.View

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebViewClient
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogWebviewBinding
import ir.tortarex.chabokdriver.helpers.RetroPostHelper
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass

/**
 * Opens [url] in a full-screen web dialog as soon as it is built. When the page is a pushed
 * message ([uid] and [messageId] given), the message is reported delivered and seen.
 */
class MessageWebViewHelper(ctx: Context, url: String, uid: Int?, messageId: Int?) {

    init {
        val binding = DialogWebviewBinding.inflate(LayoutInflater.from(ctx))
        val dialog = Dialog(ctx, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        configWebView(binding)
        binding.webView.loadUrl(url)
        binding.ivCloseWebView.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { binding.webView.destroy() }
        dialog.show()
        if (uid != null && messageId != null)
            RetroPostHelper.sendMessageDeliver(ctx, uid, messageId, SendDeliverMessageClass(1, 1))
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView(binding: DialogWebviewBinding) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links open inside the dialog instead of leaving for a browser.
        binding.webView.webViewClient = WebViewClient()
    }
}
