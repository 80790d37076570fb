/*
 * Shows an incoming chat message as a short-lived popup built from title, message and sender
 * arguments. newInstance packs the three strings into the arguments bundle. onViewCreated reads
 * them back, wires the tap handlers and schedules a dismissal after five seconds. Tapping the card
 * posts an OpenMessengerActivityEvent carrying the sender, and any NewChatMessageEvent on the bus
 * closes the popup. Bus registration is switched on and off across onCreateView, onResume, onStop
 * and onDestroyView, and each switch is guarded by isRegistered.
 */
package ir.tortarex.chabokdriver.view.chat

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogChatBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.repository.events.NewChatMessageEvent
import ir.tortarex.chabokdriver.repository.events.OpenMessengerActivityEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatDialogFragment : DialogFragment() {

    private var _binding: DialogChatBinding? = null
    /**
     * This is the non-null accessor for the inflated layout, and it throws if read before
     * onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * The self reference is set in onCreateView and cleared in onDestroyView, so a late run of the
     * runnable dismisses nothing.
     */
    private var dialog: ChatDialogFragment? = null
    private val handler = Handler()
    /**
     * It is posted with a 5000 ms delay in onViewCreated and removed in onDestroyView.
     */
    private val runnable = Runnable { closeDialog(dialog) }

    private fun closeDialog(dialog: ChatDialogFragment?) {
        doOnTry({
            dialog?.dismiss()
        })
    }

    companion object {
        fun newInstance(title: String?, msg: String?, sender: String?): ChatDialogFragment {
            val fragment = ChatDialogFragment()
            val bundle = Bundle()
            bundle.putString("msg", msg)
            bundle.putString("title", title)
            bundle.putString("sender", sender)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of onCreateDialog, which builds the dialog
        // using this style and theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogChatBinding.inflate(inflater, container, false)
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice, and onResume also registers.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        dialog = this
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(1)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setWindowAnimations(R.style.DialogAnimation)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fontHandler()


        // Missing arguments fall back to fixed default texts instead of leaving the views blank.
        binding.tvTitle.text = arguments?.getString("title") ?: "پیغام جدید"
        binding.tvMsg.text = arguments?.getString("msg") ?: "مشکل در بارگذاری"

        binding.lnrChatDialog.setOnClickListener {
            dismiss()
        }
        binding.crdChatDialog.setOnClickListener {
            // A missing sender is posted as an empty string, never null.
            EventBus.getDefault().post(OpenMessengerActivityEvent(arguments?.getString("sender") ?: ""))
            dismiss()
        }
        handler.postDelayed(runnable, 5000L)
    }


    private fun fontHandler() {
        binding.apply {
            tvMsg.typeface = ApplicationClass.globTypeFace
            tvTitle.typeface = ApplicationClass.globTypeFace
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewChatMessageEvent?) {
        dismiss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        handler.removeCallbacks(runnable)
        dialog = null
    }

    override fun onStop() {
        // While the fragment is stopped, no NewChatMessageEvent reaches it. onResume registers it
        // again.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }
}
