/*
 * Holds the remote service and the preferences helper for configuration work. The RemoteConfig
 * passed to the constructor is not stored.
 */
package app.repository;

import com.pritarel.tma.base.data.local.preferences.PreferencesHelper;
import com.pritarel.tma.base.data.remote.RemoteConfig;
import com.pritarel.tma.base.data.remote.TMAService;

public final class ConfigRepository {

    public final TMAService service;
    public final PreferencesHelper preferences;


    public ConfigRepository(
            TMAService service,
            PreferencesHelper preferences,
            RemoteConfig remoteConfig){
        this.service = service;
        this.preferences = preferences;
    }

}
