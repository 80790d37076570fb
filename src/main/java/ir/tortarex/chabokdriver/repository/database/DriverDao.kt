/*
 * Specializes BaseDao for DriverClass, typing getAll as a Single of DriverClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass

interface DriverDao:BaseDao<DriverClass>{
    override fun getAll() : Single<List<DriverClass>>

}
