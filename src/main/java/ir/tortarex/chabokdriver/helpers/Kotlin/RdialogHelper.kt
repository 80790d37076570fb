package ir.tortarex.chabokdriver.helpers.Kotlin

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogSimpleBinding

/**
 * A warning dialog with a title, a message, a close icon and an optional OK button. It is shown as
 * soon as it is built; the OK button closes it and then calls the listener.
 */
class RdialogHelper(
    activity: Context,
    title: String,
    message: String,
    needOkBtn: Boolean = true,
    private var rdialogListener: RdialogListener? = null,
    OkBtnName: String = "تایید"
) {
    private val binding = DialogSimpleBinding.inflate(LayoutInflater.from(activity))
    private val dialog = Dialog(activity, R.style.MyDialogTheme)

    init {
        binding.tvTitleDlg.text = title
        binding.tvTitleDlg.typeface = ApplicationClass.boldTypeFace
        binding.tvMessageDlg.text = message
        binding.btnDlg.text = OkBtnName
        binding.btnDlg.visibleByBoolean(needOkBtn)
        binding.btnDlg.setOnClickListener {
            dialog.dismiss()
            rdialogListener?.onOkClicked()
        }
        binding.ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.show()
    }

    fun setButtonText(text: String): RdialogHelper {
        binding.btnDlg.text = text
        return this
    }

    fun addListener(listener: RdialogListener): RdialogHelper {
        rdialogListener = listener
        return this
    }

    interface RdialogListener {
        fun onOkClicked()
    }
}
