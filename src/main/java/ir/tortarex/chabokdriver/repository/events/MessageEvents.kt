/*
 * Message data as mutable fields that Gson maps to the keys given by SerializedName, and that Java
 * serialization can write because the class implements Serializable; title, body and url may be
 * null.
 */
package ir.tortarex.chabokdriver.repository.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MessageEvents(@field:SerializedName("title")
                    var title: String?, @field:SerializedName("body")
                    var body: String?, @field:SerializedName("priority")
                    var priority: String, @field:SerializedName("uid")
                    var uid: Int, @field:SerializedName("messageId")
                    var messageId: Int, @field:SerializedName("url")
                    var url: String?):Serializable{
}
