/*
 * Dialog that shows itself as soon as it is built. Tapping either its confirm button or its card
 * opens the draw-over-other-apps settings screen and closes the dialog.
 */
package ir.tortarex.chabokdriver.view.dialog

import android.app.Activity
import android.app.Dialog
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogDrawOnOtherAppBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.showDrawOnTopSettings

class DrawOnOtherAppsDialog(act: Activity) : Dialog(act, R.style.MyDialogTheme) {
    private lateinit var binding: DialogDrawOnOtherAppBinding

    init {
        binding = DialogDrawOnOtherAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener {
            context.showDrawOnTopSettings()
            dismiss()
        }

        binding.crdFakeViewDraw.setOnClickListener {
            context.showDrawOnTopSettings()
            dismiss()
        }

        // Showing happens in the constructor, so creating an instance is enough to display it.
        doOnTry(this::show)

    }
}
