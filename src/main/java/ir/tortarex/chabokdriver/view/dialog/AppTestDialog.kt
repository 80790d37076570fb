/*
 * Runs an in-app check in a dialog backed by CheckLineAdapter. When the adapter reports the end of
 * its timeline through onEnd, the dialog builds a fake order with a random price, points, note and
 * flags. It pushes that order through a short Rx chain that posts a NewGetOrderEvent on the main
 * thread, then closes. Constructing the dialog is enough to show it, because init calls show.
 */
package ir.tortarex.chabokdriver.view.dialog

import android.app.Activity
import android.app.Dialog
import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogCheckBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.delayEach
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.models.Objects.V2.AddressClass
import ir.tortarex.chabokdriver.models.Objects.V2.InvoiceClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass
import ir.tortarex.chabokdriver.repository.events.NewGetOrderEvent
import ir.tortarex.chabokdriver.view.base.IS_V3
import ir.tortarex.chabokdriver.view.main.adapters.CheckLineAdapter
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class AppTestDialog(act: Activity, lastLocation: Location?) :
    Dialog(act, R.style.MyDialogTheme), CheckLineAdapter.OnTimelineEnd {
    private lateinit var binding: DialogCheckBinding


    init {

        binding = DialogCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)



        binding.rvCheck.init()
        // The adapter receives the API service, the last known location (which may be null) and
        // this dialog as its OnTimelineEnd callback.
        binding.rvCheck.adapter =
            CheckLineAdapter(ApplicationClass.get(act).apiService, lastLocation, this)

        binding.ivCloseCheckDialog.setOnClickListener {
            dismiss()
        }

        doOnTry({ show() })

    }

    override fun onEnd() {
        sendTestOrder()
    }

    private fun sendTestOrder() {
        val prices = listOf(7500, 10000, 5000, 20000, 3500, 12000)

        // latitudes and longitudes are picked independently of each other
        val lats = listOf(32.64243, 32.677207, 32.696536, 32.64696, 32.552145, 32.843274)
        val lngs = listOf(51.667245, 51.651771, 51.651771, 51.676495, 51.684027, 51.564433)

        // Two of the four notes are empty, so about half of the test orders carry no cost
        // description.
        val notes = listOf("معاف از کمیسیون", "", "ویژه", "")
        val isReturn = listOf(true, false)
        val isWalking = listOf(true, false)

        // Observable.just receives an order that is already built, so every random choice is made
        // once, before subscription.
        val observable = Observable.just(
            getTestOrder(
                -101,
                prices.random(),
                LatLng(lats.random(), lngs.random()),
                LatLng(lats.random(), lngs.random()),
                notes.random(),
                isReturn.random(),
                isWalking.random()
            )
        )

        // The chain subscribes on the computation scheduler and observes on the main thread, so
        // the EventBus post runs on the UI thread.
        observable.delayEach(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { oc ->
                EventBus.getDefault().post(NewGetOrderEvent(oc))
            }

        // dismiss runs right after subscribing, not after the post. The returned Disposable is not
        // kept, so closing the dialog does not stop the delayed event.
        dismiss()
    }

    private fun getTestOrder(
        id: Int = -1000,
        price: Int = 5000,
        loc1: LatLng,
        loc2: LatLng,
        desc: String,
        isReturn: Boolean,
        isWalking: Boolean
    ): OrderClass {
        val oc = OrderClass()
        oc.id = id

        val ic = InvoiceClass()
        ic.setCost(price)
        // Distance is the price minus 1000. For example, a price of 7500 gives a distance of 6500,
        // and 3500 gives 2500.
        ic.setDistance(price - 1000)
        ic.setCost_description(desc)
        oc.invoice = ic

        val list: ArrayList<OrderPointsClass> = ArrayList<OrderPointsClass>()
        val opc = OrderPointsClass()
        opc.id = 1
        val ac = AddressClass()
        ac.address = "آدرس مبدا در این جا نمایش داده می شود"
        ac.setLat(loc1.latitude)
        ac.setLng(loc1.longitude)
        opc.setAddress(ac)

        if (isReturn) {
            // With IS_V3 the origin point marks itself as the return point. Otherwise the order's
            // return_to refers to that same origin object, which is also in the points list.
            if (IS_V3) opc.setReturnPoint()
            else oc.return_to = opc
        }

        list.add(opc)

        val opc2 = OrderPointsClass()
        opc2.id = 2
        val ac2 = AddressClass()
        ac2.address = "آدرس مقصد یا مقاصد در این جا نمایش داده می شود"
        ac2.setLat(loc2.latitude)
        ac2.setLng(loc2.longitude)
        opc2.setAddress(ac2)

        list.add(opc2)


        oc.points = list

        // This must come after oc.invoice is assigned above, since it writes through that
        // reference.
        oc.invoice.setDriver_message("این یک سفارش تست است")

        oc.isTest = true
        // A return order is flagged as not submitted by the customer, and a non-return order as
        // submitted by the customer.
        oc.submittedByCustomer = !isReturn


        oc.status = StatusClass("waiting", "در انتظار تایید")
        oc.haveWalking = isWalking

        oc.showOrderTags = arrayOf("کارت شناسایی", "ترک و کش")

        return oc
    }
}
