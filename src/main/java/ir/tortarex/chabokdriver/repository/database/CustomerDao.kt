/*
 * Room DAO for CustomerClass; it inherits the BaseDao writes and supplies the select-all query
 * behind getAll.
 */
package ir.tortarex.chabokdriver.repository.database

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ir.tortarex.chabokdriver.models.Objects.V2.CustomerClass

@Dao
interface CustomerDao : BaseDao<CustomerClass>
{
	@Query("SELECT * FROM ${CustomerClass.TABLE_NAME}")
	override fun getAll(): Single<List<CustomerClass>>
}
