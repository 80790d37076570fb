/*
 * Declares the Room database over nine entity classes and gives one abstract DAO accessor per
 * entity, which Room implements in generated code. Callers reach each table only through these
 * accessors, and any table a DAO queries must be listed among the entities or the build fails.
 */
package ir.tortarex.chabokdriver.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import ir.tortarex.chabokdriver.models.Objects.V2.AddressClass
import ir.tortarex.chabokdriver.models.Objects.V2.CustomerClass
import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass
import ir.tortarex.chabokdriver.models.Objects.V2.InvoiceClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Objects.V2.RateClass
import ir.tortarex.chabokdriver.models.Objects.V2.ServiceTypeClass
import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass

/**
 * Raising version 28 makes Room require a migration path or a configured fallback on existing
 * installs. exportSchema writes the schema as JSON at build time when a schema location is set.
 */
@Database(entities = [AddressClass::class, CustomerClass::class, DriverClass::class, InvoiceClass::class, OrderClass::class,
					 OrderPointsClass::class, RateClass::class, ServiceTypeClass::class, StatusClass::class], version = 28, exportSchema = true)
abstract class AppDatabase : RoomDatabase()
{
	abstract fun orderDao(): OrderDao
	abstract fun invoiceDao(): InvoiceDao
	abstract fun orderPointsDao(): OrderPointsDao
	abstract fun rateDao(): RateDao
	abstract fun statusDao(): StatusDao
	abstract fun driverDao(): DriverDao
	abstract fun customerDao(): CustomerDao
	abstract fun addressDao(): AddressDao
	abstract fun serviceTypeDao(): ServiceTypeDao
}
