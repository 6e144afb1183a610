/*
 * Holds one untyped value whose meaning depends on kind: a pool of up to 20 recyclable items for
 * kind 3, an identity set for kind 4, a Core for the Core constructor (kind 0), or a string that
 * toString returns for kind 6. Each method casts value to the type its kind implies, so calling
 * one on a mismatched kind throws ClassCastException. Subclasses receive value changes, events,
 * and the set's empty/non-empty transitions through the abstract callbacks.
 */
package app.observable

import android.content.Context
import handle.Handle
import handle.HandleFactory
import handle.HandleRegistry
import handle.HandleSource
import handle.SourceHandle
import pool.Recyclable
import props.PropertyRef
import time.Clock
import util.Util
import java.util.ArrayDeque
import java.util.Collections
import java.util.IdentityHashMap

abstract class ObservableProperty : ContextProvider, HandleFactory {
	@JvmField val kind: Int
	@JvmField var value: Any? = null

	constructor(initialValue: Any?, kind: Int) {
		this.kind = kind
		value = initialValue
	}

	constructor(core: Core) {
		kind = 0
		com.google.android.gms.common.internal.h0.j(core)
		value = core
	}

	constructor(kind: Int) {
		this.kind = kind
		when(kind) {
			3 -> {
				// only read so that the class holding the table is loaded
				val chars = Util.CHARS
				value = ArrayDeque<Any?>(20)
			}
			4 -> value = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
			else -> {}
		}
	}

	/**
	 * Items offered once 20 are queued are dropped, so the pool never grows past that size.
	 */
	fun recycle(item: Recyclable?) {
		val queue = value as ArrayDeque<Any?>
		if(queue.size < 20) queue.offer(item)
	}

	/**
	 * The new value is stored before onChanged runs, so the callback already sees it in the field
	 * and gets the old value as an argument.
	 */
	fun setValue(value: Any?, property: PropertyRef<*>) {
		val oldValue = this.value
		this.value = value
		onChanged(property, oldValue, value)
	}

	override fun createHandle(registry: HandleRegistry): Handle =
		SourceHandle(value as HandleSource, 2)

	/**
	 * Size is read before the change so hooks fire only on transitions: adding to an empty set
	 * calls onFirstAdded, and removing the only member calls onLastRemoved. Removing an absent
	 * option calls nothing.
	 */
	fun setMembership(option: Any?, isMember: Boolean) {
		(value as MutableSet<Any?>).let {
			val oldSize = it.size

			if(isMember) {
				it.add(option)

				if(oldSize == 0) onFirstAdded()
			} else {
				if(it.remove(option) && oldSize == 1) onLastRemoved()
			}
		}
	}

	/**
	 * The component is passed to Core.checkInitialized before it is returned.
	 */
	fun getOptions(): Options =
		(value as Core).options.also(Core::checkInitialized)

	fun getSettings(): Settings =
		(value as Core).settings.also(Core::checkInitialized)

	fun flush() {
		(value as Core).callbackQueue.also(Core::checkComponent).flush()
	}

	override fun toString(): String = when(kind) {
		1 -> "ObservableProperty(value=$value)"
		6 -> value as String
		else -> super.toString()
	}

	override fun getContext(): Context = (value as Core).context

	override fun getClock(): Clock = (value as Core).clock

	override fun getDescriptor(): Descriptor = (value as Core).descriptor

	override fun getCounter(): Counter =
		(value as Core).counter.also(Core::checkComponent)

	override fun getCallbackQueue(): CallbackQueue =
		(value as Core).callbackQueue.also(Core::checkComponent)

	abstract fun onChanged(property: PropertyRef<*>, oldValue: Any?, newValue: Any?)

	abstract fun onEvent(event: com.google.firebase.messaging.v_2)

	abstract fun describe(): String

	abstract fun onFirstAdded()

	abstract fun onLastRemoved()
}
