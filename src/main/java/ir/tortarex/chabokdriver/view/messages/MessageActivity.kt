/*
 * Shows the messages for the user id stored in PrefHelper as a list with pull-to-refresh, and
 * shows an empty-state panel when none come back. onCreate inflates the layout, starts a fetch,
 * wires the refresher, attaches a MessageAdapter and sets up the toolbar. Each fetch shows a
 * loading box and calls getMessageRetro, whose callback passes the non-null results to putData.
 * putData picks between the list and the empty panel and hands the list to the adapter.
 */
package ir.tortarex.chabokdriver.view.messages

import android.os.Bundle
import android.view.View
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityMessageBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.getAdp
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Objects.MessageClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.main.getMessageRetro

class MessageActivity : BaseActivity() {
    private lateinit var binding : ActivityMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getMessages()

        // A pull only starts a new fetch; the refresher's own spinner is cleared at once, so
        // MessageBox's loading display is the only progress cue.
        binding.refresher.setOnRefreshListener {
            getMessages()
            binding.refresher.isRefreshing = false
        }

        binding.recyclerViewMsg.init()
        // putData casts the attached adapter back to MessageAdapter, so this adapter must be in
        // place before a fetch result is delivered.
        binding.recyclerViewMsg.adapter = MessageAdapter()
        binding.tvStatus.typeface = ApplicationClass.globTypeFace

        toolbarInti()

    }

    private fun toolbarInti() {
        binding.toolbar.tvTitle.text = "پیام ها"
        binding.toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace

        binding.toolbar.ivBack.setOnClickListener {
            onBackPressed()
        }
    }


    private fun getMessages() {
        val uid = PrefHelper(this).uid
        MessageBox.ShowLoading(this)
        getMessageRetro(this,uid,0){
            // filterNotNull drops null entries from the response, so a reply of only nulls is
            // treated as empty.
            putData(it.filterNotNull())
        }
    }

    private fun putData(obj: List<MessageClass>) {
        if (obj.isNotEmpty()){
            binding.lnrNoMessage.visibility = View.GONE
            binding.recyclerViewMsg.visibility = View.VISIBLE
            binding.refresher.visibility = View.VISIBLE
            (binding.recyclerViewMsg.getAdp() as MessageAdapter).setData(obj)
        }else{
            // The refresher is hidden along with the list, so the empty panel takes over the whole
            // list area.
            binding.lnrNoMessage.visibility = View.VISIBLE
            binding.refresher.visibility = View.GONE
            binding.recyclerViewMsg.visibility = View.GONE
        }
    }


}
