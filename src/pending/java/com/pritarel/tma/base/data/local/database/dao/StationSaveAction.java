/*
 * Binds a Station to StationDao_Impl so that invoke, given a g3.a_2, runs runUpdate for switchId 0
 * and runInsert for any other value.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.station.Station;

public final class StationSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final StationDao_Impl dao;
    public final Station station;

    public StationSaveAction(StationDao_Impl stationDao_Impl, Station station, int i) {
        this.switchId = i;
        this.dao = stationDao_Impl;
        this.station = station;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return the DAO result unchanged, so invoke's Object result is whatever
        // runUpdate or runInsert gives.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$runUpdate = (g3.a_2) obj;
                return StationDao_Impl.runUpdate(this.dao, this.station, $this$runUpdate);
            default:
                g3.a_2 $this$runInsert = (g3.a_2) obj;
                return StationDao_Impl.runInsert(this.dao, this.station, $this$runInsert);
        }
    }
}
