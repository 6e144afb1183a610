/*
 * Property delegate that builds one ra.b_2 the first time it is read from a Context and returns
 * that same instance afterwards. The build uses the application context, the migrations from
 * migrationsProvider, the corruption handler and the scope.
 */
package app.room

import android.content.Context
import androidx.room.d1_2
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class DatabaseDelegate(
    val name: String,
    private val corruptionHandler: g.a_2,
    private val migrationsProvider: (Context) -> List<Any>,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, ra.b_2> {

    @Volatile
    private var database: ra.b_2? = null

    private val lock = Any()

    /**
     * Returns a memoized instance.
     */
    override fun getValue(thisRef: Context, property: KProperty<*>): ra.b_2 {
        // The volatile read skips the lock once the instance is set, and the null re-check under
        // the lock stops two threads that both saw null from building it twice.
        return database ?: synchronized(lock) {
            if (this.database == null) {
                val appContext = thisRef.applicationContext
                val migrations = migrationsProvider(appContext)
                val fileProducer = d4.b_2(1, appContext, this)
                val storeProducer = h4.e_2(fileProducer, 2)
                val store = p1.v_2(storeProducer, listOf(d1_2(migrations, null, 8)), corruptionHandler, scope)
                database = ra.b_2(store, 2)
            }

            database!!
        }
    }

}
