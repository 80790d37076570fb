/*
 * Four order option kinds, whose ordinals follow declaration order from RETURN.
 */
package ir.tortarex.chabokdriver.order.adapter

enum class OrderOptionsTypes {
    RETURN, OVERLOAD, STOPTIME, WALKING
}
