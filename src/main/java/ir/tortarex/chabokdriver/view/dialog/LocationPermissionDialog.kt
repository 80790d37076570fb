/*
 * Dialog that shows itself on construction. Tapping its confirm button or its card has the host
 * activity request background location permission, and then the dialog closes.
 */
package ir.tortarex.chabokdriver.view.dialog

import android.Manifest
import android.app.Activity
import android.app.Dialog
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogLocationPermissionBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import timber.log.Timber

class LocationPermissionDialog(val act: Activity) : Dialog(act, R.style.MyDialogTheme) {
    private lateinit var binding: DialogLocationPermissionBinding

    init {
        binding = DialogLocationPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener {
            // The result goes to the host activity's onRequestPermissionsResult with request code
            // 5000, which tells this request apart from others.
            act.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ), 5000
            )
            dismiss()
        }

        binding.crdFakeViewDraw.setOnClickListener {
            act.requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ), 5000
            )
            dismiss()
        }

        // The trailing block logs to the DialogError tag.
        doOnTry(::show) {
            Timber.tag("DialogError").e("Failed to show dialog")
        }
    }

}
