/*
 * One leaderboard entry; rank stays mutable for assignment after construction.
 */
package ir.tortarex.chabokdriver.view.racing

data class Driver(
    val name: String,
    var rank: Int,
    val position: Int,
    val avatar: String,
    val isMe: Boolean,
    val income: Int,
    val driverRank:Int
)
