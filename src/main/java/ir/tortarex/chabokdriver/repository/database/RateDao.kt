/*
 * Specializes BaseDao for RateClass, typing getAll as a Single of RateClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.RateClass

interface RateDao:BaseDao<RateClass>{
    override fun getAll() : Single<List<RateClass>>
}
