/*
 * Room DAO for AddressClass; it inherits the BaseDao writes and supplies the select-all query
 * behind getAll.
 */
package ir.tortarex.chabokdriver.repository.database

import androidx.room.Dao
import androidx.room.Query
import io.reactivex.Single
import ir.tortarex.chabokdriver.models.Objects.V2.AddressClass

@Dao
interface AddressDao : BaseDao<AddressClass>
{
    @Query("SELECT * FROM ${AddressClass.TABLE_NAME}")
    override fun getAll(): Single<List<AddressClass>>
}
