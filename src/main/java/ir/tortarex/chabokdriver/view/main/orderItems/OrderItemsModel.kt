/*
 * Holds an item's name, description, price and done flag.
 */
package ir.tortarex.chabokdriver.view.main.orderItems

class OrderItemsModel(var done: Boolean) {
    var desc: String? = null
    var price: Int = 0
    var name: String = ""
}
