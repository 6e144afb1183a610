/*
 * Binds a Profile to ProfileDao_Impl so invoke can later run updateProfile (switchId 0),
 * insertProfile (1) or deleteProfile (any other value) with the g3.a_2 it receives.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.user.Profile;

public final class ProfileSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final ProfileDao_Impl dao;
    public final Profile profile;

    public ProfileSaveAction(ProfileDao_Impl profileDao_Impl, Profile profile, int i) {
        this.switchId = i;
        this.dao = profileDao_Impl;
        this.profile = profile;
    }

    @Override
    public final Object invoke(Object obj) {
        // Delete is the default branch, so ids of 2, 3 or -1 all run deleteProfile and a wrong id
        // does not fail.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$updateProfile = (g3.a_2) obj;
                return ProfileDao_Impl.updateProfile(this.dao, this.profile, $this$updateProfile);
            case 1:
                g3.a_2 $this$insertProfile = (g3.a_2) obj;
                return ProfileDao_Impl.insertProfile(this.dao, this.profile, $this$insertProfile);
            default:
                g3.a_2 $this$deleteProfile = (g3.a_2) obj;
                return ProfileDao_Impl.deleteProfile(this.dao, this.profile, $this$deleteProfile);
        }
    }
}
