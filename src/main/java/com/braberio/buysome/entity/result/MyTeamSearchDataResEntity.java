package com.braberio.buysome.entity.result;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of fan search results (v2/team/searchFansInfo).
 */
public class MyTeamSearchDataResEntity {
    private List<MyTeamDataResEntity.UserFansRespDTO> list = new ArrayList<>();

    public List<MyTeamDataResEntity.UserFansRespDTO> getList() {
        return list;
    }
}
