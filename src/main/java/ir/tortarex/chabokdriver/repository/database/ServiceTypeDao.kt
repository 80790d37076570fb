/*
 * Specializes BaseDao for ServiceTypeClass, typing getAll as a Single of ServiceTypeClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.ServiceTypeClass

interface ServiceTypeDao:BaseDao<ServiceTypeClass>{
    override fun getAll(): Single<List<ServiceTypeClass>>
}
