/*
 * Shows a contact screen where each of two buttons opens a fixed web link, under a toolbar whose
 * back icon acts like the back key.
 */
package ir.tortarex.chabokdriver.view.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityContactUsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.view.base.BaseActivity

class ContactUsActivity : BaseActivity() {

    private lateinit var binding: ActivityContactUsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here before toolbarInit and the click listeners run, because they
        // all read this lateinit field and would throw if it were still unset.
        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarInit()
        binding.telegramButton.setOnClickListener { openInTelegram() }
        binding.websiteButton.setOnClickListener { openInWebsite() }
    }


    private fun toolbarInit() {
        binding.toolbar.apply {
            tvTitle.text = "ارتباط با ما"
            tvTitle.typeface = ApplicationClass.boldTypeFace
            ivBack.setOnClickListener { onBackPressed() }
        }
    }

    /**
     * With ACTION_VIEW the system picks an installed app that handles the link, and startActivity
     * throws ActivityNotFoundException if no app does.
     */
    private fun openInTelegram() {
        doOnTry({ startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_support"))) })
    }
    private fun openInWebsite() {
        doOnTry({ startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"))) })
    }

}
