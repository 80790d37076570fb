/*
 * Runs a four-step startup check as a timeline in a RecyclerView: internet, location, service
 * status, then a final step that hands control to the listener. The init block builds the fixed
 * list with only the first step ACTIVE. Binding an ACTIVE row schedules that step's check two
 * seconds later. A passing check marks the row COMPLETED, makes the next row ACTIVE and refreshes
 * the list, so the next bind starts the next check. A failing check sets POINT_CANCELED and the
 * chain stops there. isDriverActive is filled from the internet step's API reply and read by the
 * service step, so the steps must run in this order.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.location.Location
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemCheckBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.checkGps
import ir.tortarex.chabokdriver.helpers.Kotlin.checkInternet
import ir.tortarex.chabokdriver.helpers.Kotlin.checkPermissions
import ir.tortarex.chabokdriver.helpers.Kotlin.showAppPermissionSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.showGpsSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.showInternetSettings
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Objects.CheckClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.repository.api.ApiService
import retrofit2.Call

/**
 * Any list given to the constructor is replaced by the four built-in steps in init. lastLocation
 * is read once here, so the location step judges this fixed value and no later fix.
 */
class CheckLineAdapter(
    private val apiService: ApiService,
    private val lastLocation: Location?,
    private val listener: OnTimelineEnd,
    list: List<CheckClass>? = null
) : RecyclerView.Adapter<CheckLineAdapter.Holder>() {

    /**
     * Called when the last step is bound as ACTIVE and its two-second delay has elapsed.
     */
    interface OnTimelineEnd {
        fun onEnd()
    }

    /**
     * Stays null until the internet step's reply arrives. checkStatus treats only an explicit
     * false as blocked, so null passes.
     */
    var isDriverActive: Boolean? = null

    private var list: List<CheckClass>? = list

    /**
     * Holds the positions whose delayed check is already scheduled. Every result calls
     * notifyDataSetChanged, which rebinds all rows, so without this set an ACTIVE row would
     * schedule its check again on each rebind.
     */
    private val startedChecks = HashSet<Int>()

    init {
        val tmpList = ArrayList<CheckClass>()
        tmpList.add(CheckClass("بررسی اینترنت",
            "اتصال، دسترسی، سرعت و...",
            R.drawable.ic_settings_cloud))
        tmpList.add(CheckClass("بررسی لوکیشن",
            "سخت افزار، دسترسی، دقت و...",
            R.drawable.ic_settings_search))
        tmpList.add(CheckClass("بررسی تنظیمات",
            "ذخیره نیرو، اجازه ها و ...",
            R.drawable.ic_settings_smartphone))
        tmpList.add(CheckClass("دریافت سفارش تست",
            "در حال پردازش...",
            R.drawable.ic_settings_base))

        // Only the first step starts ACTIVE. The rest are switched on one at a time by
        // activateNextItem as earlier checks pass.
        tmpList[0].status = CheckClass.OrderStatus.ACTIVE
        setData(tmpList)
    }

    /**
     * Replaces the whole list and rebinds every row, with no diffing.
     */
    fun setData(list: List<CheckClass>) {
        this.list = list
        this.notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The timeline library picks a line type from the position and itemCount, so the end
        // markers can draw their connecting lines differently. Holder receives this type and
        // passes it to initLine.
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            ItemCheckBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), viewType
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The holder gets a fresh mutable copy of the list, but the copy holds the same CheckClass
        // objects. Status changes made through it are therefore seen by the adapter.
        val timeLineModel = list!![position]
        holder.bind(timeLineModel, list!!.toMutableList())
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    inner class Holder(private val binding: ItemCheckBinding, private val viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            timeLineModel: CheckClass,
            list: MutableList<CheckClass>
        ) {
            binding.timeMarker.initLine(viewType)

            binding.tvCheckDetails.typeface = ApplicationClass.globTypeFace
            binding.tvCheck.typeface = ApplicationClass.boldTypeFace
            binding.tvActionCheck.typeface = ApplicationClass.globTypeFace

            val context: Context = binding.root.context
            // The bind-time position is both the startedChecks key and the selector of which check
            // runs, so the step order depends on row order.
            val position = adapterPosition

            val color: Int
            val drawable: Int

            when (timeLineModel.status) {
                CheckClass.OrderStatus.COMPLETED -> {
                    drawable = R.drawable.ic_checked
                    color = R.color.colorPrimaryDark
                    binding.tvCheckDetails.text = timeLineModel.details
                    binding.ivDone.visibility = View.VISIBLE
                    binding.ivDone.setImageResource(R.drawable.ic_checked_box)
                    binding.ivCheck.setColorFilter(
                        ContextCompat.getColor(context, color),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                CheckClass.OrderStatus.ACTIVE -> {
                    drawable = R.drawable.ic_active
                    color = R.color.primaryText
                    binding.ivDone.visibility = View.INVISIBLE

                    // run the check belonging to this step after a short delay
                    if (startedChecks.add(position)) Handler().postDelayed({
                        // Example: the location row at position 1 is bound ACTIVE. After 2000 ms
                        // checkGps runs; on success activateNextItem sets row 2 ACTIVE, and the
                        // refresh below binds it, which schedules checkStatus.
                        when (position) {
                            0 -> {
                                // This step is asynchronous and refreshes again from its own
                                // callbacks. The refresh at the end of the block fires at once,
                                // while the row is still ACTIVE.
                                checkInternet({
                                    timeLineModel.status = CheckClass.OrderStatus.COMPLETED
                                    timeLineModel.details = "اینترنت شما وصل است"
                                    activateNextItem(list, position)
                                    notifyDataSetChanged()
                                }) {
                                    timeLineModel.status = CheckClass.OrderStatus.POINT_CANCELED
                                    timeLineModel.details = "اینترنت ضعیف است"
                                    timeLineModel.actionButton = "تنظیمات"
                                    // The action text only appears on the next bind, because
                                    // visibility is decided further down from actionButton.
                                    binding.tvActionCheck.setOnClickListener {
                                        context.showInternetSettings()
                                    }
                                    notifyDataSetChanged()
                                }
                            }
                            1 -> {
                                // checkGps writes the detail text itself, and the action button
                                // where it sets one, before returning.
                                if (checkGps(context, timeLineModel)) {
                                    timeLineModel.status = CheckClass.OrderStatus.COMPLETED
                                    activateNextItem(list, position)
                                } else
                                    timeLineModel.status = CheckClass.OrderStatus.POINT_CANCELED
                            }
                            2 -> {
                                if (checkStatus(itemView.context, timeLineModel)) {
                                    timeLineModel.status = CheckClass.OrderStatus.COMPLETED
                                    activateNextItem(list, position)
                                } else
                                    timeLineModel.status = CheckClass.OrderStatus.POINT_CANCELED
                            }
                            3 -> {
                                // The last step runs no check and keeps its ACTIVE status.
                                // startedChecks stops onEnd from firing again on later rebinds.
                                listener.onEnd()
                            }
                        }
                        notifyDataSetChanged()
                    }, 2000)
                }
                CheckClass.OrderStatus.INACTIVE -> {
                    drawable = R.drawable.ic_inactive
                    color = R.color.disable
                    binding.ivDone.visibility = View.INVISIBLE
                }
                else -> {
                    drawable = R.drawable.ic_canceled_line
                    color = R.color.redMoney
                    binding.ivDone.setColorFilter(null)
                    binding.ivDone.setImageResource(R.drawable.ic_warning)
                    binding.ivDone.visibility = View.VISIBLE
                }
            }
            binding.timeMarker.setMarker(ContextCompat.getDrawable(context, drawable))
            binding.tvCheck.setTextColor(ContextCompat.getColor(context, color))
            binding.tvCheckDetails.setTextColor(ContextCompat.getColor(context, color))
            // Only completed rows (colorPrimaryDark) and inactive rows (disable) get a tinted
            // icon. Active and failed rows show the icon's own colours.
            if (color == R.color.colorPrimaryDark || color == R.color.disable)
            {
                binding.ivCheck.setColorFilter(
                    ContextCompat.getColor(context, color),
                    PorterDuff.Mode.SRC_IN
                )
            }
            else {
                binding.ivCheck.setColorFilter(null)
            }
            // A null or empty actionButton hides the button with GONE, so rows with no action take
            // no space.
            if (timeLineModel.actionButton != null && timeLineModel.actionButton != "") {
                binding.tvActionCheck.visibility = View.VISIBLE
            } else {
                binding.tvActionCheck.visibility = View.GONE
            }

            binding.tvCheckDetails.text = timeLineModel.date
            binding.tvCheck.text = timeLineModel.message
            binding.ivCheck.setImageResource(timeLineModel.image)
            binding.tvActionCheck.text = timeLineModel.actionButton
        }

        /**
         * Uses a getUser request as the connectivity probe. Any reply reaching onResponseOk counts
         * as online and also records isDriverActive for the service step. onFailure runs the base
         * callback's handling first, then reports the failure.
         */
        private fun checkInternet(doOnOk: () -> Unit, doOnFail: () -> Unit) {
            apiService.getUser(PrefHelper(itemView.context).uid)
                .enqueue(object : RetrofitCallback<GetDriverReceiveClass?>(itemView.context, false) {
                    override fun onResponseOk(response: GetDriverReceiveClass?) {
                        isDriverActive = response?.data?.driver?.isActive
                        doOnOk()
                    }

                    override fun onFailure(call: Call<GetDriverReceiveClass?>, t: Throwable) {
                        super.onFailure(call, t)
                        doOnFail()
                    }
                })
        }

        private fun checkInternet(ctx: Context): Boolean {
            return ctx.checkInternet()
        }


        /**
         * Tests in order: GPS enabled, location permission, then the location captured at
         * construction. The first test that fails writes its detail text and returns false. Only
         * the first two tests also set an action button with a settings shortcut.
         */
        private fun checkGps(ctx: Context, item: CheckClass): Boolean {
            val checkGps = ctx.checkGps()
            if (!checkGps) {
                item.details = "موقعیت یاب شما غیر فعال است"
                item.actionButton = "تنظیمات"
                binding.tvActionCheck.setOnClickListener {
                    ctx.showGpsSettings()
                }
                return false
            }
            val checkPermissions = ctx.checkPermissions(gps = true)
            if (!checkPermissions) {
                item.details = "دسترسی موقعیت یاب رد شده است"
                item.actionButton = "تنظیمات"
                binding.tvActionCheck.setOnClickListener {
                    ctx.showAppPermissionSettings()
                }
                return false
            }
            if (lastLocation != null) {
                // Location accuracy is in metres. For example, 450 fails, while 120 or exactly 300
                // passes.
                if (lastLocation.accuracy > 300) {
                    item.details = "موقعیت فعلی شما دقیق نیست"
                    return false
                }
            } else {
                item.details = "موقعیت فعلی شما نامشخص است"
                return false
            }
            item.details = "موقعیت یاب شما فعال است"
            return true

        }

        /**
         * Fails when the stored service flag is off, or when the API reported the driver as not
         * active. A null isDriverActive passes.
         */
        private fun checkStatus(ctx: Context, item: CheckClass): Boolean {
            if (!PrefHelper(ctx).isServiceOnline) {
                item.details = "سرویس شما غیر فعال است"
                return false
            }
            if (isDriverActive == false) {
                item.details = "حساب کاربری شما مسدود است"
                return false

            }
            item.details = "سرویس شما فعال است"
            return true
        }

        /**
         * For position 3 of a four-item list, nextItem is 4, which exceeds size - 1, so nothing
         * changes. The write-back only touches the copy; the adapter sees the status change
         * because the object is shared. The caller must refresh the list afterwards.
         */
        fun activateNextItem(
            list: MutableList<CheckClass>,
            position: Int
        ) {
            val nextItem = position + 1
            if (nextItem <= list.size - 1) {
                val i = list[nextItem]
                i.status = CheckClass.OrderStatus.ACTIVE
                list[nextItem] = i
            }
        }
    }
}
