/*
 * Plain holder for a name, an integer rank and a feed string.
 */
package ir.tortarex.chabokdriver.view.marketing.model

data class DriverClubModel(
    val name:String,
    val rank:Int,
    val feed:String
)
