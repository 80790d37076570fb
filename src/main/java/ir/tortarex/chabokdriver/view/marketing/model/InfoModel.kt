/*
 * Plain holder for a titled message with an integer type code.
 */
package ir.tortarex.chabokdriver.view.marketing.model

data class InfoModel(
    val title:String,
    val message:String,
    val type:Int
)
