package ir.tortarex.chabokdriver.helpers

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

//This Class is for fixing web view on Android 5.x (API 21 and 22)
//and set this class for using web view instate of Lollipop Web view like bellow (in kotlin).
//
//val webView = LollipopFixedWebView(getApplicationContext())
class LollipopFixedWebView : WebView {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, privateBrowsing: Boolean) : super(getFixedContext(context), attrs, defStyle, privateBrowsing)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(getFixedContext(context), attrs, defStyle, defStyleRes) {}

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(getFixedContext(context), attrs, defStyle) {}

    constructor(context: Context, attrs: AttributeSet) : super(getFixedContext(context), attrs) {}

    constructor(context: Context) : super(getFixedContext(context)) {}

    companion object {

        /**
         * Every constructor passes its context through here before WebView receives it.
         */
        fun getFixedContext(c: Context): Context {
            var context = c
            // Only API 21 and 22 get a new configuration context; on other versions the given
            // context is returned unchanged.
            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
                context = c.createConfigurationContext(Configuration())
            }
            return context
        }
    }

}
