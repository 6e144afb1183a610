package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Stand-in for the FragNav library, which the registry does not serve: the members the app's
 * navigation adapters call. It keeps one stack of fragments per root (tab) and shows the top of
 * the current stack in the container; the others stay detached until shown again. Its transactions
 * run after the caller returns, as the callers expect: they dismiss a dialog of the screen they
 * leave, or update its views, after switching.
 */
class FragNavController private constructor(
    private val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val rootFragmentListener: RootFragmentListener,
    rootCount: Int,
    savedInstanceState: Bundle?,
) {
    interface RootFragmentListener {
        fun getRootFragment(index: Int): Fragment
    }

    class Builder(
        private val savedInstanceState: Bundle?,
        private val fragmentManager: FragmentManager,
        private val containerId: Int,
    ) {
        private var listener: RootFragmentListener? = null
        private var rootCount = 1

        fun rootFragmentListener(listener: RootFragmentListener, rootCount: Int) = apply {
            this.listener = listener
            this.rootCount = rootCount
        }

        fun build() = FragNavController(
            fragmentManager, containerId, checkNotNull(listener) { "no root fragment listener" }, rootCount,
            savedInstanceState
        )
    }

    /** Fragment tags, bottom to top, for each root. */
    private val stacks = List(rootCount) { ArrayList<String>() }
    private var currentIndex = 0
    private var tagCount = 0
    /** The fragments this controller added, by tag, found before their transaction has run. */
    private val added = HashMap<String, Fragment>()

    init {
        val saved = savedInstanceState?.getBundle(KEY_STATE)
        if (saved == null) {
            switchTab(0)
        } else {
            // The fragment manager restores the fragments themselves; only the stacks are kept here.
            currentIndex = saved.getInt(KEY_INDEX)
            tagCount = saved.getInt(KEY_TAG_COUNT)
            stacks.forEachIndexed { i, stack -> saved.getStringArrayList("$KEY_STACK$i")?.let(stack::addAll) }
        }
    }

    fun currentFragment(): Fragment? = top(currentIndex)

    fun isRootFragment(): Boolean = stacks[currentIndex].size <= 1

    /** Shows the top of the root's stack; true once it is shown (a bottom bar marks the item selected). */
    fun switchTab(index: Int): Boolean {
        val shown = top(currentIndex)
        commit {
            if (shown != null && index != currentIndex) detach(shown)
            val target = top(index)
            if (target == null) {
                addTop(index, rootFragmentListener.getRootFragment(index))
            } else {
                attach(target)
            }
        }
        currentIndex = index
        return true
    }

    fun pushFragment(fragment: Fragment) = commit {
        top(currentIndex)?.let { detach(it) }
        addTop(currentIndex, fragment)
    }

    fun popFragment() {
        if (isRootFragment()) return
        val popped = top(currentIndex)
        added.remove(stacks[currentIndex].removeAt(stacks[currentIndex].lastIndex))
        commit {
            popped?.let { remove(it) }
            top(currentIndex)?.let { attach(it) }
        }
    }

    fun replaceFragment(fragment: Fragment) {
        val replaced = top(currentIndex)
        stacks[currentIndex].removeLastOrNull()?.let(added::remove)
        commit {
            replaced?.let { remove(it) }
            addTop(currentIndex, fragment)
        }
    }

    fun clearStack() {
        val stack = stacks[currentIndex]
        if (stack.size <= 1) return
        val removed = stack.subList(1, stack.size).mapNotNull(::find)
        stack.subList(1, stack.size).apply { forEach(added::remove) }.clear()
        commit {
            removed.forEach { remove(it) }
            top(currentIndex)?.let { attach(it) }
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle(KEY_STATE, Bundle().apply {
            putInt(KEY_INDEX, currentIndex)
            putInt(KEY_TAG_COUNT, tagCount)
            stacks.forEachIndexed { i, stack -> putStringArrayList("$KEY_STACK$i", ArrayList(stack)) }
        })
    }

    private fun top(index: Int): Fragment? =
        stacks[index].lastOrNull()?.let(::find)

    private fun find(tag: String): Fragment? = added[tag] ?: fragmentManager.findFragmentByTag(tag)

    private fun FragmentTransaction.addTop(index: Int, fragment: Fragment) {
        val tag = "$TAG-${tagCount++}"
        stacks[index].add(tag)
        added[tag] = fragment
        add(containerId, fragment, tag)
    }

    private fun commit(block: FragmentTransaction.() -> Unit) {
        fragmentManager.beginTransaction().apply(block).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "FragNavController"
        private const val KEY_STATE = "fragnav_state"
        private const val KEY_INDEX = "index"
        private const val KEY_TAG_COUNT = "tag_count"
        private const val KEY_STACK = "stack_"
    }
}
