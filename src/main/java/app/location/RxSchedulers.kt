/*
 * Exposes the Android main-thread and RxJava I/O schedulers, fetching the library's shared
 * scheduler on every access.
 */
package app.location

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulers {

    val mainScheduler: Scheduler
        get() = AndroidSchedulers.mainThread()

    val ioScheduler: Scheduler
        get() = Schedulers.io()
}
