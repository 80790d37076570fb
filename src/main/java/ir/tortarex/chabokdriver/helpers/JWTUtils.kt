package ir.tortarex.chabokdriver.helpers

import android.util.Base64
import org.json.JSONObject

/**
 * Reads claims of a JWT without checking its signature (the server does that).
 */
object JWTUtils {

    /**
     * Returns the claim [key] of the token's payload as text, e.g. a numeric exp as "1712345678";
     * "" when the claim is absent. A token without a base64url JSON payload throws.
     */
    @JvmStatic
    fun getItem(key: String, token: String): String {
        val payload = token.split(".")[1]
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
        return JSONObject(json).optString(key)
    }
}
