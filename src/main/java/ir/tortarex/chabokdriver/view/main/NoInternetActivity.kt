/*
 * Screen shown while there is no internet. It offers shortcuts to the Wi-Fi and mobile data
 * settings, and watches connectivity so it can leave as soon as a network is available. The
 * observer is tied to this activity's lifecycle, so checks pause while a settings screen is in
 * front and run again with the current state on return.
 */
package ir.tortarex.chabokdriver.view.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.lifecycle.Observer

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityNoInternetBinding
import ir.tortarex.chabokdriver.view.base.BaseActivity

class NoInternetActivity : BaseActivity() {
    private lateinit var binding: ActivityNoInternetBinding
    private lateinit var networkConnectionLiveData: NetworkConnectionLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoInternetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnEnableMobileData.typeface = ApplicationClass.boldTypeFace
        binding.btnEnableWiFi.typeface = ApplicationClass.boldTypeFace
        binding.btnEnableWiFi.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
        binding.btnEnableMobileData.setOnClickListener {
            // Data usage settings are opened from Android 9 (API 28) on; older versions open the
            // data roaming settings instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                startActivity(Intent(Settings.ACTION_DATA_USAGE_SETTINGS))
            } else {
                startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
            }
        }
        networkConnectionLiveData = NetworkConnectionLiveData(this)
        networkConnectionLiveData.observe(this, Observer { isConnected ->
            if (isConnected) {
                // Internet connection is restored, navigate to the main screen
                navigateToMainScreen()
            }
        })
    }

    /**
     * Opens the map screen and finishes this one, so Back does not return to it.
     */
    private fun navigateToMainScreen() {
        startActivity(Intent(this, MainMapActivity::class.java))
        finish()
    }
}
