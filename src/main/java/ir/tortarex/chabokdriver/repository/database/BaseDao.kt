/*
 * Holds the generic Room write operations shared by the entity DAOs. REPLACE turns primary-key
 * conflicts into overwrites, and getAll carries no query, so each subinterface must supply one.
 */
package ir.tortarex.chabokdriver.repository.database

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Single

interface BaseDao<T>
{
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(obj: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    @Delete
    fun delete(obj: T)

    fun getAll(): Single<List<T>>
}
