/*
 * Wraps a BaseDao in RxJava pipelines: writes run on the IO scheduler and report back only through
 * a log line, while reads arrive through a callback as an ArrayList. Each subscription is passed
 * to the activity's subcribe, and errors are only printed.
 */
package ir.tortarex.chabokdriver.repository.database

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import ir.tortarex.chabokdriver.helpers.Kotlin.networkSchedulers
import ir.tortarex.chabokdriver.view.base.BaseActivity
import timber.log.Timber

abstract class BaseDatabaseRepo<M>(private val dao: BaseDao<M>)
{
	private fun storeList(items: List<M>): Observable<Unit>
	{
		// fromCallable defers insertAll until subscription, so nothing is written unless
		// storeInDatabase subscribes; on success Unit is emitted once.
		return Observable.fromCallable { dao.insertAll(items) }
				.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.io())
	}

	private fun getList(): Observable<ArrayList<M>>
	{
		return dao.getAll()
				.map { ArrayList(it) }
				.toObservable()
				.doOnNext {
					Timber.e("Dispatching ${it.size} from DB...")
				}
	}

	fun storeInDatabase(activity: BaseActivity, items: List<M>)
	{
		val callback = storeList(items)
				.subscribe({
					Timber.e("Inserted ${items.size} in DB... ")
				}
						   ,{
							   it.printStackTrace()
						   })
		activity.subcribe(callback)
	}

	fun getFromDatabase(activity: BaseActivity, onItemsLoaded: (ArrayList<M>) -> Unit)
	{
		val callback = getList().networkSchedulers()
				.subscribe({
							   onItemsLoaded(it)
						   }
						   , { it.printStackTrace() })
		activity.subcribe(callback)
	}
}
