/*
 * Shows the summary of a finished order from values passed in the launching intent, then lets the
 * user pick a star rating and send it along with a free-text description. onCreate copies the
 * extras into the private fields at the end of the class, and putData formats those fields into
 * the views. If there are no extras, the screen finishes at once. The send button stays visible
 * only while the rating bar reports a value above zero. Pressing it enqueues two independent
 * requests: the star request closes the screen with RESULT_OK on success, while the description
 * request only logs, and on failure reports its text through LogHelper.
 */
package ir.tortarex.chabokdriver.view.rate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.eugeneek.smilebar.SmileBar

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.databinding.ActivityRatingBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.changeFontBold
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.toMoneyString
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.LogHelper
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.SendStarsReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendDescriptionClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendStarsSendClass
import ir.tortarex.chabokdriver.view.base.BaseActivity

import retrofit2.Call

import timber.log.Timber

class RatingActivity : BaseActivity() {
    private lateinit var binding: ActivityRatingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarHandle()

        // get passed data
        val b = intent.extras
        // The extras must be read before putData, because putData formats the fields they fill. A
        // missing bundle calls finish, but the rest of onCreate still runs and registers the
        // listeners.
        if (b != null) {
            id = b.getInt("id")
            price = b.getInt("price")
            cost = b.getInt("cost")
            name = b.getString("name")
            // The empty default keeps driverMessage non-null when the key is absent. putData
            // relies on this when it reads the message length with !!.
            driverMessage = b.getString("message", "")
            stopTime = b.getInt("stop_time")
            overload = b.getString("overload")
            putData()
        } else {
            finish()
        }
        // Pending and final ratings toggle the same pair of buttons. A zero rating or a cancelled
        // slide swaps the active send button for its inert placeholder.
        binding.starBarItem.setOnRatingSliderChangeListener(object : SmileBar.OnRatingSliderChangeListener {
                override fun onPendingRating(i: Int) {
                    if (i > 0) {
                        binding.btnSend.visibility = View.VISIBLE
                        binding.btnSendInvisible.visibility = View.GONE
                    } else {
                        binding.btnSend.visibility = View.GONE
                        binding.btnSendInvisible.visibility = View.VISIBLE
                    }
                }

                override fun onFinalRating(i: Int) {
                    if (i > 0) {
                        binding.btnSend.visibility = View.VISIBLE
                        binding.btnSendInvisible.visibility = View.GONE
                    } else {
                        binding.btnSend.visibility = View.GONE
                        binding.btnSendInvisible.visibility = View.VISIBLE
                    }
                }

                override fun onCancelRating() {
                    binding.btnSend.visibility = View.GONE
                    binding.btnSendInvisible.visibility = View.VISIBLE
                }

            })
        // The two requests run asynchronously with no ordering between them. Because the star
        // callback finishes the activity, the description callback can arrive after the screen has
        // closed.
        binding.btnSend.setOnClickListener {
            sendStars(id, binding.starBarItem.rating)
            sendDescription(id, binding.txtDescPayget.text.toString())
        }
    }

    private fun toolbarHandle() {
        val toolbar = binding.toolbar
        toolbar.tvTitle.text = "وضعیت سفارش"
        toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace
        toolbar.ivBack.visibility = View.GONE
    }

    /**
     * The empty body disables back navigation, so this screen is not dismissed by the back key.
     */
    override fun onBackPressed() {}

    // put passed data from bundle in views
    private fun putData() {
        binding.rateLabel.typeface = ApplicationClass.boldTypeFace
        binding.tvPrice.text = String.format("%s تومان ", Helper.toMoneyString(cost.toLong()))
        // A stop time of zero shows the no-stop text. Any other value is shown with the minutes
        // label; for example, 15 is shown as 15 followed by that label.
        if (stopTime == 0) {
            binding.tvStopTime.text = "بدون توقف"
        } else {
            binding.tvStopTime.text = String.format("%s دقیقه ", stopTime.toString())
        }

        // show the overload amount if one was passed
        if (overload != null && overload != "") {
            binding.tvOverload.text = String.format("%s تومان ", overload)
        } else {
            binding.tvOverload.text = "ندارد"
        }
        binding.tvMessage.text = driverMessage
        binding.tvMessage.changeFontBold()
        // Messages shorter than two characters, including the empty default, hide the message
        // card.
        if (driverMessage!!.length < 2) {
            binding.crdDriverMessage.visibility = View.GONE
        } else {
            binding.crdDriverMessage.visibility = View.VISIBLE
        }
        if (name != null) {
            // Every occurrence of the text null is removed, so "X null" becomes "X ".
            binding.lblPassengerNameRating.text = (name as String).replace("null", "")
        } else {
            binding.lblPassengerNameRating.text = "---"
        }
        // price and cost are separate extras. cost fills the price line with the currency suffix,
        // while price fills the order price without it.
        binding.tvOrderPrice.text = price.toMoneyString()
        binding.tvOrderPrice.changeFontBold()
    }

    /**
     * Shows a loading dialog, then posts the rating. Only a success response toasts, returns
     * RESULT_OK with an empty intent and finishes. onFailure is not overridden here, so failures
     * take RetrofitCallback's own handling.
     */
    private fun sendStars(id: Int, stars: Int) {
        // show loading dialog
        MessageBox.ShowLoading(this)

        // send data request
        val service = ApplicationClass.get(this).apiService
        val call = service.sendStar(id, SendStarsSendClass(id, stars))
        call.enqueue(object : RetrofitCallback<SendStarsReceiveClass?>(this) {
            override fun onResponseOk(response: SendStarsReceiveClass?) {
                this@RatingActivity.showToast("نظر شما با موفقیت ثبت شد")
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        })
    }

    private fun sendDescription(id: Int, description: String) {
        // send description request
        val sdc = SendDescriptionClass()
        sdc.invoice = SendDescriptionClass.Invoice(description)
        val call = ApplicationClass.get(this).apiService.sendDescription(id, sdc)
        call.enqueue(object : RetrofitCallback<EmptyResponse?>(this, false) {
            override fun onResponseOk(response: EmptyResponse?) {
                Timber.e("Description Submitted")
            }

            // super.onFailure runs first. The description text and order id are then sent through
            // LogHelper under the RATE DESCRIPTION tag, so the unsent text is recorded.
            override fun onFailure(call: Call<EmptyResponse?>, t: Throwable) {
                super.onFailure(call, t)
                // report the failed description (text and id) through logHelper
                val logHelper = LogHelper(this@RatingActivity)
                logHelper.send("RATE DESCRIPTION", "lose internet for sending description des=>$description", id)
            }
        })
    }

    /**
     * These fields are filled from the intent extras in onCreate. When no bundle arrives, the ints
     * stay zero and the strings stay null.
     */
    private var cost = 0
    private var price = 0
    private var id = 0
    private var name: String? = null
    private var stopTime = 0
    private var overload: String? = null
    private var driverMessage: String? = null
}
