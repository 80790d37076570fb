/*
 * Runs a service that asks the fused location provider for high-accuracy updates and delivers them
 * as broadcasts to LocationReceiver through a PendingIntent. onCreate builds the client, the
 * PendingIntent and the request, then checks location settings; when that check completes, it
 * registers for updates if fine or coarse location permission is granted. When isAbove(O) holds,
 * the service leaves the foreground while a client is bound and returns to the foreground with a
 * notification once clients unbind. The companion flag isRunning is set in onCreate and cleared in
 * onDestroy, which also cancels the PendingIntent.
 */
package ir.tortarex.chabokdriver.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.ActivityCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.NotifyHelper

import timber.log.Timber

class LocationService : Service() {

    companion object{
        /**
         * Because it lives in the companion, the flag can be read without a bound instance.
         */
        var isRunning = false;
    }

    private val mBinder = LocalBinder()
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var pendingIntent: PendingIntent? = null

    /**
     * onBind returns this, so a client in the same process can reach the running service through
     * serverInstance.
     */
    inner class LocalBinder : Binder() {
        val serverInstance: LocationService
            get() = this@LocationService
    }

    override fun onBind(intent: Intent?): IBinder {
        if (isAbove(Build.VERSION_CODES.O)) {
            // Passing true also removes the foreground notification; onUnbind restores the
            // foreground state.
            stopForeground(true)
        }
        return mBinder
    }

    /**
     * The system calls this instead of onBind only because onUnbind returns true.
     */
    override fun onRebind(intent: Intent?) {
        if (isAbove(Build.VERSION_CODES.O)) {
            Timber.e("in onRebind()")
            stopForeground(true)
            var notify = NotifyHelper(this,"سرویس شیپ نو فعال است","شما آماده دریافت ماموریت هستید").generate(NotifyHelper.TYPE.SERVICE)
            notify.show()
        }
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        if(isAbove(Build.VERSION_CODES.O)) {
            Timber.e("in onUnbind()")
            startForegroundService()
            // Returning true asks the system to call onRebind rather than onBind when a client
            // binds again.
            return true
        }else{
            return super.onUnbind(intent)
        }
    }

    private fun startForegroundService() {
        var notify = NotifyHelper(this,"سرویس شیپ نو در پس زمینه فعال است","شما آماده دریافت ماموریت هستید").generate(NotifyHelper.TYPE.SERVICE)
        // From Q the location foreground-service type is passed so location access continues in
        // the foreground state; older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NotifyHelper.TYPE.SERVICE,
                notify.getNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(NotifyHelper.TYPE.SERVICE, notify.getNotification())
        }


    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true;
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        pendingIntent = getPendingIntent()
        // Order matters: updateLocationTask reads mLocationRequest with !! and uses the client and
        // pendingIntent, so all three must be set before it runs.
        createLocationRequest()
        updateLocationTask()
    }

    @SuppressLint("MissingPermission")
    private fun createLocationRequest() {
        mLocationRequest = LocationRequest()
        // With both intervals at 10000 ms, fixes arrive about every 10 seconds and never faster.
        mLocationRequest!!.interval = 10000
        mLocationRequest!!.fastestInterval = 10000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    @SuppressLint("RestrictedApi")
    private fun updateLocationTask() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest!!)
        val client = LocationServices.getSettingsClient(this)
        client.checkLocationSettings(builder.build())
            .addOnCompleteListener { task ->
                if (checkLocationPermission()) {
                    // Fixes go to the PendingIntent, so LocationReceiver gets each one as a
                    // broadcast rather than as a callback here.
                    mFusedLocationClient?.requestLocationUpdates(mLocationRequest, pendingIntent)
                }else{
                    Timber.e("ACCESS_FINE_LOCATION NOT GENERATE")
                }
            }
    }

    private fun checkLocationPermission(): Boolean {
        // Either permission is enough; with only coarse granted, updates are still requested at
        // high-accuracy priority.
        return ActivityCompat.checkSelfPermission(this@LocationService, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this@LocationService, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun getPendingIntent(): PendingIntent {
        // From S a PendingIntent must declare mutability, and FLAG_MUTABLE lets the provider add
        // location extras to the broadcast; FLAG_UPDATE_CURRENT reuses a matching PendingIntent
        // and replaces its extras.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
            return PendingIntent.getBroadcast(
                this,
                54321,
                Intent(this, LocationReceiver::class.java),
                flags
            );
    }

    override fun onDestroy() {
        try {
            stopSelf()
            isRunning = false;
            // A cancelled PendingIntent can no longer deliver broadcasts, so LocationReceiver
            // stops receiving fixes.
            pendingIntent?.cancel()
            Timber.e("onDestroy ok")
        }catch (ex:Exception){
            ex.printStackTrace()
            Timber.e("onDestroy not ok")
        }
        super.onDestroy()
    }
    override fun onStartCommand(intent: Intent?, flags:Int, startId : Int): Int {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and registers for updates again.
        return START_STICKY
    }
}
