package com.braberio.network;

import com.braberio.network.entity.NetLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps, in memory for the life of the process, the calls LogInterceptor logs, newest first.
 */
public class NetLogManager {
    private static NetLogManager instance;

    /**
     * Written from OkHttp's threads and read on the main thread, hence synchronized.
     */
    private final List<NetLogEntity> logList = Collections.synchronizedList(new ArrayList<>());

    private NetLogManager() {
    }

    public static synchronized NetLogManager getInstance() {
        if (instance == null) {
            instance = new NetLogManager();
        }
        return instance;
    }

    public void saveLog(NetLogEntity log) {
        logList.add(0, log);
    }

    /**
     * The live list itself: changes to it, such as clear, change the kept log.
     */
    public List<NetLogEntity> getLogList() {
        return logList;
    }
}
