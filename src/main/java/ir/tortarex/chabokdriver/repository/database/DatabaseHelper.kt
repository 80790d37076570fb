/*
 * Maintains an ORMLite SQLite database over the same nine entity classes and hands out lazily
 * created ORMLite DAOs keyed by Int ids. Each getter builds its DAO on the first call and keeps it
 * in a nullable field, so later calls return the cached one. Table creation and full
 * drop-and-recreate upgrades are driven by the open helper's lifecycle callbacks, and SQL failures
 * are logged rather than thrown.
 */
package ir.tortarex.chabokdriver.repository.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils
import ir.tortarex.chabokdriver.models.Objects.V2.AddressClass
import ir.tortarex.chabokdriver.models.Objects.V2.CustomerClass
import ir.tortarex.chabokdriver.models.Objects.V2.DriverClass
import ir.tortarex.chabokdriver.models.Objects.V2.InvoiceClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Objects.V2.RateClass
import ir.tortarex.chabokdriver.models.Objects.V2.ServiceTypeClass
import ir.tortarex.chabokdriver.models.Objects.V2.StatusClass
import java.sql.SQLException
import timber.log.Timber

class DatabaseHelper(context: Context) : OrmLiteSqliteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION)
{
	/**
	 * Each DAO field stays null until its getter first succeeds; if creation fails, a later call
	 * tries again.
	 */
	private var orderDao: Dao<OrderClass, Int>? = null
	private var invoiceDao: Dao<InvoiceClass, Int>? = null
    private var driverDao: Dao<DriverClass, Int>? = null
    private var customerDao: Dao<CustomerClass, Int>? = null
    private var orderPointsDao: Dao<OrderPointsClass, Int>? = null
    private var addressDao: Dao<AddressClass, Int>? = null
    private var statusDao: Dao<StatusClass, Int>? = null
    private var serviceTypeDao: Dao<ServiceTypeClass, Int>? = null
    private var rateDao: Dao<RateClass, Int>? = null

	fun getOrderDao(): Dao<OrderClass, Int>?
	{
		// On the first call the field is null, so getDao runs and its result is stored, and a
		// second call goes straight to the return. If getDao throws SQLException, the trace is
		// printed, the field stays null and null is returned.
		if(null == orderDao)
		{
			try
			{
				orderDao = getDao(OrderClass::class.java)
			} catch(e: SQLException)
			{
				e.printStackTrace()
			}
		}
		return orderDao
	}

	fun getInvoiceDao(): Dao<InvoiceClass, Int>?
	{
		// Same lazy pattern as getOrderDao, so callers must handle a null return.
		if(null == invoiceDao)
		{
			try
			{
				invoiceDao = getDao(InvoiceClass::class.java)
			} catch(e: SQLException)
			{
				e.printStackTrace()
			}
		}
		return invoiceDao
	}

    fun getRateDao(): Dao<RateClass, Int>?
    {
        if(null == rateDao)
        {
            try
            {
                rateDao = getDao(RateClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return rateDao
    }

	fun getDriverDao(): Dao<DriverClass, Int>?
    {
        if(null == driverDao)
        {
            try
            {
                driverDao = getDao(DriverClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return driverDao
    }

	fun getCustomerDao(): Dao<CustomerClass, Int>?
    {
        if(null == customerDao)
        {
            try
            {
                customerDao = getDao(CustomerClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return customerDao
    }

	fun getAddressDao(): Dao<AddressClass, Int>?
    {
        if(null == addressDao)
        {
            try
            {
                addressDao = getDao(AddressClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return addressDao
    }

	fun getOrderPointsDao(): Dao<OrderPointsClass, Int>?
    {
        if(null == orderPointsDao)
        {
            try
            {
                orderPointsDao = getDao(OrderPointsClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return orderPointsDao
    }

	fun getStatusDao(): Dao<StatusClass, Int>?
    {
        if(null == statusDao)
        {
            try
            {
                statusDao = getDao(StatusClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return statusDao
    }

	fun getServiceTypeDao(): Dao<ServiceTypeClass, Int>?
    {
        if(null == serviceTypeDao)
        {
            try
            {
                serviceTypeDao = getDao(ServiceTypeClass::class.java)
            } catch(e: SQLException)
            {
                e.printStackTrace()
            }
        }
        return serviceTypeDao
    }

	/**
	 * Runs when the helper first creates the database, and again from onUpgrade after the drops.
	 */
	override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource)
	{
		try
		{
			// The tables are created in this order inside one try, so an SQLException on any table
			// skips all the tables after it.
			TableUtils.createTable(connectionSource, OrderClass::class.java)
			TableUtils.createTable(connectionSource, InvoiceClass::class.java)
			TableUtils.createTable(connectionSource, OrderPointsClass::class.java)
			TableUtils.createTable(connectionSource, RateClass::class.java)
			TableUtils.createTable(connectionSource, StatusClass::class.java)
			TableUtils.createTable(connectionSource, DriverClass::class.java)
			TableUtils.createTable(connectionSource, CustomerClass::class.java)
			TableUtils.createTable(connectionSource, AddressClass::class.java)
			TableUtils.createTable(connectionSource, ServiceTypeClass::class.java)
		} catch(e: SQLException)
		{
			// The exception is logged behind the class name and not rethrown, so opening continues
			// with whatever tables were already created.
			Timber.e("%s%s", javaClass.name, e.message)
		}
	}

	/**
	 * Upgrades do not migrate: every table is dropped and rebuilt empty, so anything stored only
	 * locally is lost.
	 */
	override fun onUpgrade(database: SQLiteDatabase, connectionSource: ConnectionSource, oldVersion: Int, newVersion: Int)
	{
		// Only a real version increase, for example 27 to 28, triggers the rebuild.
		if(oldVersion < newVersion)
		{
			try
			{
				// The true argument tells ORMLite to ignore errors, so a table that does not exist
				// yet does not stop the remaining drops.
				TableUtils.dropTable<OrderClass, Int>(connectionSource, OrderClass::class.java, true)
				TableUtils.dropTable<InvoiceClass, Int>(connectionSource, InvoiceClass::class.java, true)
				TableUtils.dropTable<OrderPointsClass, Int>(connectionSource, OrderPointsClass::class.java, true)
				TableUtils.dropTable<RateClass, Int>(connectionSource, RateClass::class.java, true)
				TableUtils.dropTable<StatusClass, Int>(connectionSource, StatusClass::class.java, true)
				TableUtils.dropTable<DriverClass, Int>(connectionSource, DriverClass::class.java, true)
				TableUtils.dropTable<CustomerClass, Int>(connectionSource, CustomerClass::class.java, true)
				TableUtils.dropTable<AddressClass, Int>(connectionSource, AddressClass::class.java, true)
				TableUtils.dropTable<ServiceTypeClass, Int>(connectionSource, ServiceTypeClass::class.java, true)
				// Rebuilding through onCreate keeps one table list for fresh installs and upgrades
				// alike. onCreate catches its own SQLException, so failures there never reach this
				// catch.
				onCreate(database, connectionSource)
			} catch(e: SQLException)
			{
				e.printStackTrace()
			}
		}
	}

	companion object
	{
		private const val DATABASE_NAME = "shipnow_driver.db"
		// Raising this above the installed version triggers onUpgrade, which wipes and recreates
		// every table. It has the same value, 28, as the Room version in AppDatabase.
		private const val DATABASE_VERSION = 28
	}

}
