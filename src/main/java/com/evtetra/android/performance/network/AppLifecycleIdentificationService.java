/*
 * Service that refuses binding and acts only when a task of the app is removed: it calls
 * update(false) on the lifecycleMonitor of AgentSession.current, skips this quietly if either is
 * null, then runs Service's own handling.
 */
package com.evtetra.android.performance.network;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evtetra.android.agent.AgentSession;
import com.evtetra.android.agent.LifecycleMonitor;

@StabilityInferred(parameters = 0)
public final class AppLifecycleIdentificationService extends Service {
    @Override
    public final void onTaskRemoved(Intent intent) {
        AgentSession agentSession = AgentSession.current;
        if (agentSession != null) {
            LifecycleMonitor monitor = agentSession.lifecycleMonitor;
            if (monitor != null) {
                monitor.update(false);
            }
        }
        super.onTaskRemoved(intent);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Null means no client can bind.
        return null;
    }
}
