/*
 * Declares Room access to stored Profile records: whole-profile writes, existence checks that
 * answer an Int rather than a Boolean, lookups by name or id, and lists of profiles.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.user.Profile

@Dao
interface ProfileDao {
    fun insert(profile: Profile)

    fun update(profile: Profile)

    fun delete(profile: Profile)

    fun count(): Int

    fun existWithEmail(email: String): Int

    fun exist(id: String): Int

    fun existProfileNameLastName(firstName: String, lastName: String): Int

    fun existProfile(firstName: String, lastName: String, dob: String, email: String, gender: String,): Int

    /**
     * The nullable result leaves room for no matching profile, so callers must handle null.
     */
    fun findByName(firstName: String, lastName: String): Profile?

    fun findById(id: String): Profile?

    fun selectAll(): List<Profile>

    fun findEmergencyContacts(): List<Profile>

    fun findContacts(): List<Profile>

    fun deleteAll()
}
