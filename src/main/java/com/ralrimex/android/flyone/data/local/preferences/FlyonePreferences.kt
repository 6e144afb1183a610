/*
 * Keeps app values in the shared preferences reached through getMSharedPreferences(): the last
 * booking reference and last name, the last username, and a list of profile image URLs. The image
 * list is one JSON array under a single key, so each image method reads the whole array with Gson,
 * then changes or searches it, and the two changing methods write it back. Entries are matched by
 * the pair of id and profileId.
 */
package com.ralrimex.android.flyone.data.local.preferences

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pritarel.tma.base.annotations.PreferencesInfo
import com.pritarel.tma.base.data.local.preferences.TMAPreferences
import com.pritarel.tma.base.models.user.ImageProfile
import java.util.ArrayList
import javax.inject.Inject

open class FlyonePreferences @Inject constructor(
    tmlApp: Application,
    @PreferencesInfo name: String
) : TMAPreferences(tmlApp, name) {

    private val LISTPROFILES = "LISTPROFILES"
    private val PREVIOUSUSERNAME = "PREVIOUSUSERNAME"
    private val BOOKINGREFERENCE = "BOOKING_REFERENCE"
    private val BOOKINGLASTNAME = "BOOKINGLASTNAME"

    /**
     * Each edit is applied separately; apply updates the in-memory values at once and writes to
     * disk in the background, so the getters see both values right away.
     */
    fun saveBookingReference(reference: String, lastname: String) {
        getMSharedPreferences().edit().putString(BOOKINGREFERENCE, reference).apply()
        getMSharedPreferences().edit().putString(BOOKINGLASTNAME, lastname).apply()
    }

    /**
     * Both booking getters return an empty string when nothing has been saved.
     */
    fun getBookingReference(): String {
        return getMSharedPreferences().getString(BOOKINGREFERENCE, "") ?: ""
    }

    fun getBookingLastName(): String {
        return getMSharedPreferences().getString(BOOKINGLASTNAME, "") ?: ""
    }

    /**
     * Removes every entry with the same id and profileId, then appends the new one, leaving one
     * entry per pair; for example [(a,1,x),(a,2,y)] saved with (a,1,z) becomes [(a,2,y),(a,1,z)].
     */
    fun saveImageProfile(id: String, profileId:Int, url: String) {
        val sampleObject = getMSharedPreferences().getString(LISTPROFILES, "[]")

        val gson = Gson()
        // The TypeToken carries the generic element type, so Gson builds ImageProfile objects
        // instead of maps.
        val listOfMyClassObject = object : TypeToken<ArrayList<ImageProfile>>() {}.type

        var listProfiles = gson.fromJson<Any>(sampleObject, listOfMyClassObject) as ArrayList<ImageProfile>

        val iterator = listProfiles.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element.id == id && element.profileId == profileId) {
                iterator.remove()
            }
        }
        val img = ImageProfile(id, profileId, url)

        listProfiles.add(img)
        getMSharedPreferences().edit().putString(LISTPROFILES, gson.toJson(listProfiles)).apply()
    }

    /**
     * Drops every matching entry and rewrites the array, even when nothing matched.
     */
    fun deleteImageProfile(id: String,  profileId:Int) {
        val sampleObject = getMSharedPreferences().getString(LISTPROFILES, "[]")

        val gson = Gson()
        val listOfMyClassObject = object : TypeToken<ArrayList<ImageProfile>>() {}.type

        var listProfiles = gson.fromJson<Any>(sampleObject, listOfMyClassObject) as ArrayList<ImageProfile>

        val iterator = listProfiles.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element.id == id && element.profileId == profileId) {
                iterator.remove()
            }
        }
        getMSharedPreferences().edit().putString(LISTPROFILES, gson.toJson(listProfiles)).apply()
    }


    /**
     * Returns the image of the first match, or an empty string when there is no match or the list
     * is empty.
     */
    fun getImageProfile(id: String, profileId:Int): String {
        val sampleObject = getMSharedPreferences().getString(LISTPROFILES, "[]")

        val gson = Gson()
        val listOfMyClassObject = object : TypeToken<ArrayList<ImageProfile>>() {}.type

        var listProfiles = gson.fromJson<Any>(sampleObject, listOfMyClassObject) as ArrayList<ImageProfile>

        val iterator = listProfiles.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (element.id == id && element.profileId == profileId) {
               return element.image
            }
        }
       return ""
    }

    /**
     * Yields an empty string when no username has been stored.
     */
    fun getLastUserName(): String? {
        return getMSharedPreferences().getString(PREVIOUSUSERNAME, "")
    }

    fun setLastUserName(username: String) {
        getMSharedPreferences().edit().putString(PREVIOUSUSERNAME, username).apply()
    }


    /**
     * Both methods return the getMSharedPreferences() result for callers that need the raw
     * preferences.
     */
    fun getPreferences(): SharedPreferences {
        return getMSharedPreferences()
    }

    fun sharedPreferencesInstance(): SharedPreferences {
        return getMSharedPreferences()
    }
}
