/*
 * Shows a leaderboard of top drivers as riders placed on three animated lanes, refetched by time
 * range. Spinner selection and swipe-to-refresh both call getData, whose callback maps the
 * response into Driver entries, assigns income-based ranks and hands the list to updateUi.
 * updateUi removes the previous driver views by their tag, then addDriversWithPeakPlacement picks
 * each driver's lane and height from its index and rank. Each lane also holds two looping road
 * images whose animators are kept in roadAnimators and cancelled in onDestroy.
 */
package ir.tortarex.chabokdriver.view.racing

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityRacingBinding
import ir.tortarex.chabokdriver.databinding.RacingDriverItemBinding
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.GetTopDriversReceiveClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.main.getTopDriversByTimeRange
import java.text.NumberFormat
import java.util.Locale

class RacingActivity : BaseActivity() {
    private lateinit var binding: ActivityRacingBinding
    /**
     * Latest list built by getData; rank values are filled in after the entries are constructed.
     */
    private lateinit var drivers: List<Driver>
    /**
     * Set only by spinner selection and reused by swipe-to-refresh.
     */
    private lateinit var selectedTimeRange: String
    /**
     * Kept so the infinite road animations can be cancelled when the activity is destroyed.
     */
    private val roadAnimators = mutableListOf<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRacingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarInit()
        // Loads the first entry of timeRangeValues before the spinner listener is attached.
        getData("today")
        // Initialize spinner
        val spinner: Spinner = findViewById(R.id.time_range_spinner)

        // Time range keys sent to the server, in spinner order
        val timeRangeValues = arrayOf("today", "yesterday", "week", "month")

