/*
 * Holds only a ProfileDao_Impl and, on invoke, runs one of three ProfileDao_Impl reads with the
 * g3.a_2 argument, chosen by switchId.
 */
package com.pritarel.tma.base.data.local.database.dao;

public final class ProfileQueryAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final ProfileDao_Impl dao;

    public ProfileQueryAction(ProfileDao_Impl profileDao_Impl, int i) {
        this.switchId = i;
        this.dao = profileDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 runs selectAllProfiles, 1 runs queryEmergencyContacts, and any other value, such as 2,
        // runs queryContacts.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$selectAllProfiles = (g3.a_2) obj;
                return ProfileDao_Impl.selectAllProfiles(this.dao, $this$selectAllProfiles);
            case 1:
                g3.a_2 $this$queryEmergencyContacts = (g3.a_2) obj;
                return ProfileDao_Impl.queryEmergencyContacts(this.dao, $this$queryEmergencyContacts);
            default:
                g3.a_2 $this$queryContacts = (g3.a_2) obj;
                return ProfileDao_Impl.queryContacts(this.dao, $this$queryContacts);
        }
    }
}
