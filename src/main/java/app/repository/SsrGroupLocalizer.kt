/*
 * Rewrites a list of SSR groups in place with text looked up through the translator, falling back
 * to stored fallback fields when a lookup comes back blank. It then drops one group and two
 * subgroup codes, sorts groups and subgroups by order, and copies the result into the shared
 * groups list. Groups and subgroups are changed directly, so the caller's objects change even when
 * the final list is empty and groups is left as it was.
 */
package app.repository

import app.location.RxSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.ssr.FlowLocalizedSuffix
import com.pritarel.tma.base.models.ssr.SSRGroup

/**
 * Localizes SSR groups and their subgroups with [translator] and keeps the result in [groups].
 */
class SsrGroupLocalizer(
    val tmaService: TMAService,
    val ssrGroupDao: SSRGroupDao,
    val translator: LocalizationManager,
    val remoteConfig: RemoteConfig,
    rxSchedulers: RxSchedulers
) {

    val lazyScope = lazy { CompositeDisposable() }

    /**
     * localizeGroups clears and refills this same list instance rather than assigning a new one,
     * so anyone holding the reference sees the update.
     */
    var groups: ArrayList<SSRGroup> = arrayListOf()


    /**
     * Every group, including the infant group that is dropped later, is translated in the first
     * map, because filtering runs after it.
     */
    fun localizeGroups(list: ArrayList<SSRGroup>) {
        // Find the localized text for each group by its name.
        // If it finds a localization, it sets it.
        list
            .map { group ->
                // store localized alternatives of the name for each flow suffix
                FlowLocalizedSuffix.values().forEach {
                    // This runs before the name is overwritten below, so the suffixed keys are
                    // built from the untranslated name; a blank result stores nothing for that
                    // suffix.
                    val newName = translator.getLocalized(group.name + it.name)
                    if (!newName.isBlank()) {
                        group.alternateNames["name${it.name}"] = newName
                    }
                }
                // Translated text wins; a blank lookup falls back to fallBackName only when that
                // is non-empty, otherwise the current name stays, so a blank name from the
                // translator is never written.
                translator.getLocalized(group.name).let {
                    if (it.isBlank()) {
                        if (group.fallBackName.isNotEmpty()) {
                            group.name = group.fallBackName
                        }
                    } else {
                        group.name = it
                    }
                }
                translator.getLocalized(group.subtitle).let { if (!it.isBlank()) group.subtitle = it }
                // Only each subgroup's discount title is translated at this stage; the rest of the
                // subgroup text is handled after filtering and sorting.
                group.subGroups?.forEach { subgroup -> subgroup.additionalDiscount.apply { translator.getLocalized(discountTitle).let { if (!it.isBlank()) discountTitle = it } } }
                return@map group
            }
            .filterNot { it.identifier == "infant_group" } // the infant group is not shown
            .sortedBy { it.order }
            .toList()
            .onEach { group ->
                // trying to localize subgroups
                group.subGroups = group.subGroups?.filterNot { it.code == "on_time_guarantee" || it.code == "child_trolley" }?.map { subgroup ->
                    // store localized alternatives of title and domestic title for each flow suffix
                    FlowLocalizedSuffix.values().forEach {
                        // The suffixed keys use the untranslated title and domesticTitle, so they
                        // must be computed before those fields are overwritten below.
                        val newTitle = translator.getLocalized(subgroup.title + it.name)
                        if (!newTitle.isBlank()) {
                            subgroup.alternateNames += "title${it.name}" to newTitle
                        }
                        val newDomesticTitle = translator.getLocalized(subgroup.domesticTitle + it.name)
                        if (!newDomesticTitle.isBlank()) {
                            subgroup.alternateNames += "domesticTitle${it.name}" to newDomesticTitle
                        }
                    }
                    // Same rule as the group name: the translation if non-blank, else
                    // fallBackTitle if non-empty, else the title is left unchanged.
                    translator.getLocalized(subgroup.title).let {
                        if (it.isBlank()) {
                            if (subgroup.fallBackTitle.isNotEmpty()) {
                                subgroup.title = subgroup.fallBackTitle
                            }
                        } else {
                            subgroup.title = it
                        }
                    }
                    // Unlike title, domesticTitle is always reassigned: a blank translation falls
                    // back to fallBackTitle, then to title, which by now already holds its
                    // translated value; a null domesticTitle is looked up as an empty key.
                    // Example: no translation and an empty fallBackTitle gives a domesticTitle
                    // equal to the translated title.
                    subgroup.domesticTitle = translator.getLocalized(subgroup.domesticTitle ?: "").let {
                        if (it.isBlank()) {
                            return@let if (subgroup.fallBackTitle.isNotEmpty()) {
                                subgroup.fallBackTitle
                            } else {
                                subgroup.title
                            }
                        } else {
                            return@let it
                        }
                    }
                    // When both the translation and fallBackSubTitle are empty, subtitle is
                    // reassigned its own current value.
                    subgroup.subtitle = translator.getLocalized(subgroup.subtitle).let {
                        if (it.isBlank()) {
                            if (subgroup.fallBackSubTitle.isNotEmpty()) {
                                return@let subgroup.fallBackSubTitle
                            } else {
                                return@let subgroup.subtitle
                            }
                        } else {
                            return@let it
                        }
                    }
                    // The last fallback is the subtitle just set above, so this step must run
                    // after the subtitle step.
                    subgroup.domesticSubtitle = translator.getLocalized(subgroup.domesticSubtitle ?: "").let {
                        if (it.isBlank()) {
                            if (subgroup.fallBackSubTitle.isNotEmpty()) {
                                return@let subgroup.fallBackSubTitle
                            } else {
                                return@let subgroup.subtitle
                            }
                        } else {
                            return@let it
                        }
                    }
                    translator.getLocalized(subgroup.description).let { if (!it.isBlank()) subgroup.description = it }
                    translator.getLocalized(subgroup.bottomDescription).let { if (!it.isBlank()) subgroup.bottomDescription = it }


                    // A blank translation copies description, which was translated just above, so
                    // the domestic text mirrors the general one when no domestic text exists.
                    subgroup.domesticDescription = translator.getLocalized(subgroup.domesticDescription ?: "").let { localized ->
                        if (localized.isBlank()) {
                            return@let subgroup.description
                        } else {
                            return@let localized
                        }
                    }
                    // A null or blank domesticImage takes the general image.
                    if (subgroup.domesticImage.isNullOrBlank()) {
                        subgroup.domesticImage = subgroup.image
                    }

                    return@map subgroup
                }?.sortedBy { it.order }?.toMutableList()
            }.apply {
                // An empty result leaves groups untouched; for example, an input holding only the
                // infant group, or no groups, keeps the previous content.
                if (isNotEmpty()) {
                    groups.clear()
                    groups.addAll(this)
                    Resource.success(this)
                }
            }

    }

}
