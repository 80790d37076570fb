/*
 * Shows a one-button dialog with the given message. It appears as soon as it is constructed,
 * because init calls show, and the confirm button only dismisses it.
 */
package ir.tortarex.chabokdriver.view.dialog

import android.app.Activity
import android.app.Dialog
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogTestAppDoneBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry

class AppTestDoneDialog(act: Activity, msg: String) : Dialog(act, R.style.MyDialogTheme) {

    private lateinit var binding: DialogTestAppDoneBinding

    init {

        binding = DialogTestAppDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.tvMsgTestDone.text = msg


        binding.btnConfirmTestDone.setOnClickListener {
            dismiss()
        }


        doOnTry({ show() })

    }
}
