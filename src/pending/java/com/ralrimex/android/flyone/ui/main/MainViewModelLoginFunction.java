/*
 * Holds a kind, a flag, a receiver and an argument so that one callback class can serve three
 * routes: the MainViewModel last-searches error handler, the LoginViewModel login-result handler,
 * and a direct write to a Compose MutableState. The receiver and argument are stored as Object and
 * cast according to kind.
 */
package com.ralrimex.android.flyone.ui.main;

import androidx.compose.runtime.MutableState;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.member.LoginViewModel;

import java.util.List;

import xi.t_2;

public final class MainViewModelLoginFunction implements mj.c_2 {
    public final int kind;
    public final boolean flag;
    public final Object receiver;
    public final Object argument;

    /**
     * The parameter order is kind, receiver, flag, argument. For kind 2 the receiver is never
     * read, and the argument must be a MutableState.
     */
    public MainViewModelLoginFunction(int i, Object obj, boolean z, Object obj2) {
        this.kind = i;
        this.flag = z;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MainViewModel.handleLastSearchesError(this.flag, (MainViewModel) this.receiver, (List) this.argument, (Throwable) obj);
            case 1:
                return LoginViewModel.onLoginResult((LoginViewModel) this.receiver, (String) this.argument, this.flag, (Resource) obj);
            default:
                MutableState state = (MutableState) this.argument;
                Boolean value = (Boolean) obj;
                // The state only follows the new value when the flag is set.
                if (this.flag) {
                    state.setValue(value);
                }
                // Returns t_2.a whether or not the state was written.
                return t_2.a;
        }
    }

    /**
     * Convenience constructor that fixes kind 1, the LoginViewModel route, with the String stored
     * as the argument.
     */
    public MainViewModelLoginFunction(LoginViewModel loginViewModel, String str, boolean z) {
        this.kind = 1;
        this.receiver = loginViewModel;
        this.argument = str;
        this.flag = z;
    }
}
