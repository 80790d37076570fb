/*
 * Specializes BaseDao for StatusClass, typing getAll as a Single of StatusClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass

interface StatusDao:BaseDao<StatusClass>{
    override fun getAll(): Single<List<StatusClass>>
}
