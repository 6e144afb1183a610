/*
 * Describes a service item with its references, options and inventory, plus helpers that build
 * partial copies. Each helper creates a new SSR and carries over only some fields. Fields it does
 * not pass, such as options, inventory, order and tags, revert to their defaults.
 */
package com.pritarel.tma.base.models.ssr

data class SSR(
    val code: String = "",
    val group: String = "",
    val refType: String = "",
    val references: MutableList<SSRReference> = mutableListOf(),
    val image: String = "",
    val name: String = "",
    val options: ArrayList<SSROption> = ArrayList(),
    val inventory: ArrayList<SSRInventory>? = null,
    var order: Int = 0,
    var tags: MutableList<String> = mutableListOf()
) {

    /**
     * The new SSR takes its references from the argument, and name is dropped.
     */
    fun copySSR(refs: List<SSRReference>): SSR {
        return SSR(code = code, group = group, refType = refType, references = refs.toMutableList(), image = image)
    }

    /**
     * Copies each reference through copyReference into a new list and keeps name.
     */
    fun copySSR(): SSR {
        val copiedRef = references.map {
            it.copyReference()
        }
        return SSR(code = code, group = group, refType = refType, references = copiedRef.toMutableList(), image = image, name = name)
    }

    /**
     * Passes the same list instance, so adding to either SSR's references affects both.
     */
    fun copyWithReferences(): SSR {
        return SSR(code = code, group = group, refType = refType, references = references, image = image)
    }

    /**
     * References are left as a new empty list.
     */
    fun copy(): SSR {
        return SSR(
            code = code,
            group = group,
            refType = refType,
            image = image
        )
    }

    /**
     * Each reference is copied through copy(0) into a new list.
     */
    fun copy(newCode: String): SSR {
        return SSR(
            code = newCode,
            group = group,
            refType = refType,
            references = references.map { ref -> ref.copy(0) }.toMutableList(),
            image = image
        )
    }

    /**
     * Distinct non-null passenger numbers, so references for passengers 1, 1 and 2 yield {1, 2}.
     */
    val totalPassengers: Set<Int>
        get() = references.mapNotNull { ref -> ref.passengerNumber }.toSet()
}