        // Set up OnItemSelectedListener
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // The position indexes timeRangeValues directly, so the spinner entries must follow
            // the same order and number no more than four.
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedTimeRange = timeRangeValues[position]
                getData(selectedTimeRange)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }


        // Three lanes, matching the three indices used by lanePattern in
        // addDriversWithPeakPlacement.
        val lanes = listOf<FrameLayout>(
            findViewById(R.id.lane1), findViewById(R.id.lane2), findViewById(R.id.lane3)
        )

        // Add scrolling road to each lane
        lanes.forEach { addScrollingRoad(it) }
        //Swipe Refresh To ReLoad Data
        binding.racingRefresher.setOnRefreshListener {
            binding.racingRefresher.isRefreshing = true
            // Reloads the last selected range; the refreshing flag is cleared again in the getData
            // callback.
            getData(selectedTimeRange)
        }

    }

    // Function to add scrolling roads in a loop to a specified lane
    private fun addScrollingRoad(lane: FrameLayout) {
        // Two full-size copies of the lane image are stacked so one covers the space the other
        // scrolls away from.
        val road1 = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            setImageResource(R.drawable.img_race_lane)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val road2 = ImageView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            )
            setImageResource(R.drawable.img_race_lane)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        lane.addView(road1)
        lane.addView(road2)

        animateRoad(road1, road2)
    }

    private fun animateRoad(road1: ImageView, road2: ImageView) {
        road1.y = 0f
        // road2 starts one image height above road1 so the two images form a continuous strip.
        road2.y = -road1.height.toFloat()

        // Progress runs from 0 to 1 every 4000 ms without end; storing the animator lets onDestroy
        // cancel it.
        roadAnimators += ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 4000
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Float
                // Example: with a height of 800 and progress 0.25, road1 moves to 200 and road2 to
                // -600, keeping road2 exactly one height above road1.
                val translation = progress * road1.height

                // Move road1 and road2 in sync
                road1.translationY = translation
                road2.translationY = translation - road1.height

                // Looping effect
                if (translation >= road1.height) {
                    // When a cycle reaches the full height, road1 is put one height above the lane
                    // and road2 at its top.
                    road1.translationY = -road1.height.toFloat()
                    road2.translationY = 0f
                }
            }
            start()
        }
    }

    private fun addDriversWithPeakPlacement(
        laneContainers: List<FrameLayout>, drivers: List<Driver>
    ) {
        // Example: positions 0, 1, 2, 3 map to lane indices 1, 0, 2, 1, so consecutive drivers are
        // spread across the three lanes.
        val lanePattern = listOf(1, 0, 2) // The lane order for each 3-driver set

        drivers.forEach { driver ->
            // Calculate the lane based on the pattern and position index
            val laneIndex = lanePattern[driver.position % lanePattern.size]
            val laneContainer = laneContainers[laneIndex]

            // Calculate position down the lane from the driver's rank
            val screenHeight = resources.displayMetrics.heightPixels
            // Example: 2000 pixels and 5 drivers give about 235.3 per rank, so rank 1 sits near 70
            // and rank 2 near 305 from the lane top; tied ranks share a height.
            val positionY =
                (screenHeight / (drivers.size * 1.7)) * (((driver.rank - 0.7)))

            // Place each driver in the lane
            addDriverToLane(laneContainer, positionY, driver)
        }
    }

    private fun addDriverToLane(lane: FrameLayout, positionY: Double, driver: Driver) {
        val racingDriverItemBinding =
            RacingDriverItemBinding.inflate(layoutInflater, lane, false).apply {
                // The tag lets updateUi remove only driver views and leave the road images in
                // place.
                root.tag = "driver"
                nameLabel.text = "${driver.rank}.  ${driver.name}"
                nameLabel.typeface = ApplicationClass.boldTypeFace
                incomeLabel.text =
                    NumberFormat.getNumberInstance(Locale.getDefault())
                        .format(driver.income) + " \u062a"
                incomeLabel.typeface = ApplicationClass.boldTypeFace

                Glide
                    .with(this@RacingActivity)
                    .load(driver.avatar)
                    .placeholder(R.drawable.img_driver_profile)
                    .into(profileView)

                // If the driver is the user, set specific styling
                if (driver.isMe) {
                    incomeLabel.setTextColor(ContextCompat.getColor(this@RacingActivity, R.color.black))
                    // For the current user, the label shows driverRank from the response instead
                    // of the locally computed rank.
                    nameLabel.text = "${driver.driverRank}.  ${driver.name}"
                    driveIcon.setImageResource(R.drawable.motorcycle_yelow)
                    profileView.setStrokeColorResource(R.color.driver_color_yellow)
                    driverBg.setBackgroundResource(R.drawable.bg_rounded_yellow)
                }
            }

        // Set margin (position) for the driver
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = android.view.Gravity.CENTER_HORIZONTAL // Positioning in the middle
            // The fractional position is truncated toward zero when converted to a margin.
            topMargin = positionY.toInt()
        }

        // Add the driver view to the lane
        lane.addView(racingDriverItemBinding.root, params)
    }

    override fun onDestroy() {
        // Infinite animators keep running until cancelled, so they are stopped before the activity
        // goes away.
        roadAnimators.forEach { it.cancel() }
        roadAnimators.clear()
        super.onDestroy()
    }

    private fun toolbarInit() {
        val toolBar = binding.toolbar
        toolBar.tvTitle.text = "\u0631\u0627\u0646\u0646\u062f\u06af\u0627\u0646 \u0628\u0631\u062a\u0631"
        toolBar.tvTitle.typeface = ApplicationClass.boldTypeFace
        toolBar.ivBack.setOnClickListener { onBackPressed() }
    }

    //Get Data From Server
    private fun getData(timeRangeOption: String) {
        //Show Loading
        MessageBox.ShowLoading(this)
        getTopDriversByTimeRange(
            object : NetworkCallbackWithResponse<GetTopDriversReceiveClass?> {
                override fun onRequestFinish(response: GetTopDriversReceiveClass?) {
                    //Hide Loading
                    MessageBox.HideLoading(this@RacingActivity)
                    // Both the loading dialog and any swipe refresh in progress are ended before
                    // the response is used.
                    binding.racingRefresher.isRefreshing = false
                    drivers = listOf()
                    // Each entry keeps its response index as position, which later chooses its
                    // lane; rank stays 0 until the loop below.
                    drivers = response!!.data.mapIndexed { index, it ->
                        Driver(
                            it.name, 0, index, it.avatar, it.isMe, it.income.toInt(),it.driverRank
                        )
                    }

                    // Assign ranks based on income
                    var currentRank = 0
                    // Starting at -1 gives the first driver rank 1 for any non-negative income.
                    var previousIncome = -1
                    drivers.forEachIndexed { _, driver ->
                        if (driver.income != previousIncome) {
                            // Rank rises only when income differs from the previous entry, so
                            // equal incomes in a row share a rank. Example: incomes 500, 500, 300
                            // give ranks 1, 1, 2.
                            currentRank++
                        }
                        driver.rank = currentRank
                        previousIncome = driver.income
                    }

                    // Call the function to update the UI
                    updateUi(drivers)
                }
            },
            timeRangeOption
        )
    }

    // Replace the driver views shown in the lanes
    private fun updateUi(sortedDrivers: List<Driver>) {
        val lanes = listOf(
            findViewById<FrameLayout>(R.id.lane1),
            findViewById(R.id.lane2),
            findViewById(R.id.lane3)
        )

        // Remove old driver views
        lanes.forEach { lane ->
            for (i in lane.childCount - 1 downTo 0) {
                // Iterating from the last child down keeps the lower indices valid while views are
                // removed.
                val child = lane.getChildAt(i)
                if (child.tag == "driver") {
                    lane.removeViewAt(i)
                }
            }
        }

        // Add drivers to lanes
        addDriversWithPeakPlacement(lanes, sortedDrivers)
    }
}
