/*
 * Shows a list of referral plans loaded from the API, with a looping ad carousel above it that
 * plays videos and images listed in the app config. onViewCreated sets up the list, starts the
 * plan request, wires pull-to-refresh and the refresh icon to repeat it, and then starts the
 * carousel. playMedia shows one ad at a time. It moves to the next one through a player listener
 * when a video ends, or through a delayed handler post for an image. onResume rebuilds the player
 * and restarts the carousel from the first ad, and onStop releases the player and drops pending
 * timers and image loads.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.FragmentMarketingMainBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.view.marketing.adapter.InfoAdapter
import ir.tortarex.chabokdriver.view.marketing.model.PlanModel
import ir.tortarex.chabokdriver.view.marketing.model.PlansModelData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Call

class MainMarketingFragment : Fragment() {
    private var _binding: FragmentMarketingMainBinding? = null
    private lateinit var player: ExoPlayer
    private lateinit var playerView: PlayerView
    private lateinit var adContainer: CardView
    private lateinit var imageOverlay: ImageView
    /**
     * Image timers are posted here on the main thread, where playMedia changes views. Calling
     * removeCallbacksAndMessages(null) clears every pending timer at once.
     */
    private val adHandler = Handler(Looper.getMainLooper())
    /**
     * Holds only the latest image download, so each new image replaces the reference and only that
     * one can be cancelled.
     */
    private var imageJob: Job? = null

    /**
     * Throws NullPointerException if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!


    companion object {
        fun newInstance(): MainMarketingFragment {
            val fragment = MainMarketingFragment()
            fragment.exitTransition = Fade(Fade.OUT)
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarketingMainBinding.inflate(inflater,container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listHandler()
        getPlans()

        binding.refresher.setOnRefreshListener {
            getPlans()
        }
        binding.ivRefresh.setOnClickListener {
            getPlans()
        }

        player = SimpleExoPlayer.Builder(requireContext()).build()
        adContainer = view.findViewById(R.id.adContainer)
        playerView = view.findViewById(R.id.adPlayerView)
        imageOverlay = view.findViewById(R.id.imageOverlay)
        playerView.player = player

        // Despite the field name, entries can be images too; playMedia chooses how to show each
        // one by its mime type.
        val ads = ApplicationClass.configData.ad_videos.orEmpty()
        if (ads.isNotEmpty()) {
            adContainer.visibility = View.VISIBLE
            playMedia(ads, player, playerView, imageOverlay, 0)
        } else {
            adContainer.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        val ads = ApplicationClass.configData.ad_videos.orEmpty()

        // onResume also runs right after onViewCreated, so the player built there is released and
        // replaced at once. After onStop it is needed because the old player was released.
        player.release()
        adHandler.removeCallbacksAndMessages(null)
        imageJob?.cancel()
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // The !! throws if the fragment has no view at this point.
        playerView = view?.findViewById<PlayerView>(R.id.adPlayerView)!!
        imageOverlay = view?.findViewById<ImageView>(R.id.imageOverlay)!!
        playerView.player = player

        if (ads.isNotEmpty()) {
            // adContainer is only assigned in onViewCreated, so this relies on that having run
            // first.
            adContainer.visibility = View.VISIBLE
            playMedia(ads, player, playerView, imageOverlay, 0)
        } else {
            adContainer.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        player.release()
        adHandler.removeCallbacksAndMessages(null)
        imageJob?.cancel()
    }

    /**
     * index must be a valid position in mediaList. nextIndex wraps around, so with three items
     * index 2 leads back to 0 and the carousel loops forever.
     */
    private fun playMedia(mediaList: List<GetConfigReceiveClass.MediaItemClass>, player: ExoPlayer, playerView: PlayerView, imageView: ImageView, index: Int) {
        if (mediaList.isEmpty()) {
            return
        }

        val currentMedia = mediaList[index]
        val nextIndex = (index + 1) % mediaList.size

        // An item whose mime contains neither "video" nor "image" matches no branch, so nothing
        // schedules a next item and the carousel stops there.
        when {
            currentMedia.mime.contains("video") -> {
                playerView.visibility = View.VISIBLE
                imageView.visibility = View.GONE

                playerView.useArtwork = false

                val mediaItem = MediaItem.fromUri(currentMedia.url)
                player.setMediaItem(mediaItem)
                player.prepare()
                player.playWhenReady = true

                player.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_ENDED) {
                            // The listener removes itself before recursing. Otherwise each played
                            // video would leave a listener on the shared player, and later endings
                            // would trigger several advances.
                            player.removeListener(this)
                            playMedia(mediaList, player, playerView, imageView, nextIndex)
                        }
                    }
                })
            }
            currentMedia.mime.contains("image") -> {
                imageView.visibility = View.VISIBLE

                player.stop()

                // Glide's submit().get() blocks, so the load runs on the IO dispatcher and only
                // the bitmap assignment switches to Main. A failed load is only printed, and the
                // timer below still advances.
                imageJob = CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val bitmap = Glide.with(imageView.context)
                            .asBitmap()
                            .load(currentMedia.url)
                            .submit()
                            .get()

                        withContext(Dispatchers.Main) {
                            imageView.setImageBitmap(bitmap)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Each image ad stays on screen for ten seconds before moving on
                adHandler.postDelayed({
                    playMedia(mediaList, player, playerView, imageView, nextIndex)
                }, 10000L)
            }
        }
    }

    private fun getPlans() {
        with(binding) {
            // The spinner is shown for every request and turned off in both callbacks.
            refresher.isRefreshing = true
            val call = ApplicationClass.get(requireActivity()).apiService.getReferralsPlan()
            call.enqueue(object : RetrofitCallback<PlanModel?>(requireActivity(), false) {
                override fun onResponseOk(response: PlanModel?) {
                    refresher.isRefreshing = false
                    // The !! throws if the response or its data is null.
                    setData(response?.data!!)
                    firstCallPlan = false
                    // Success shows the list and hides the retry row. Failure does the reverse and
                    // makes the list INVISIBLE rather than GONE.
                    lnrRefresh.visibility = View.GONE
                    refresher.visibility = View.VISIBLE
                }

                override fun onFailure(call: Call<PlanModel?>, t: Throwable) {
                    super.onFailure(call, t)
                    doOnTry({
                        refresher.isRefreshing = false
                        lnrRefresh.visibility = View.VISIBLE
                        refresher.visibility = View.INVISIBLE
                    })
                }
            })
        }
    }

    /**
     * Casts the adapter created in listHandler. A different or missing adapter would make this
     * throw.
     */
    private fun setData(data: List<PlansModelData>) {
        (binding.recyclerViewInfo.adapter as InfoAdapter).setData(data)
        (binding.recyclerViewInfo.adapter as InfoAdapter).addListener(object :InfoAdapter.OnClickListener {
            override fun onClick(type: Int) {

            }

        })
    }

    /**
     * Must run before getPlans so that setData finds an InfoAdapter on the RecyclerView.
     */
    private fun listHandler() {
        binding.recyclerViewInfo.setHasFixedSize(true)
        binding.recyclerViewInfo.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewInfo.adapter = InfoAdapter()
    }
}
