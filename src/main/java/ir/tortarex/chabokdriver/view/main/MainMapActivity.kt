/*
 * Runs the driver's main map screen: it shows the driver's online state, the order currently in
 * progress and incoming orders, and hands map, storage, network and service work to a Controller
 * built from this activity. Startup order matters: the Controller is created first, Mapbox gets
 * its key before the MapView layout is inflated, and only then are the observers, listeners and
 * map callbacks attached. The shared `order` field is the order the bottom sheet shows. It is
 * picked from the stored order list in checkInMission, and most later handlers dereference it with
 * `!!`, so they assume an order has already been selected. GPS, network and driver-status live
 * data switch the service on and off, EventBus events arriving on the main thread refresh or
 * replace the current order, and two modal dialogs share one `customDialog` slot, one of them
 * blocking all touches while the driver is disabled.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.mapbox.mapboxsdk.maps.Style
import com.nostra13.universalimageloader.core.ImageLoader
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityMainmapsBinding
import ir.tortarex.chabokdriver.databinding.BottomSheetGpsBinding
import ir.tortarex.chabokdriver.databinding.DialogInactiveBinding
import ir.tortarex.chabokdriver.databinding.DialogNoGpsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.changeVisibility
import ir.tortarex.chabokdriver.helpers.Kotlin.checkGps
import ir.tortarex.chabokdriver.helpers.Kotlin.checkInternet
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getByOrderId
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.rotateAnimation
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.Map.CameraListener
import ir.tortarex.chabokdriver.helpers.Map.getMapboxStyle
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.View.Dialogs
import ir.tortarex.chabokdriver.helpers.View.MessageWebViewHelper
import ir.tortarex.chabokdriver.helpers.slider.config
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass
import ir.tortarex.chabokdriver.models.Rest.Receive.AdsResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderStatusClass
import ir.tortarex.chabokdriver.order.MultiOrderReceiver
import ir.tortarex.chabokdriver.order.adapter.OrderOptionAdapter
import ir.tortarex.chabokdriver.order.adapter.OrderOptionModel
import ir.tortarex.chabokdriver.order.adapter.OrderOptionsTypes
import ir.tortarex.chabokdriver.order.adapter.OrderTagAdapter
import ir.tortarex.chabokdriver.order.listeners.MultiOrderReceiverListener
import ir.tortarex.chabokdriver.repository.events.AcceptedInOrderViewEvent
import ir.tortarex.chabokdriver.repository.events.AnimateCameraEvent
import ir.tortarex.chabokdriver.repository.events.AppTestDoneEvent
import ir.tortarex.chabokdriver.repository.events.BlockedEvent
import ir.tortarex.chabokdriver.repository.events.CancelOrderEvent
import ir.tortarex.chabokdriver.repository.events.CancelOrderInOrderViewEvent
import ir.tortarex.chabokdriver.repository.events.ChangeCameraOnOrderViewEvent
import ir.tortarex.chabokdriver.repository.events.CreditOrderEvent
import ir.tortarex.chabokdriver.repository.events.DriverDeactivatedEvent
import ir.tortarex.chabokdriver.repository.events.FinishMainActivityOrderAccepted
import ir.tortarex.chabokdriver.repository.events.FixBugCompletedEvent
import ir.tortarex.chabokdriver.repository.events.LocationStatusChangeEvent
import ir.tortarex.chabokdriver.repository.events.LogoutEvent
import ir.tortarex.chabokdriver.repository.events.MessageEvents
import ir.tortarex.chabokdriver.repository.events.NewChatMessageEvent
import ir.tortarex.chabokdriver.repository.events.NewGetOrderEvent
import ir.tortarex.chabokdriver.repository.events.OpenMessengerActivityEvent
import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent
import ir.tortarex.chabokdriver.repository.events.OtherOrderSelectedEvent
import ir.tortarex.chabokdriver.repository.events.PauseSelectedEvent
import ir.tortarex.chabokdriver.repository.events.ShowRouteEvent
import ir.tortarex.chabokdriver.repository.events.SignatureDoneEvent
import ir.tortarex.chabokdriver.service.LocationReceiver
import ir.tortarex.chabokdriver.service.getDriverSkippableAds
import ir.tortarex.chabokdriver.service.sendDeliverRetro
import ir.tortarex.chabokdriver.view.base.BaseMapActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.chat.MessengerActivity
import ir.tortarex.chabokdriver.view.dialog.AppTestDoneDialog
import ir.tortarex.chabokdriver.view.main.adapters.PointsAdapter
import ir.tortarex.chabokdriver.view.main.listeners.MainListener
import ir.tortarex.chabokdriver.view.main.listeners.StopTimeListener
import java.io.Serializable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ng.max.slideview.SlideView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Implements the callback interfaces that Controller and MultiOrderReceiver call back into; both
 * are built with `this` as their listener, so the override methods below run whenever those
 * objects report map, stop-time, order or camera changes.
 */
