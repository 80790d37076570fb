/*
 * Specializes BaseDao for InvoiceClass, typing getAll as a Single of InvoiceClass lists.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Single

import ir.tortarex.chabokdriver.models.Objects.V2.InvoiceClass

interface InvoiceDao : BaseDao<InvoiceClass> {

    override fun getAll(): Single<List<InvoiceClass>>
}
