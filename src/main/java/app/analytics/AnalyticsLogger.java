/*
 * Sends analytics calls to the shared providers list. Each method builds one AnalyticsConstants
 * from its varargs, adds any cart or check-in fields after them, and passes that same instance to
 * each provider in list order. Page views go through trackScreen; every other method goes through
 * trackEvent, with the action first.
 */
package app.analytics;

import android.content.Context;

import com.pritarel.tma.base.models.cart.CartRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.analytics.param.AnalyticsParam;
import app.analytics2.AnalyticsTracker;

/**
 * Hands each page view and flow event to every analytics provider. A page view is a screen for
 * the providers; other events go out as "flow_action".
 */
public class AnalyticsLogger {
    public static AnalyticsLogger instance;
    /**
     * Every method here and ScreenTracker.trackScreen read this without locking. While it is null,
     * each of them sends nothing and raises no error.
     */
    public static List<AnalyticsTracker> providers;

    public static AnalyticsLogger getInstance() {
        return instance;
    }

    public static void setInstance(AnalyticsLogger logger) {
        instance = logger;
    }

    public static void logEventWithFragment(Context context, String flow, String pageName, Object obj, AnalyticsParam... extras) {
        AnalyticsConstants params = params(extras);
        if (providers != null) {
            for (AnalyticsTracker provider : providers) {
                provider.trackScreen(flow, pageName, params);
            }
        }
    }

    public static void logEvent(Context context, String flow, Object obj, String action, CartRequest cart, AnalyticsParam... extras) {
        send(action, flow, withCart(params(extras), cart));
    }

    public static void logAddonsEvent(Context context, String flow, CartRequest cart, AnalyticsParam... extras) {
        send("addons", flow, withCart(params(extras), cart));
    }

    public static void logPaymentCompleteEvent(Context context, String flow, double value, CartRequest cart, AnalyticsParam... extras) {
        AnalyticsConstants params = withCart(params(extras), cart);
        // This is added after the cart fields, so in toBundle it replaces any extra that is also
        // keyed "value".
        params.add(new AnalyticsParam("value", value));
        send("payment_complete_checkout", flow, params);
    }

    public static void logCheckInEvent(CheckInParams checkIn, AnalyticsParam... extras) {
        AnalyticsConstants params = params(extras);
        params.add(new AnalyticsParam("booking_id", checkIn.getBookingId()));
        params.add(new AnalyticsParam("journey", checkIn.getJourneyReference()));
        // Example: ids ["A1","B2"] become the single string "A1,B2". The event is sent with a null
        // flow.
        params.add(new AnalyticsParam("passengers", String.join(",", checkIn.getPassengerIds())));
        send("check_in", null, params);
    }

    private static void send(String action, String flow, AnalyticsConstants params) {
        if (providers != null) {
            for (AnalyticsTracker provider : providers) {
                provider.trackEvent(action, flow, params);
            }
        }
    }

    private static AnalyticsConstants params(AnalyticsParam[] extras) {
        AnalyticsConstants params = new AnalyticsConstants(new ArrayList<>());
        // A null entry in the varargs is dropped and never reaches a provider.
        for (AnalyticsParam extra : Arrays.asList(extras)) {
            if (extra != null) {
                params.add(extra);
            }
        }
        return params;
    }

    /**
     * A null cart adds nothing. These fields come after the extras, so toBundle keeps the cart's
     * booking_id over an extra with the same key.
     */
    private static AnalyticsConstants withCart(AnalyticsConstants params, CartRequest cart) {
        if (cart != null) {
            params.add(new AnalyticsParam("booking_id", cart.getReference()));
            params.add(new AnalyticsParam("cart_currency", cart.getCurrency()));
        }
        return params;
    }
}