class MainMapActivity : BaseMapActivity(),
    OnMapReadyCallback,
    MainListener, StopTimeListener, MultiOrderReceiverListener, CameraListener {

    /**
     * Set in onCreate right after Mapbox is initialised; any access before that throws because it
     * is lateinit.
     */
    lateinit internal var binding: ActivityMainmapsBinding
    /**
     * Minimum gap in milliseconds between two accepted slide gestures: 20000 ms, which is 20
     * seconds, applied to start and finish separately.
     */
    private val DEBOUNCE_INTERVAL = 20000L
    /**
     * Both timestamps start at 0 and are compared with SystemClock.elapsedRealtime, which counts
     * from device boot, so the first slide is accepted once the device has been up for more than
     * 20 seconds.
     */
    private var lastStartTimestamp = 0L
    private var lastFinishTimestamp = 0L
    /**
     * Cleared when the refresh card runs a refresh and set back by a delayed post; while it is
     * false, a tap only shows a snackbar.
     */
    private var canRefresh = true
    /**
     * First back press sets it and shows a hint; a second press within 1000 ms sends the task to
     * the background instead of finishing the activity.
     */
    private var off: Boolean = false
    /**
     * The order the bottom sheet is showing. It stays null until checkInMission finds one in the
     * stored order list, and methods that use `order!!` throw if they run before that.
     */
    private var order: OrderClass? = null
    /**
     * Filled from the server driver response; while it is null, the menu tap skips the income
     * request.
     */
    private var driverId: Int? = null
    /**
     * Decides whether handleVisibilityByStatus shows the expanded in-progress panel (true) or the
     * collapsed details card (false); the open and close details methods flip it.
     */
    private var isOrderDetailsVisible = true
    private var driverStatusLiveData: DriverStatusLiveData? = null

    private lateinit var controller: Controller
    /**
     * The single slot shared by the GPS dialog and the inactive-driver dialog; each builder
     * returns early while whatever dialog is stored here is still showing, so only one of them
     * appears at a time.
     */
    private var customDialog: Dialog? = null
    /**
     * Read by dispatchTouchEvent so the inactive dialog is not rebuilt for every touch; each
     * dialog button that dismisses sets it back to false.
     */
    private var isDialogShowing = false

    private lateinit var multiOrderReceiver: MultiOrderReceiver
    private var gpsConnectionLiveData: GpsConnectionLiveData? = null
    private var networkConnectionLiveData: NetworkConnectionLiveData? = null
    /**
     * Last location passed in by onLocationUpdated. It is null until the first fix, and that null
     * is passed on to showMyLocation, sendOrderStatus and showRoute.
     */
    private var mCurrentLocation: Location? = null

    companion object {
        /**
         * Static flag set just before the driver is sent to the system location settings; onResume
         * reads it once to call enableShowOnMap and then clears it, so the map is re-enabled only
         * on the return from that trip.
         */
        var isResumed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Makes Persian the default locale for the process, which handleOrderCountBadges later
        // uses when it formats the order count.
        Locale.setDefault(Locale("fa"))

        Helper.setOnLockShow(this)
        controller = Controller(this, this)
        controller.init(this)
        // Mapbox must hold its access token before the next line inflates a layout that contains a
        // MapView, and the token comes from the Controller, so the Controller has to exist first.
        Mapbox.getInstance(this, controller.getMapBoxKey())
        binding = ActivityMainmapsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Losing GPS always runs turnOffService(2), which shows the GPS dialog. When GPS returns,
        // the running service is brought back in line with the online switch: a checked switch
        // with no service starts it, and an unchecked switch with a running service goes through
        // turnOffService(3), which shows no message and stops the service only when no orders are
        // stored.
        gpsConnectionLiveData = GpsConnectionLiveData(this)
        gpsConnectionLiveData?.observe(this) { isConnected ->
            if (!isConnected) {
                turnOffService(2)
            } else {
                if (binding.navigation.scActive.isChecked) {
                    if (!isMyServiceRunning) {
                        Timber.tag("serviceStatus").i("on but service was not running")
                        turnOnService()
                    }
                } else {
                    if (isMyServiceRunning) {
                        Timber.tag("serviceStatus").i("off but service was running")
                        turnOffService(3)
                    }
                }
            }
        }
        networkConnectionLiveData = NetworkConnectionLiveData(this)
        // Only the loss of network is handled: the service is shut down and this activity is
        // replaced by the no-internet screen. Regaining network does nothing here.
        networkConnectionLiveData?.observe(this) { isConnected ->
            if (!isConnected) {
                turnOffService(1)
                navigateToNoInternetScreen()
            }
        }
        // Starts with the Controller's stored accept timeout; getConfig later replaces it with the
        // value the server returns.
        multiOrderReceiver = MultiOrderReceiver(this, this)
            .newInstance(
                binding.newOrderLayout.root,
                controller.acceptTimeOut
            )

        // init sets the online switch before attaching its change listener, so the startup value
        // does not run the toggle logic; setUpDrawerLayout and the bottom-sheet setup follow
        // because both use views that init has already prepared.
        init()
        setUpDrawerLayout()
        controller.configBottomSheet(
            binding.mainViewLayout.llBottomViews,
            binding.mainViewLayout.lnrCollapse
        )

        // The MapView needs its lifecycle onCreate before getMapAsync; onMapReady then loads the
        // style and hands the map to the Controller.
        binding.mapViewLayout.mapView.onCreate(savedInstanceState)
        binding.mapViewLayout.mapView.getMapAsync(this)
        controller.startAndroidOService()
        // This local value is the Controller's stored id and hides the `driverId` field, which is
        // only set later from the server response.
        val driverId = controller.driverId
        fcmHandleV2(this, driverId)

        // Every status update goes through handleDriverStatusUpdate; its polling is paused and
        // resumed in onPause and onResume.
        driverStatusLiveData = DriverStatusLiveData(this, controller.driverId)
        driverStatusLiveData?.observe(this) { driverStatus ->
            handleDriverStatusUpdate(driverStatus)
        }

        val intent = intent
        // Routes any order id or getOrders flag in the launch intent; onNewIntent reuses the same
        // routing for later intents.
        handleNewOrderNewTask(intent)
        getMessageRetro(this, driverId, 1)
        this.getUpdateRetro(driverId)

        getConfig()
        getAds()

        this.sendDiagnose { }
        // Applies the server's driver profile: the `response!!` throws if the body is null. Credit
        // is compared with the stored string ignoring case and is redrawn only when it differs.
        // When multi-order is not allowed, the Controller's multi-order setting is forced to
        // false, while an allowed driver keeps their saved choice.
        this.getDriverRetro(
            controller.driverId,
            object : NetworkCallbackWithResponse<GetDriverReceiveClass?> {
                override fun onRequestFinish(response: GetDriverReceiveClass?) {
                    this@MainMapActivity.driverId = response!!.data.driver.id
                    if (!response.data.credit.toString().equals(controller.driverCredit, true))
                        changeCredit(response.data.credit.toString())

                    if (response.data.driver.isMulti_order) {
                        binding.navigation.rlnMultiOrder.visibility = View.VISIBLE
                        binding.navigation.scSecondOrder.isEnabled = true
                    } else {
                        binding.navigation.rlnMultiOrder.visibility = View.GONE
                        binding.navigation.scSecondOrder.isEnabled = false
                        controller.isDriverMultiOrder = false
                    }
                    if (response.data.driver.isIs_change_box_allowed) {
                        binding.navigation.rlnBox.visibility = View.VISIBLE

                        // The box listener is removed before isChecked is set and added back
                        // afterwards, so writing the server value does not call onBoxChanged as if
                        // the driver had flipped the switch.
                        binding.navigation.scBox.setOnCheckedChangeListener(null)
                        binding.navigation.scBox.isChecked = response.data.driver.isHas_box
                        binding.navigation.scBox.setOnCheckedChangeListener(controller.onBoxChanged())
                    } else
                        binding.navigation.rlnBox.visibility = View.GONE
                    controller.setIsPickup(response.data.driver.isPickup)
                    controller.setIsDeaf(response.data.driver.isDeaf)

                    binding.navigation.header.tvVehicle.text = response.data.driver.vehicle_name
                    binding.navigation.header.tvShipRate.text =
                        response.data.driver.rate.toString()
                }
            }
        )
        Helper.ManageSimilarPackages(this, driverId)
        // Registers the GPS and network state listeners; turnOnService registers them again
        // whenever the service starts.
        registerGpsAndNetworkStateListener()
        controller.givePermissions()
        controller.checkSettings()
        tryToRemoveOldFiles()
        handleCurrentLocation()
    }

    private fun handleDriverStatusUpdate(driverStatus: DriverStatusData) {
        // An active status does nothing. An inactive one takes the same path as a
        // DriverDeactivatedEvent from the event bus.
        if (!driverStatus.isActive) {
            onDeactivateEvent(DriverDeactivatedEvent())
        }
    }

    /**
     * The dialog cannot be cancelled, so the confirm button is the only way out. `selectedType` is
     * captured by the three click listeners, starts as "inside" to match the button highlighted
     * below, and is written to controller.driverType only on confirm.
     */
    private fun showCooperateDialog() {
        // Inflate the custom layout for the dialog
        val dialogView = layoutInflater.inflate(R.layout.dialog_cooperate, null)

        // Create the AlertDialog with the custom view
        val builder =
            android.app.AlertDialog.Builder(this).setView(dialogView).setCancelable(false)
        val dialog = builder.create()

        // Get references to views in the dialog layout
        val titleTextView = dialogView.findViewById<TextView>(R.id.dialogTitle)
        val btnConfirm = dialogView.findViewById<Button>(R.id.btnConfirm)
        val btnOutSide = dialogView.findViewById<Button>(R.id.btnOutSide)
        val btnInside = dialogView.findViewById<Button>(R.id.btnInside)


        // Set fonts
        titleTextView.typeface = ApplicationClass.boldTypeFace
        btnInside.typeface = ApplicationClass.boldTypeFace
        btnOutSide.typeface = ApplicationClass.boldTypeFace
        btnConfirm.typeface = ApplicationClass.boldTypeFace

        var selectedType = "inside"

        // Highlights the default choice so the visible selection matches the initial
        // `selectedType` before any tap.
        selectButton(btnInside)
        unSelectButton(btnOutSide)

        // Set click listeners for buttons
        btnInside.setOnClickListener {
            selectedType = "inside"
            selectButton(btnInside)
            unSelectButton(btnOutSide)
        }

        btnOutSide.setOnClickListener {
            selectedType = "outside"
            selectButton(btnOutSide)
            unSelectButton(btnInside)
        }

        btnConfirm.setOnClickListener {
            dialog.dismiss()
            controller.driverType = selectedType
            Toast.makeText(this, "Selected: $selectedType", Toast.LENGTH_SHORT).show()
        }

        // Transparent window background so the layout's own background shows
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Show the dialog
        dialog.show()
    }

    /**
     * Always called in pairs with unSelectButton, so exactly one of the two choice buttons looks
     * selected.
     */
    private fun selectButton(button: Button) {
        button.setBackgroundResource(R.drawable.bg_income_card1) // Selected background
        button.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    }

    private fun unSelectButton(button: Button) {
        button.setBackgroundResource(R.drawable.bg_unselected_card) // Unselected background
        button.setTextColor(ContextCompat.getColor(this, R.color.darkGrey))
    }


    /**
     * Reads the online switch rather than taking a parameter, so callers must set
     * scActive.isChecked before calling it. It also resets the sheet backgrounds each time,
     * because the in-progress views can show in the same containers.
     */
    fun changeStatusModeView() {
        // Set default background for bottom sheet and collapse layout
        binding.mainViewLayout.llBottomViews.background =
            ContextCompat.getDrawable(this, R.drawable.bg_bottom_sheet)
        binding.mainViewLayout.lnrCollapse.background =
            ContextCompat.getDrawable(this, R.drawable.top_corners_rounded)

        // Check if scActive is checked and update UI accordingly
        if (binding.navigation.scActive.isChecked) {
            with(binding.mainViewLayout) {
                // Update mode icon and status text
                modeIcon.setImageResource(R.drawable.ic_online_mode)
                tvStatus.text = "آماده دریافت ماموریت"
                tvStatus.typeface = ApplicationClass.boldTypeFace
                tvStatus.setTextColor(ContextCompat.getColor(this@MainMapActivity, R.color.colorPrimaryDark))

                // Update status mode background color
                statusMode.background = ContextCompat.getDrawable(this@MainMapActivity,
                    R.drawable.bg_primary_200
                )
            }
        } else {
            with(binding.mainViewLayout) {
                // Update mode icon and status text
                modeIcon.setImageResource(R.drawable.ic_offline_mode)
                tvStatus.text = "شما آفلاین هستید!"
                tvStatus.typeface = ApplicationClass.boldTypeFace
                tvStatus.setTextColor(ContextCompat.getColor(this@MainMapActivity, R.color.red_light))

                // Update status mode background color
                statusMode.background = ContextCompat.getDrawable(this@MainMapActivity,
                    R.drawable.bg_red_200
                )
            }
        }
    }


    private fun navigateToNoInternetScreen() {
        val intent = Intent(this, NoInternetActivity::class.java)
        startActivity(intent)
        // The activity finishes rather than staying in the back stack behind the no-internet
        // screen.
        finish()
    }

    /**
     * The slider is shown only when there are ads and an order exists that is neither started nor
     * accepted; in every other case its visibility is left unchanged here. The slider content is
     * configured with the response list whether or not it is shown, so a later visibility change
     * shows current ads.
     */
    private fun getAds() {
        this.getAds(
            object : NetworkCallbackWithResponse<AdsResponse> {
                override fun onRequestFinish(response: AdsResponse) {
                    if (response.getAds().isNotEmpty() && order != null && !order!!.isStarted && !order!!.isAccepted)
                        binding.mainViewLayout.mainAds.lnrSliders.visibleByBoolean(true)
                    binding.mainViewLayout.mainAds.imageSlider.config(
                        response.getAds()
                    )
                }
            }
        )
    }

    private fun getConfig() {
        getConfigRetro(this,
            object : NetworkCallbackWithResponse<GetConfigReceiveClass> {
                // Stores the whole config through the Controller and pushes the server's accept
                // timeout into the receiver that runs the new-order countdown.
                override fun onRequestFinish(response: GetConfigReceiveClass) {
                    controller.storeConfigInPref(response)
                    multiOrderReceiver.setTimeOut(response.accept_timeout)
                }
            }
        )
    }

    /**
     * Picks one source for orders. A non-zero `orderId` fetches that single order, unless the
     * receiver already holds it, and returns without a full reload. An `orderId` of 0 with
     * `getOrders` true reloads all driver orders and returns. Any other case, including null
     * extras, falls through to the reload at the end. Example: extras {orderId=57} call
     * getOrder(57) only, while extras {getOrders=false} reach the last line.
     */
    private fun handleNewOrderNewTask(intent: Intent) {
        Timber.d("handleNewOrderNewTask called from intent: ${intent.extras.toString()}")

        intent.extras?.let { extras ->
            val orderId = extras.getInt("orderId", 0)

            if (orderId != 0) {
                Timber.e("we have order in new task")

                if (!multiOrderReceiver.isOrderExist(OrderClass(orderId)))
                    orderId.let { controller.getOrder(it) }

                return
            } else {
                Timber.e("orderId is not coming in intent")
                if (extras.getBoolean("getOrders", false)) {
                    Timber.e("we have getOrders in new task")
                    controller.getDriverOrders()
                    return
                } else {
                    Timber.i("getOrders is not coming in intent")
                }
            }
        } ?: Timber.e("intent.extras is null")

        controller.getDriverOrders()
    }


    /**
     * Swaps the idle sheet for the new-order overlay, lets the activity show over the lock screen
     * so an incoming order can be seen, and closes the drawer so it does not cover the overlay.
     */
    override fun showOrderView(order: OrderClass) {
        binding.newOrderLayout.root.changeVisibility(View.VISIBLE)
        binding.mainViewLayout.root.changeVisibility(View.GONE, Gravity.CENTER)
        Helper.setOnLockShow(this)
        if (binding.drawerLayout.isDrawerOpen(Gravity.END))
            binding.drawerLayout.closeDrawer(Gravity.END)
    }

    /**
     * Undoes showOrderView and redraws the map around the last known location; `getOrders` decides
     * whether the stored orders are reloaded from the server afterwards.
     */
    override fun hideOrderView(getOrders: Boolean) {
        binding.newOrderLayout.root.changeVisibility(View.GONE, Gravity.CENTER)
        binding.mainViewLayout.root.changeVisibility(View.VISIBLE)
        Helper.removeOnLockShow(this)
        controller.clearMap()
        controller.showMyLocation(mCurrentLocation)
        if (getOrders) controller.getDriverOrders()
    }

    override fun orderPositionChanged(selectedOrder: OrderClass?) {
        // The `!!` throws when the receiver reports a null selection.
        controller.addPointOnMap(selectedOrder!!)
    }

    override fun updateConfig(){
        getConfig()
    }

    /**
     * The Controller receives the value of `order` at the moment the style finishes loading, which
     * can still be null if no order has been picked yet.
     */
    override fun onMapReady(mapboxMap: MapboxMap) {
        mapboxMap.setStyle(getMapboxStyle()) { style: Style ->
            controller.configMap(
                mapboxMap,
                binding.mapViewLayout.mapView,
                style,
                order,
                this
            )
        }
    }

    override fun onLocationUpdated(location: Location) {
        mCurrentLocation = location
        // Kept here for status and route calls, and passed to the receiver so it has the driver's
        // latest position.
        multiOrderReceiver.updateLocation(location)
    }

    private fun locationStatusHandle(status: Int, retryCount: Int) {
        // Location status is shown only while the driver is online; the retry action forces a
        // location send.
        if (!binding.navigation.scActive.isChecked) return
        LocationGpsViewHelper(this, status, retryCount)
        {
            Log.i("try to send loc", "try send1")
            controller.tryToSendLocation(true)
        }
    }

    /**
     * Only View.VISIBLE does anything: it starts the location status display with a retry count of
     * -1. Every other value is ignored.
     */
    private fun changeVisibilityAll(s: Int) {
        if (s == View.VISIBLE)
            locationStatusHandle(LOCATION_STATUS.START, -1)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is passed to the Controller, along with the refresh card it needs.
        if (requestCode == 1) {
            controller.handlePermissionsResult(
                binding.mainViewLayout.layoutTop.crdRefresher,
                grantResults,
                permissions
            )
        }
    }


    /**
     * Rebuilds the bottom sheet from stored orders. The requested id is saved in the Controller
     * first, then the order with that id is used, or else the first stored one. Its status is
     * checked in the order accepted, started, completed, cancelled, and only the first match runs.
     * Any exception is logged through the Controller with the order id, or 0 when none is set, and
     * a support toast is shown instead of the activity crashing.
     */
    private fun checkInMission(orderId: Int) {
        try {
            controller.lastOrderId = orderId
            val list = controller.getOrdersFromDb()
            val orderCount = list.size
            Timber.e("Check in mission order count $orderCount")

            if (list.isEmpty()) {
                onNoOrder()
                handleOrderCountBadges(0)
                return
            }

            // Example: stored orders [12, 40] with a requested id of 99 select order 12. Points
            // are loaded separately from the stored order by its id.
            order = list.getByOrderId(orderId) ?: list[0]
            order?.points = controller.getOrderPoints(order!!.id)

            if (order == null) {
                onNoOrder()
                handleOrderCountBadges(0)
                return
            } else {
                // An order flagged both accepted and started is treated as accepted, because that
                // check comes first. An order matching none of the four flags changes no views and
                // only updates the badge.
                if (order!!.isAccepted)
                    onOrderInProgress(ORDER_STATUS.ACCEPTED)
                else if (order!!.isStarted)
                    onOrderInProgress(ORDER_STATUS.STARTED)
                else if (order!!.isCompleted)
                    controller.onOrderCompleted(order)
                else if (order!!.isCancelled)
                    controller.onOrderCanceled(order)
            }
            handleOrderCountBadges(orderCount)
        } catch (e: Exception) {
            controller.sendLog(
                "CATCH",
                " catch In MainMapActivity 'checkInMission' " + e.message,
                order?.id ?: 0
            )
            e.printStackTrace()
            this.showToast(
                "مشکل در دریافت اطلاعات لطفا با پشتیبانی تماس بگیرید"
            )
        }
    }


    /**
     * Example: a count of 3 gives the number with one space on each side, formatted in the default
     * locale set in onCreate, and the same label goes into both badges. A count of 0 or less hides
     * the small badge but keeps its space, and removes the top counter from the layout.
     */
    private fun handleOrderCountBadges(orderCount: Int) {
        if (orderCount > 0) {
            val label = " %d ".format(Locale.getDefault(), orderCount)
            binding.mainViewLayout.orderOptions.tvBadge.text = label
            binding.mainViewLayout.orderOptions.tvBadge.visibility = View.VISIBLE
            binding.mainViewLayout.layoutTop.tvOrderCount.visibility = View.VISIBLE
            binding.mainViewLayout.layoutTop.tvOrderCount.text = label
        } else {
            binding.mainViewLayout.orderOptions.tvBadge.visibility = View.INVISIBLE
            binding.mainViewLayout.layoutTop.tvOrderCount.visibility = View.GONE
        }
    }


    /**
     * Puts every view back into the idle state: it uses the completed-state visibility rules,
     * clears map markers, redraws the online or offline banner, resizes the sheet peek, stops any
     * running stop timer and hides the order badges.
     */
    override fun onNoOrder() {
        handleVisibilityByStatus(ORDER_STATUS.COMPLETED)
        controller.clearMap()
        changeStatusModeView()
        changePeekSize()
        controller.stopTimeFinish()
        handleOrderCountBadges(0)
    }

    private fun changePeekSize() {
        // Posted so the height is read after the pending layout pass; read right away it can still
        // be 0 or belong to the previous set of views.
        binding.mainViewLayout.lnrPeekSize.post {
            val peekHeight = binding.mainViewLayout.lnrPeekSize.height
            controller.changeSheetSize(peekHeight)
        }
    }

    /**
     * Accepted and started share one layout, and a flag picks the slider. Accepted shows the start
     * slider and the cancel card; started shows the finish slider and the started options instead.
     * The call card shows only when `showCall` is true, so null hides it. Completed and canceled
     * return to the idle layout with ads. Any other status changes nothing. Example: STARTED with
     * showCall true shows finish, the started options and call, and hides start and cancel.
     */
    private fun handleVisibilityByStatus(status: String, showCall: Boolean? = null) {
        if (status == ORDER_STATUS.ACCEPTED || status == ORDER_STATUS.STARTED) {
            val isStarted = status == ORDER_STATUS.STARTED
            with(binding.mainViewLayout) {

                controller.fadeIn(ivPullUpHint)
                controller.setPullUpHintAnimation(ivPullUpHint)
                orderTopTitle.visibility = View.VISIBLE
                statusMode.visibility = View.GONE
                orderOptions.lnrOrdersOptions.visibility = View.VISIBLE
                lnrInProgressOrder.root.visibleByBoolean(isOrderDetailsVisible)
                crdDetails.root.visibleByBoolean(!isOrderDetailsVisible)
                slideFinish.visibleByBoolean(isStarted)
                slideStart.visibleByBoolean(!isStarted)
                orderOptions.crdCancel.visibleByBoolean(!isStarted)
                orderOptions.lnrStartedOption.visibleByBoolean(isStarted)
                crdCall.visibleByBoolean(showCall == true)
                mainAds.lnrSliders.visibleByBoolean(false)
            }
        } else if (status == ORDER_STATUS.COMPLETED || status == ORDER_STATUS.CANCELED) {
            with(binding.mainViewLayout) {
                ivPullUpHint.visibility = View.GONE
                ivPullUpHint.clearAnimation()
                orderTopTitle.visibility = View.GONE
                statusMode.visibility = View.VISIBLE
                orderOptions.tvBadge.visibility = View.INVISIBLE
                lnrInProgressOrder.root.visibility = View.GONE
                slideStart.visibility = View.GONE
                orderOptions.crdCancel.visibility = View.GONE
                slideFinish.visibility = View.GONE
                crdCall.visibility = View.GONE
                orderFabs.lnrOperatorChat.visibility = View.GONE
                orderOptions.lnrOrdersOptions.visibility = View.GONE
                crdDetails.root.visibility = View.GONE
                mainAds.lnrSliders.visibleByBoolean(true)
            }
        }
    }


    /**
     * Requires `order` to be set. The status sent to the Controller uses a fixed code and label
     * for accepted or started; it is applied to the in-memory order first and then stored. The
     * views, points list and info box are redrawn before the markers and stop time, and the peek
     * size is measured last, once the panel content is in place.
     */
    private fun onOrderInProgress(acceptedStatus: String) {
        val orderClass = order!!
        var status = StatusClass("accepted", "تایید شد")
        if (acceptedStatus == ORDER_STATUS.STARTED)
            status = StatusClass("started", "در حال انجام")

        order?.status = status
        controller.changeStatus(orderClass.id, status)

        handleVisibilityByStatus(acceptedStatus, orderClass.isHaveCallNumber())
        pointsListHandle()
        infoBoxHandle()


        controller.addOrdersLocationOnMap(orderClass, false)
        controller.checkStopTime()
        changePeekSize()
    }

    override fun checkMission(orderId: Int) {
        // -1 means there is no order to show, so the selection step is skipped entirely.
        if (orderId == -1) {
            onNoOrder()
            handleOrderCountBadges(0)
        } else
            checkInMission(orderId)

    }

    /**
     * Fills the in-progress panel from `order`, which must be non-null. With an overload set, the
     * label shows the amount and the add icon is hidden; without one, a prompt label and the icon
     * show. Order tags use a wrapping flexbox, so a long tag list flows onto more rows instead of
     * scrolling.
     */
    private fun infoBoxHandle() {
        val orderClass = order!!
        handleOrderCustomerName()
        binding.mainViewLayout.lnrInProgressOrder.tvDriverMessage.text =
            orderClass.invoice.driver_message
        binding.mainViewLayout.lnrInProgressOrder.tvDriverMessage.typeface =
            ApplicationClass.boldTypeFace

        binding.mainViewLayout.orderOptions.tvDumbReturnTo.text =
            if (orderClass.haveReturn()) "بازگشت دارد" else "ثبت بازگشت"

        val textOverload = if (orderClass.haveOverLoad()) {
            "${orderClass.invoice.overload} تومان اضافه "
        } else "ثبت اضافه بار"

        binding.mainViewLayout.orderOptions.tvDumbOverload.text = textOverload
        binding.mainViewLayout.orderOptions.overloadIcon.visibility =
            if (orderClass.haveOverLoad()) View.GONE else View.VISIBLE
        chatViewHandle()
        binding.mainViewLayout.lnrInProgressOrder.lnrOrderDetails.visibleByBoolean(orderClass.havePointDetails())
        binding.mainViewLayout.lnrInProgressOrder.lnrOrderTags.visibleByBoolean(orderClass.haveOrderTag())

        if (orderClass.haveOrderTag()) {
            binding.mainViewLayout.lnrInProgressOrder.rvNewOrderTags.init(false)
            binding.mainViewLayout.lnrInProgressOrder.rvNewOrderTags.adapter =
                OrderTagAdapter(orderClass.getOrderTags().toMutableList())

            val layoutManager = FlexboxLayoutManager(this)
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
            layoutManager.alignItems = AlignItems.STRETCH
            binding.mainViewLayout.lnrInProgressOrder.rvNewOrderTags.layoutManager = layoutManager
        }

        binding.mainViewLayout.lnrInProgressOrder.rvOrderOptions.init(false)
        binding.mainViewLayout.lnrInProgressOrder.rvOrderOptions.adapter =
            OrderOptionAdapter(orderClass.getOrderOptions(), object : OnItemClickListener<OrderOptionModel> {
                override fun onItemClick(item: OrderOptionModel) {
                    when (item.type) {
                        OrderOptionsTypes.OVERLOAD -> controller.showOverLoadDialog(order)
                        OrderOptionsTypes.RETURN -> {
                            if (order != null && order!!.isStarted) controller.showReturnChangeDialog(
                                order
                            )
                        }

                        OrderOptionsTypes.STOPTIME -> controller.stopTimeBottomClick(order!!)
                        OrderOptionsTypes.WALKING -> this@MainMapActivity.showToast(
                            "سفارش شامل مقداری پیاده روی برای تحویل بسته می باشد"
                        )

                        else -> {}
                    }
                }
            })
    }

    /**
     * Requires `order`; it shows the title row with the customer name and service description and
     * hides the online or offline banner that shares that space.
     */
    private fun handleOrderCustomerName() {
        val orderClass = order!!

        binding.mainViewLayout.orderTopTitle.visibility = View.VISIBLE
        binding.mainViewLayout.orderSheetTitle.text = orderClass.customer.name
        binding.mainViewLayout.orderServiceType.text =
            "${orderClass.service_type.description} "

        binding.mainViewLayout.orderServiceType.typeface = ApplicationClass.boldTypeFace
        binding.mainViewLayout.orderSheetTitle.typeface = ApplicationClass.boldTypeFace
        binding.mainViewLayout.statusMode.visibility = View.GONE
    }


    // Shows the operator chat button when the order allows operator chat
    private fun chatViewHandle() {
        // Each `!!` throws when `order` is null, so this runs only after infoBoxHandle has one.
        Timber.e("customer chat ${order?.isCustomerChatEnable!!}")
        Timber.e("operator chat ${order?.isOperatorChatEnable!!}")

        binding.mainViewLayout.orderFabs.lnrOperatorChat.visibleByBoolean(order?.isOperatorChatEnable!!)
    }

    /**
     * Builds a horizontal list of the order's points; an arrow tap scrolls smoothly to the
     * position the adapter reports.
     */
    private fun pointsListHandle() {
        val orderClass = order!!

        binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck.adapter =
            PointsAdapter(
                this,
                orderClass,
                object : PointsAdapter.OnArrowClickListener {
                    override fun onClick(position: Int) {
                        binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck.smoothScrollToPosition(
                            position
                        )
                    }
                }
            )
        // LinearSnapHelper.attachToRecyclerView throws IllegalStateException when the list already
        // has a different fling listener, and this method runs again for every order refresh, so
        // the helper is attached only the first time.
        if (binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck.onFlingListener == null) {
            val helper = LinearSnapHelper()
            helper.attachToRecyclerView(binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck)
        }
        binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck.setHasFixedSize(true)
    }

    /**
     * The Controller builds the drawer items and returns the version label, the drawer width and
     * the list adapter and listener through this callback to be bound to the views.
     */
    private fun setUpDrawerLayout() {
        controller.configDrawerLayout(
            binding.drawerLayout
        ) { version, selectorWidth, drawerListAdapter, onItemClickListener ->
            with(binding.navigation) {
                tvVersion.text = version
                navigation.layoutParams.width = selectorWidth
                drawerList.adapter = drawerListAdapter
                drawerList.onItemClickListener = onItemClickListener
            }
        }
    }

    /**
     * Both branches leave the online switch checked before its listener is attached, so neither
     * triggers the toggle handler. A running service only shows the location status; otherwise
     * starting is attempted, and tryToRunService may uncheck the switch again when internet or GPS
     * is missing.
     */
    private fun init() {
        with(binding.mainViewLayout) {
            crdDetails.tvOrderDetailsLbl.typeface = ApplicationClass.boldTypeFace
            tvStatus.typeface = ApplicationClass.boldTypeFace
            orderOptions.tvStop.typeface = ApplicationClass.boldTypeFace
            orderOptions.tvDumbOverload.typeface = ApplicationClass.boldTypeFace
            orderOptions.tvDumbReturnTo.typeface = ApplicationClass.boldTypeFace
            orderOptions.tvDumbRoute.typeface = ApplicationClass.boldTypeFace
            orderOptions.tvDumbOrders.typeface = ApplicationClass.boldTypeFace
            orderOptions.tvDumbCancel.typeface = ApplicationClass.boldTypeFace
            orderFabs.operatorChatLabel.typeface = ApplicationClass.boldTypeFace
            layoutTop.menuLabel.typeface = ApplicationClass.boldTypeFace
            layoutTop.refreshLabel.typeface = ApplicationClass.boldTypeFace
            layoutTop.tvOrderCountDetail.typeface = ApplicationClass.boldTypeFace
        }

        getDriverSkippableAds(this)
        binding.navigation.header.txtUsername.text = controller.driverUsername
        ImageLoader.getInstance()
            .displayImage(controller.driverPhoto, binding.navigation.header.photoLogin)
        if (controller.isMyServiceRunning) {
            binding.navigation.scActive.isChecked = true
            changeVisibilityAll(View.VISIBLE)
            changeStatusModeView()
        } else {
            binding.navigation.scActive.isChecked = true
            changeStatusModeView()
            tryToRunService()
        }
        // Going online needs GPS; without it the bottom sheet opens and the switch is unchecked,
        // which runs this listener again with false. Going offline is allowed only when no orders
        // are stored; otherwise the switch is checked again, which runs this listener with true
        // and attempts to start again.
        binding.navigation.scActive.setOnCheckedChangeListener { compoundButton: CompoundButton, b: Boolean ->
            if (b) {
                if (checkGps()) {
                    tryToRunService()
                } else {
                    showGpsBottomSheet()
                    binding.navigation.scActive.isChecked = false
                    changeStatusModeView()
                }
            } else {
                // The steps that take the driver offline match the shutdown in turnOffService:
                // server flag, location receiver, service and its notification, then the views.
                if (controller.getOrdersFromDb().isEmpty()) {
                    controller.setServerOnline(false)
                    controller.disableBroadcastReceiver(LocationReceiver::class.java)
                    controller.stopService()
                    NotifyHelper(this).cancel(NotifyHelper.TYPE.SERVICE)
                    changeStatusModeView()
                    changeVisibilityAll(View.GONE)
                } else {
                    this.showToast(
                        "تنها پس از پایان ماموریت میتوانید سرویس خود را غیر فعال کنید"
                    )
                    binding.navigation.scActive.isChecked = true
                    changeStatusModeView()
                }
            }
        }

        // Brings the second-order switch in line with the saved setting before its listener
        // exists; after that, the listener writes each change back to the Controller and passes
        // true so the switch is not set again.
        onMultiOrderChange(controller.isDriverMultiOrder, false)

        binding.navigation.scSecondOrder.setOnCheckedChangeListener { compoundButton: CompoundButton?, b: Boolean ->
            controller.isDriverMultiOrder = b
            onMultiOrderChange(b, true)
        }

        binding.mainViewLayout.orderOptions.crdOrders.setOnClickListener { controller.showOrdersDialog() }
        binding.mainViewLayout.layoutTop.lnrOrdersCount.setOnClickListener { controller.showOrdersDialog() }
        binding.mainViewLayout.orderFabs.lnrOperatorChat.setOnClickListener { openMessenger("operator") }

        binding.mainViewLayout.crdCall.setOnClickListener {
            if (order != null && order!!.isHaveCallNumber()) {
                callNumbersDialog(this, order!!.phoneNumbers)
            } else {
                this.showToast("متاسفانه شماره تماسی وجود ندارد")
            }
        }

        // Example: slides at 100000 ms and 110000 ms elapsed time are only 10000 ms apart, so the
        // second is dropped; one at 121000 ms is 21000 ms after the last accepted slide and starts
        // the order.
        binding.mainViewLayout.slideStart.setOnSlideCompleteListener { slideView: SlideView? ->
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastStartTimestamp > DEBOUNCE_INTERVAL) {
                lastStartTimestamp = currentTime
                controller.startOrder()
            }
        }

        // Debounced in the same way as start but with its own timestamp, so finishing soon after
        // starting is not blocked; `order!!` throws if no order is set.
        binding.mainViewLayout.slideFinish.setOnSlideCompleteListener { slideView: SlideView? ->
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastFinishTimestamp > DEBOUNCE_INTERVAL) {
                lastFinishTimestamp = currentTime
                controller.finishOrder(order!!, binding.mainViewLayout.tvStatus)
            }
        }

        binding.mainViewLayout.orderOptions.crdCancel.setOnClickListener { controller.cancelOrder() }

        // The income line is hidden until its callback fills it, and it is requested only once the
        // server driver id is known; the campaign request runs on every menu tap.
        binding.mainViewLayout.layoutTop.ivMenu.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.END)
            driverId?.let {
                val tvIncomeNow: TextView = findViewById(R.id.tv_income_now)
                tvIncomeNow.visibility = View.GONE
                this.getDriverIncome(it, MainMapIncomeCallback(tvIncomeNow, this))
            }
            getCurrentDriverCampaign(this, MainMapCampaignCallback(this))
        }

        // Without internet the handler stops at a toast. A tap during the cooldown only shows a
        // snackbar. Otherwise orders and ads reload, the icon spins and a location send is forced
        // without the retry flag.
        binding.mainViewLayout.layoutTop.crdRefresher.setOnClickListener {
            if (!checkInternet()) {
                this.showToast(
                    "اینترنت شما قطع است. لطفا ابتدا اینترنت خود را فعال نمایید"
                )
                return@setOnClickListener
            }

            if (!canRefresh) {
                controller.showSnakeRefresh(binding.mainViewLayout.tvStatus)
            } else {
                canRefresh = false
                controller.getDriverOrders()
                getAds()
                binding.mainViewLayout.layoutTop.ivRefresh.rotateAnimation()
                // Reset canRefresh after 10 seconds
                binding.mainViewLayout.tvStatus.postDelayed({ canRefresh = true }, 10000)

                // Recentering goes through doOnTry so a call made before the map is ready does not
                // stop the location send on the next line.
                doOnTry({ controller.showMyLocation(mCurrentLocation) })
                controller.tryToSendLocation(false)
            }
        }

        // The route, overload and return actions pass `order` even when it is null, while the stop
        // action uses `order!!`, which throws if no order is set.
        binding.mainViewLayout.orderOptions.crdRoute.setOnClickListener { controller.showRouteDialog(order) }
        binding.mainViewLayout.orderOptions.crdStop.setOnClickListener { controller.stopTimeBottomClick(order!!) }
        binding.mainViewLayout.orderOptions.crdOverload.setOnClickListener { controller.showOverLoadDialog(order) }
        binding.mainViewLayout.orderOptions.crdReturn.setOnClickListener { controller.showReturnChangeDialog(order) }

        binding.navigation.rlnMultiOrder.setOnClickListener {
            // The row stays clickable even when the switch inside it is disabled, so the driver
            // gets a toast explaining that multi-order is off.
            if (!binding.navigation.scSecondOrder.isEnabled)
                this.showToast("قابلیت چند ماموریتی غیر فعال می باشد")
        }

        binding.navigation.header.ivInfo.setOnClickListener { Dialogs.HelpDialog(this) }

        binding.mainViewLayout.crdDetails.root.setOnClickListener { openOrderDetails() }

        binding.mainViewLayout.lnrInProgressOrder.ivCloseDetails.setOnClickListener { closeOrderDetails() }

        binding.mainViewLayout.lnrInProgressOrder.lnrOrderDetails.setOnClickListener {
            orderPointDescriptionsDialog(this, order)
        }
    }

    private fun openMessenger(type: String) {
        val intent = Intent(this, MessengerActivity::class.java)
        // A null order id is still put into the extras, as a null Serializable; `type` tells the
        // messenger who receives the chat.
        intent.putExtra("order_id", order?.id as Serializable?)
        intent.putExtra("receiver", type)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_up, android.R.anim.fade_out)
    }

    private fun showGpsBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(
            this,
            R.style.TransparentBottomSheetDialogTheme
        )
        // This local binding hides the activity's `binding` inside the method; the views below
        // belong to the bottom sheet.
        val binding = BottomSheetGpsBinding.inflate(layoutInflater)

        binding.btnEnableGps.setTypeface(ApplicationClass.boldTypeFace)
        binding.btnCancel.setTypeface(ApplicationClass.boldTypeFace)
        binding.titleText.setTypeface(ApplicationClass.boldTypeFace)

        binding.btnEnableGps.setOnClickListener {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            bottomSheetDialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.setContentView(binding.root)

        bottomSheetDialog.show()
    }


    /**
     * Paints the order-pack text and icon white on the primary dark background of its card.
     */
    private fun setOrderPackBold() {
        with(binding.mainViewLayout.layoutTop) {
            tvOrderCountDetail.setTextColor(ContextCompat.getColor(this@MainMapActivity, R.color.white))
            orderPackIcon.setColorFilter(
                ContextCompat.getColor(
                    this@MainMapActivity,
                    R.color.white
                )
            )
            orderPackCard.setCardBackgroundColor(
                ContextCompat.getColor(this@MainMapActivity, R.color.colorPrimaryDark)
            )
        }
    }

    private fun handleCurrentLocation() {
        // The two location buttons switch the Controller's camera between a plain view and
        // following the driver.
        binding.mainViewLayout.orderFabs.lnrSimpleLocation.setOnClickListener {
            controller.changeCameraToNormal()
        }
        binding.mainViewLayout.orderFabs.lnrFollowLocation.setOnClickListener {
            controller.changeCameraToTracking()
        }
    }


    /**
     * Sends the new status with the current location, which may be null. When the response has an
     * error, a dialog and a toast show it and `return` leaves the callback, so the order views
     * stay as they were; otherwise statusResponseHandle updates them.
     */
    override fun onStatusChange(newStatus: String) {
        val orderClass = order!!
        this.sendOrderStatus(
            orderClass.id,
            newStatus,
            mCurrentLocation,
            object : NetworkCallbackWithResponse<SendOrderStatusClass> {
                override fun onRequestFinish(response: SendOrderStatusClass) {
                    response.error?.let { error ->
                        orderChangeStatusFailDialog(
                            this@MainMapActivity,
                            error
                        )
                        this@MainMapActivity.showToast(error)
                        return
                    }
                    statusResponseHandle(response)
                }
            }
        )
    }

    /**
     * Only sets the second-order switch to match `canGetOtherOrder`. `doNotChangeSwitch` is true
     * when the change came from the switch itself, so setting it again would be redundant.
     */
    private fun onMultiOrderChange(canGetOtherOrder: Boolean, doNotChangeSwitch: Boolean) {
        if (canGetOtherOrder) {
            if (!doNotChangeSwitch)
                binding.navigation.scSecondOrder.isChecked = true
        } else {
            if (!doNotChangeSwitch)
                binding.navigation.scSecondOrder.isChecked = false
        }
    }

    private fun closeOrderDetails() {
        // The flag is set before the animation so a later handleVisibilityByStatus keeps the
        // collapsed card.
        isOrderDetailsVisible = false
        doFabExpand(this, binding.mainViewLayout.crdDetails.root, binding.mainViewLayout.lnrInProgressOrder.root, false)
    }

    private fun openOrderDetails() {
        isOrderDetailsVisible = true
        doFabExpand(
            this,
            binding.mainViewLayout.crdDetails.root,
            binding.mainViewLayout.lnrInProgressOrder.root,
            true
        )
    }

    /**
     * Helper.InternetAndGPSCheck returns 0 when both are available; any other code is handed to
     * turnOffService, whose branches show a message for codes 1 and 2 only.
     */
    fun tryToRunService() {
        val i = Helper.InternetAndGPSCheck(this)
        if (i == 0) {
            turnOnService()
        } else {
            turnOffService(i)
        }
    }

    /**
     * Code 1 shows the internet dialog, and code 2 shows the GPS dialog and marks the settings
     * trip for onResume. Any other code, such as 3 from the GPS observer, shows nothing. The
     * service is stopped only when no orders are stored; with an order in progress it stays on
     * whatever the code is.
     */
    private fun turnOffService(i: Int) {
        when (i) {
            1 -> {
                Dialogs.InternetDialog(this, 0)
                this.showToast(
                    "برای فعال کردن سرویس باید اینترنت خود را وصل کنید"
                )
            }

            2 -> {
                MainMapActivity.isResumed = true
                showGpsDialog()
                this.showToast(
                    "برای فعال کردن سرویس باید موقعیت مکانی خود را وصل کنید"
                )
            }
        }
        if (controller.getOrdersFromDb().isEmpty()) {
            controller.setServerOnline(false)
            controller.disableBroadcastReceiver(LocationReceiver::class.java)
            controller.stopService()
            NotifyHelper(this).cancel(NotifyHelper.TYPE.SERVICE)
            // Unchecking the switch after its listener is attached also runs the listener's
            // offline branch, which repeats the same shutdown steps.
            binding.navigation.scActive.isChecked = false
            changeStatusModeView()
            changeVisibilityAll(View.GONE)
        }
    }

    private fun turnOnService() {
        // startService reports whether the service started. Only on success is the driver marked
        // online on the server, location broadcasts and GPS or network listeners enabled, and the
        // ongoing notification shown; on failure the switch is left as it is.
        if (controller.startService()) {
            controller.setServerOnline(true)
            enableBroadcastReceiver(LocationReceiver::class.java)
            registerGpsAndNetworkStateListener()
            binding.navigation.scActive.isChecked = true
            NotifyHelper(
                this, "سرویس پیکو فعال است",
                "شما آماده دریافت ماموریت هستید"
            ).generate(NotifyHelper.TYPE.SERVICE).show()
            changeVisibilityAll(View.VISIBLE)
            changeStatusModeView()
        } else {
            Timber.e("خطا در فعال کردن سرویس")
            this.showToast(
                "خطا در فعال کردن سرویس"

            )
        }
    }

    /**
     * `data!!` throws if the response has no data. Started redraws the in-progress views and asks
     * the Controller to capture a driver photo through the camera view for that order. Cancelled
     * hands the current order to the Controller. Completed calls the FixBugCompletedEvent handler
     * directly rather than posting an event. A response with none of these flags changes nothing.
     */
    private fun statusResponseHandle(response: SendOrderStatusClass) {
        if (response.data!!.isStarted) { //started
            onOrderInProgress(ORDER_STATUS.STARTED)
            this.showToast("ماموریت شروع شد")
            controller.tryToGiveAndSendDriverPicture(
                binding.cameraView,
                response.data?.id!!
            )
        } else if (response.data!!.isCancelled) { //cancelled
            controller.onOrderCanceled(order)
            this.showToast("ماموریت ${response.data?.id}با موفقیت لغو شد")
        } else if (response.data!!.isCompleted) {
            onEvent(FixBugCompletedEvent(response.data!!))
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (order != null) {
            // The Controller decides what the result means and returns the new point list; the
            // cast assumes the adapter is the PointsAdapter installed by pointsListHandle and
            // throws on any other adapter.
            controller.handleReturnActivity(requestCode, resultCode, data, order!!) { list ->
                (binding.mainViewLayout.lnrInProgressOrder.recyclerViewPointsCheck.adapter as PointsAdapter).setData(
                    list,
                )
            }
        } else {
            Timber.e("order is null in onActivityResult")
        }
    }

    /**
     * An order is queued only when the service is on and the order is still waiting. Otherwise it
     * is dropped after its delivery is reported to the server; the service-off case passes two
     * extra arguments, 0 and 1, the wrong-status case uses the defaults.
     */
    override fun onNewOrderReceived(orderClass: OrderClass) {
        if (!controller.isServiceOn) {
            Timber.e("SERVICE IS NOT ON")
            sendDeliverRetro(ApplicationClass.get(this), orderClass.id, 0, 1)
            return
        }

        if (!orderClass.isWaiting) {
            Timber.e("WRONG NEW ORDER STATUS")
            sendDeliverRetro(ApplicationClass.get(this), orderClass.id)
            return
        }
        multiOrderReceiver.addOrder(orderClass)
    }

    /**
     * Hides and stops the chronometer and restores the plain stop label and icon.
     */
    override fun onNoStopTime() {
        with(binding.mainViewLayout.orderOptions) {
            chronometerView.stop()
            chronometerView.setVisibility(View.GONE)
            tvStopTime.setVisibility(View.VISIBLE)
            tvStop.text = "ثبت توقف"
        }
    }

    override fun onStopTimeStart(position: Int) {
        with(binding.mainViewLayout.orderOptions) {
            tvStop.text = "پایان توقف"
            tvStop.setTextColor(Color.WHITE)
            tvStopTime.setColorFilter(Color.WHITE)

            crdStop.setBackgroundResource(R.drawable.bg_crd_stop)
            chronometerView.visibility = View.VISIBLE
            tvStopTime.visibility = View.GONE
            // Setting the base to now makes the chronometer count up from 00:00.
            chronometerView.base = SystemClock.elapsedRealtime()
            chronometerView.start()
        }
    }

    override fun onStopTimeRestore(stopTime: Long) {
        with(binding.mainViewLayout.orderOptions) {
            tvStop.text = "پایان توقف"
            crdStop.setBackgroundResource(R.drawable.bg_crd_stop)
            tvStop.setTextColor(Color.WHITE)
            tvStopTime.setColorFilter(Color.WHITE)
            chronometerView.visibility = View.VISIBLE
            tvStopTime.visibility = View.GONE
            // Chronometer counts from a base in the SystemClock.elapsedRealtime time base, so a
            // stored start five minutes in the past resumes at 05:00 instead of restarting.
            chronometerView.base = stopTime
            chronometerView.start()
        }
    }

    private fun changeCredit(credit: String) {
        // The Controller rebuilds the drawer adapter with the new credit, and the callback
        // installs it and forces a redraw.
        controller.onCreditChange(credit) { adapter ->
            binding.navigation.drawerList.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    fun changeCampaignCount(count: Int) {
        controller.onCampaignChange(count) { adapter ->
            binding.navigation.drawerList.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Exceptions from collapsing the details or hiding the sheet are printed and swallowed so the
     * event that called this still continues.
     */
    override fun clearOrderViews() {
        try {
            closeOrderDetails()
            controller.hideBottomSheet()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
            binding.drawerLayout.closeDrawer(Gravity.END)
        } else if (multiOrderReceiver.isHaveOrder()) {
            Timber.e("can not back! in orderView no back ok!")
        } else {
            if (!off) {
                off = true
                controller.showSnakeBack(binding.mainViewLayout.tvStatus)
                binding.mainViewLayout.tvStatus.postDelayed({ off = false }, 1000)
            } else {
                // Moves the whole task to the background; the activity is not finished, so a
                // pending order check still has a screen to return to.
                moveTaskToBack(true)
            }
        }
    }

    /**
     * Every subscriber below runs on the main thread because of ThreadMode.MAIN, and it receives
     * events only while registered through registerEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishMainActivityOrderAccepted) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeactivateEvent(event: DriverDeactivatedEvent) {
        // The Controller's deactivation flow is shared by this event and by inactive status
        // updates from handleDriverStatusUpdate.
        controller.goToDeactivate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvents) {
        runOnUiThread { controller.showMessageDialog(event) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreditOrderEvent) {
        Log.i("CreditOrderEvent", "onEvent: " + event.credit)
        changeCredit(event.credit)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderChangeEvent) {
        // Any order change reloads the full list from the server rather than patching the current
        // order.
        controller.getDriverOrders()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CancelOrderEvent) {
        controller.onOrderCanceled(event.order)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PauseSelectedEvent) {
        // `order!!` throws if a pause is selected while no order is set.
        controller.stopTimeStart(event.position, order!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OtherOrderSelectedEvent) {
        // Markers of the old order are cleared before checkInMission draws the newly selected one.
        controller.clearMap()
        checkInMission(event.id)
        this.showToast("سفارش ${event.id} انتخاب شد")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewChatMessageEvent) {
        val fragmentManager: FragmentManager = supportFragmentManager
        controller.showChatDialog(event, fragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OpenMessengerActivityEvent) {
        // Without a current order nothing opens, since the messenger is keyed by order id.
        order?.let { openMessenger(event.sender) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlockedEvent) {
        this.showToast("شما غیر فعال شدید")
        controller.logout(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocationStatusChangeEvent) {
        locationStatusHandle(event.status, event.retryCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignatureDoneEvent) {
        // Marks every matching point of the in-memory order only; the stored copy is not touched
        // here, and points with repeated ids are all marked.
        if (order != null) {
            for (opc in order!!.points) {
                if (opc.id == event.point_id) {
                    opc.isSignature = true
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnotherDriverAccepted(event: AcceptedInOrderViewEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCancelled(event: CancelOrderInOrderViewEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AnimateCameraEvent) {
        controller.animateMap(event.lat, event.lng)
        // Collapses the order details after the camera move starts so the target area is not
        // hidden.
        clearOrderViews()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LogoutEvent) {
        this.showToast(
            "اکانت شما منقضی شده است. لطفا دوباره وارد شوید"
        )
        // Logs out after the toast; the true argument is passed on to the Controller unchanged.
        controller.logout(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppTestDoneEvent) {
        AppTestDoneDialog(this, event.msg)
    }

    /**
     * Copies the server's invoice and status into the current order, stores both through the
     * Controller and then runs completion. Only the in-memory order is updated, and the event's
     * order id is not compared with it. With no current order the event is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FixBugCompletedEvent) {
        if (order != null) {
            order!!.invoice = event.order.invoice
            order!!.status = event.order.status

            controller.changeInvoice(order!!.id, event.order.invoice)
            controller.changeStatus(order!!.id, event.order.status)
            controller.onOrderCompleted(order)
            this.showToast(
                "ماموریت شماره ${order!!.id} پایان یافت"
            )
        } else
            Timber.e("FixBugCompletedEvent => order is null")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRouteEvent(event: ShowRouteEvent) {
        // The route starts at the last known location, which is null before the first fix.
        controller.showRoute(mCurrentLocation, LatLng(event.lat, event.lng))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewGetOrderEvent) {
        Timber.e("Get order with test")
        // The test event goes through the same service and status checks as a real new order.
        onNewOrderReceived(event.order)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewOrderItemClicked(event: ChangeCameraOnOrderViewEvent) {
        // Example: a point at latitude 35.700 centers the camera on 35.703 at zoom 13.5; the 0.003
        // degree shift moves the camera center north of the point.
        controller.animateMap(event.lat + 0.003, event.lng, 13.5)
    }

    /**
     * Everything that holds a reference to the activity is released before super.onDestroy: event
     * bus, state listeners, MapView, the Controller's map and the order receiver.
     */
    override fun onDestroy() {
        unregisterEventBus(this)
        unRegisterGpsAndNetworkStateListener()
        binding.mapViewLayout.mapView.onDestroy()
        controller.destroyMap()
        multiOrderReceiver.destroy()
        super.onDestroy()
    }

    override fun onStop() {
        Timber.e("OnStop")
        // The three steps are grouped in doOnTry so the map onStop and super.onStop still follow
        // even when one of them fails.
        doOnTry({
            controller.onStopAndroidOService()
            controller.stopCountly()
            binding.mapViewLayout.mapView.onStop()
        })
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapViewLayout.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        // Started before super.onStart; after it the event bus is registered and the service and
        // MapView are told the screen is visible.
        controller.startCountly()
        super.onStart()
        registerEventBus(this)
        controller.onStartAndroidOService()
        binding.mapViewLayout.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        registerEventBus(this)

        // Runs once per return from the location settings screen, because the flag is cleared
        // straight away.
        if (MainMapActivity.isResumed) {
            controller.enableShowOnMap()
            MainMapActivity.isResumed = false
        }

        binding.mapViewLayout.mapView.onResume()
        driverStatusLiveData?.resumePolling()
    }

    override fun onPause() {
        super.onPause()
        binding.mapViewLayout.mapView.onPause()
        // Stops driver-status polling while the screen is not in the foreground; onResume resumes
        // it.
        driverStatusLiveData?.pausePolling()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapViewLayout.mapView.onLowMemory()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Uses the same order routing as the first launch.
        handleNewOrderNewTask(intent)
    }

    /**
     * The driver's status is read from preferences on every touch event. Touches pass while no
     * status is stored yet or while the driver is enabled. For a disabled driver every event is
     * consumed, and the dialog is built only when none is flagged as showing. The dialog has its
     * own window, so its buttons still get touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val prefHelper = PrefHelper(this)

        // If driver status isn't determined yet, allow touches
        if (!prefHelper.getHasDriverStatus()) {
            return super.dispatchTouchEvent(ev)
        }

        // If driver enabled, allow touches
        if (prefHelper.isDriverEnabled()) {
            return super.dispatchTouchEvent(ev)
        }

        // Driver disabled - block interaction
        if (!isDialogShowing) {
            showInactiveDialog()
        }
        return true // Consume the event, don't dispatch further
    }

    private fun showGpsDialog() {
        // Returns when either dialog already occupies `customDialog`, so GPS loss does not stack a
        // second dialog on the inactive one.
        if (customDialog != null && customDialog?.isShowing == true) {
            return
        }
        isDialogShowing = true
        val binding = DialogNoGpsBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this, R.style.TransparentDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        customDialog = dialog
        binding.btnSettingGps.typeface = ApplicationClass.boldTypeFace
        binding.btnCancel.typeface = ApplicationClass.boldTypeFace
        binding.tvNoGps.typeface = ApplicationClass.boldTypeFace

        // Marks the trip so onResume re-enables the map; the intent is started with
        // FLAG_ACTIVITY_NEW_TASK.
        binding.btnSettingGps.setOnClickListener {
            MainMapActivity.isResumed = true
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            this@MainMapActivity.startActivity(intent)
            customDialog?.dismiss()
            isDialogShowing = false
        }

        binding.btnCancel.setOnClickListener {
            isDialogShowing = false
            customDialog?.dismiss()
        }

        customDialog?.show()
    }

    /**
     * The player is created for this dialog only and released by either button. The dialog is
     * stored in `customDialog` only just before it is shown, so the guard above looks at whichever
     * dialog was stored earlier.
     */
    private fun showInactiveDialog() {
        if (customDialog != null && customDialog?.isShowing == true) {
            return
        }

        isDialogShowing = true
        val binding = DialogInactiveBinding.inflate(LayoutInflater.from(this))
        val dialog = Dialog(this, R.style.TransparentDialogTheme)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)

        binding.tvTitle.typeface = ApplicationClass.boldTypeFace
        binding.btnOk.typeface = ApplicationClass.boldTypeFace
        binding.btnCancel.typeface = ApplicationClass.boldTypeFace


        // Ad container and its media views
        val adContainer = dialog.findViewById<CardView>(R.id.adContainer)
        val playerView = dialog.findViewById<PlayerView>(R.id.dialogPlayerView)
        val imageOverlay = dialog.findViewById<ImageView>(R.id.imageOverlay)

        val exoPlayer = SimpleExoPlayer.Builder(dialog.context).build()
        playerView.player = exoPlayer
        playerView.useController = false // Disable default controls UI (we just want the video)

        // Banner media come from the config stored in ApplicationClass; a null or empty list hides
        // the ad card and no playback starts.
        val mediaList = ApplicationClass.configData.dialogBanner

        if (!mediaList.isNullOrEmpty()) {
            adContainer.visibility = View.VISIBLE
            playMedia(mediaList, exoPlayer, playerView, imageOverlay, 0)
        } else {
            adContainer.visibility = View.GONE
        }

        binding.btnOk.setOnClickListener {
            exoPlayer.release()
            dialog.dismiss()
            isDialogShowing = false
            // Runs after dismiss and uses the dismissed dialog's context to open the terms page
            // through MessageWebViewHelper.
            customDialog?.let {
                MessageWebViewHelper(it.context, "https://terms.example/?terms_and_conditions=true", null, null)
            }
        }

        binding.btnCancel.setOnClickListener {
            exoPlayer.release()
            dialog.dismiss()
            isDialogShowing = false
        }

        customDialog = dialog
        dialog.show()
    }

    /**
     * Cycles through the banner list starting at `currentIndex`, which must be below the list
     * size. A video plays until it ends and then calls the next item; an image shows for a fixed
     * time before the next call. An item whose mime type contains neither "video" nor "image" ends
     * the cycle.
     */
    private fun playMedia(
        mediaList: List<GetConfigReceiveClass.MediaItemClass>,
        player: ExoPlayer,
        playerView: PlayerView,
        imageOverlay: ImageView,
        currentIndex: Int
    ) {
        if (mediaList.isEmpty()) return

        val currentItem = mediaList[currentIndex]
        // Example: with 3 items, index 2 gives (2 + 1) % 3 = 0, so the cycle starts again at the
        // first item; a single item repeats itself.
        val nextIndex = (currentIndex + 1) % mediaList.size // Loop back to start

        if (currentItem.mime.contains("video")) {
            playerView.visibility = View.VISIBLE
            imageOverlay.visibility = View.GONE
            playerView.useArtwork = false

            val mediaItem = MediaItem.fromUri(currentItem.url)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true

            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_ENDED -> {
                            // Each video adds its own listener, so drop it once it has fired
                            player.removeListener(this)
                            playMedia(mediaList, player, playerView, imageOverlay, nextIndex)
                        }
                    }
                }
            })

        } else if (currentItem.mime.contains("image")) {
            imageOverlay.visibility = View.VISIBLE
            // Stops any video left from the previous item so it does not keep playing behind the
            // image.
            player.stop() // Stop video

            // Execute ImageLoader on IO Dispatcher
            CoroutineScope(Dispatchers.IO).launch {
                // loadImageSync returns only after the download and decode finish, and the bitmap
                // can only be set on the main thread, hence the switch of dispatcher.
                val bitmap = ImageLoader.getInstance().loadImageSync(currentItem.url)
                withContext(Dispatchers.Main) {
                    imageOverlay.setImageBitmap(bitmap)
                }
            }

            // Each image stays for 10000 ms, 10 seconds, before the next item.
            val DISPLAY_DURATION = 10000L

            // This advance is tied to the main looper, not to the dialog. It only continues while
            // the dialog's views are still attached to a window.
            Handler(Looper.getMainLooper()).postDelayed({
                if (playerView.isAttachedToWindow)
                    playMedia(mediaList, player, playerView, imageOverlay, nextIndex)
            }, DISPLAY_DURATION)
        }
    }

    private fun getDriverValidation(): Boolean {
        // Returns true in every case.
        return true
    }

    override fun onCameraChangeToNormal() {

    }

    override fun onCameraChangeToTracking() {

    }

}
