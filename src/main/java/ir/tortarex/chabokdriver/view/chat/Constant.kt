/*
 * Two string constants naming chat participant types: operator and customer.
 */
package ir.tortarex.chabokdriver.view.chat

const val TYPE_OPERATOR = "operator"
const val TYPE_CUSTOMER = "customer"
