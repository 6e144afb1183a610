/*
 * A single UnaryFunction that stands for thirty different one-argument callbacks. The kind fixed
 * at construction picks one target, and invoke casts its argument to the type that target takes
 * and returns the target's result unchanged. Targets include DAO lambdas run on a SqlConnection
 * and lambdas of view models, activities, fragments and Compose screens.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.currencies.Currency;
import com.pritarel.tma.base.models.ssr.SSR;
import com.ralrimex.android.flyone.ui.booking.addons.picker.PickerViewModel;
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment;
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightViewModel;
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog;
import com.ralrimex.android.flyone.ui.main.MainViewModel;
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.CancelFlightActivity;
import com.ralrimex.android.flyone.ui.mmb.changeName.ChangeNameActivity;
import com.ralrimex.android.flyone.ui.mmb.changeName.NameChangeFragment;
import com.ralrimex.android.flyone.ui.more.MoreIntent;
import com.ralrimex.android.flyone.ui.more.MoreItem;
import com.ralrimex.android.flyone.ui.more.MoreScreenKt;
import com.ralrimex.android.flyone.ui.settings.ComposableSingletons$SettingsScreenKt;
import com.ralrimex.android.flyone.ui.settings.SettingsIntent;
import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;

import base.ValueHolder;
import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Forwards its argument to one of several callbacks, chosen by {@code kind}.
 */
public final class ResultMapper implements UnaryFunction {
    /**
     * Final, so one instance always routes to the same target; values 0 to 28 select an explicit
     * case, and every other int, negatives included, selects the default.
     */
    public final int kind;

    /**
     * No range check happens here; a kind outside 0 to 28 shows its effect only when invoke runs
     * the default branch.
     */
    public ResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * A null obj passes every cast, so the target decides what null means; an obj of the wrong
     * type throws ClassCastException before the target runs.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 7 expect a SqlConnection and pass it straight to a DAO lambda.
            case 0:
                return SSRDao_Impl.__preparedStmtOfDeleteAllSSRs$lambda$3((SqlConnection) obj);
            case 1:
                return SSRGroupDao_Impl.__preparedStmtOfDeleteAll$lambda$3((SqlConnection) obj);
            case 2:
                return SearchFlightFormDao_Impl.__preparedStmtOfDeleteAll$lambda$22((SqlConnection) obj);
            case 3:
                return SearchFlightFormDao_Impl.__preparedStmtOfCount$lambda$23((SqlConnection) obj);
            case 4:
                return SeatFirestoreDao_Impl.__preparedStmtOfDeleteAllSeats$lambda$3((SqlConnection) obj);
            case 5:
                return StationDao_Impl.__preparedStmtOfDeleteAll$lambda$3((SqlConnection) obj);
            case 6:
                return UserDao_Impl.__preparedStmtOfDeleteAll$lambda$27((SqlConnection) obj);
            case 7:
                return UserDao_Impl.__preparedStmtOfCount$lambda$28((SqlConnection) obj);
            // Kinds 8 to 10 expect an SSR and go to three PickerViewModel lambdas.
            case 8:
                return PickerViewModel.toRemovalSsrFlag$lambda$15$lambda$14((SSR) obj);
            case 9:
                return PickerViewModel.toBaggageSsrFlag$lambda$9$lambda$8((SSR) obj);
            case 10:
                return PickerViewModel.toAddonSsrFlag$lambda$3$lambda$2((SSR) obj);
            // Kinds 11 and 21 both take a Boolean, from two different screens.
            case 11:
                return PaymentFragment.setupListeners$lambda$7$lambda$4$lambda$0((Boolean) obj);
            // Kinds 12 and 13 take a Throwable, and kind 14 a Resource.
            case 12:
                return SelectFlightViewModel.onCompleteBookingData$lambda$108((Throwable) obj);
            case 13:
                return SelectFlightViewModel.onSellResponseSucceed$lambda$73((Throwable) obj);
            case 14:
                return MainViewModel.retrieveBookingCards$lambda$16((Resource) obj);
            // Kinds 15 to 20 all take an AlertModalDialog; five go to CancelFlightActivity and one
            // to ChangeNameActivity.
            case 15:
                return CancelFlightActivity.setupListeners$lambda$17$lambda$16((AlertModalDialog) obj);
            case 16:
                return CancelFlightActivity.updateMemberships$lambda$8$lambda$7((AlertModalDialog) obj);
            case 17:
                return CancelFlightActivity.updateMemberships$lambda$9((AlertModalDialog) obj);
            case 18:
                return CancelFlightActivity.cancelFlight$lambda$1((AlertModalDialog) obj);
            case 19:
                return CancelFlightActivity.cancelFlight$lambda$4((AlertModalDialog) obj);
            case 20:
                return ChangeNameActivity.displayAlert$lambda$10$lambda$9((AlertModalDialog) obj);
            case 21:
                return NameChangeFragment.setupListeners$lambda$3$lambda$2$lambda$0((Boolean) obj);
            // Kinds 22 and 23 take a MoreItem and a MoreIntent.
            case 22:
                return MoreScreenKt.MoreList$lambda$11$lambda$10((MoreItem) obj);
            case 23:
                return MoreScreenKt.MoreScreen$lambda$3((MoreIntent) obj);
            // Kinds 24 to 28 take ValueHolder, SettingsIntent or String arguments for settings
            // lambdas.
            case 24:
                return ComposableSingletons$SettingsScreenKt.m1318lambda2$lambda1$lambda0$lambda$27$lambda$26((ValueHolder) obj);
            case 25:
                return ComposableSingletons$SettingsScreenKt.m1342lambda6$lambda5((SettingsIntent) obj);
            case 26:
                return SettingsScreenKt.SettingsScreen$lambda$3$lambda$2((ValueHolder) obj);
            case 27:
                return SettingsScreenKt.SettingsScreen$lambda$6$lambda$5((String) obj);
            case 28:
                return SettingsScreenKt.SettingsScreen$lambda$9$lambda$8((ValueHolder) obj);
            // Reached by any kind other than 0 to 28, so new ResultMapper(29) and new
            // ResultMapper(-1) both cast obj to Currency.
            default:
                return SettingsScreenKt.SettingsScreen$lambda$12$lambda$11((Currency) obj);
        }
    }
}
