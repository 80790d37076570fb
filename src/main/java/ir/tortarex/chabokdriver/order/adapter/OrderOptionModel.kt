package ir.tortarex.chabokdriver.order.adapter

/**
 * One option chip of an order (return, overload, stop time, walking): the kind decides what a
 * tap does, title is the text shown and img a drawable resource id.
 */
data class OrderOptionModel(
    val type: OrderOptionsTypes,
    val title: String,
    val img: Int
)
