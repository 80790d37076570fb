/*
 * Specializes BaseDao for OrderClass, typing getAll as a Single of OrderClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

interface OrderDao:BaseDao<OrderClass>{
    override fun getAll(): Single<List<OrderClass>>
}
