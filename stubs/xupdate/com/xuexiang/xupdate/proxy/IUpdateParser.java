// Stand-in for com.github.xuexiangjys:XUpdate (not served): turns the update answer into an UpdateEntity.
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {

    UpdateEntity parseJson(String json) throws Exception;
}
