/*
 * Serves two unrelated calls behind one invoke(Object). With switchId 0 it reads its five stored
 * values as Strings and passes them, with a g3.a_2, to ProfileDao_Impl.countMatchingProfile. With
 * any other switchId it reads them as a SettingsUiState, three MutableState holders and an mj.a_2,
 * and passes those, with a LazyListScope, to SettingsScreenKt.buildSettingsList. The fields are
 * typed Object, so nothing checks them at construction.
 */
package com.pritarel.tma.base.data.local.database.dao;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;
import com.ralrimex.android.flyone.ui.settings.SettingsUiState;

public final class ProfileSettingsAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Argument order matters: on the settings path, first must be the SettingsUiState and fifth
     * the mj.a_2, to match the casts in invoke.
     */
    public ProfileSettingsAction(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.switchId = i;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                // The casts happen only here, so a value of the wrong type shows up as
                // ClassCastException when invoke runs, not when the action is built.
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                String str3 = (String) this.thirdArg;
                String str4 = (String) this.fourthArg;
                String str5 = (String) this.fifthArg;
                g3.a_2 statement = (g3.a_2) obj;
                return ProfileDao_Impl.countMatchingProfile(str, str2, str3, str4, str5, statement);
            default:
                SettingsUiState state = (SettingsUiState) this.firstArg;
                MutableState showLogoutDialog$delegate = (MutableState) this.secondArg;
                MutableState showLanguageDialog$delegate = (MutableState) this.thirdArg;
                MutableState currentLanguage$delegate = (MutableState) this.fourthArg;
                mj.a_2 $navController = (mj.a_2) this.fifthArg;
                LazyListScope $this$LazyColumn = (LazyListScope) obj;
                return SettingsScreenKt.buildSettingsList(state, showLogoutDialog$delegate, showLanguageDialog$delegate, currentLanguage$delegate, $navController, $this$LazyColumn);
        }
    }
}
