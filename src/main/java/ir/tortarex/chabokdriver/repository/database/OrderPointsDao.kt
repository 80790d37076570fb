/*
 * Specializes BaseDao for OrderPointsClass, typing getAll as a Single of OrderPointsClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass

interface OrderPointsDao:BaseDao<OrderPointsClass>{
    override fun getAll(): Single<List<OrderPointsClass>>
}
