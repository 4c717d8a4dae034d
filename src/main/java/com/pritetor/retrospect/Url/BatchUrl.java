/*
 * Builds the xUtils request for the BATCH_LIST endpoint, sending the given material as its single
 * body parameter.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class BatchUrl {
    public static RequestParams getBatch(String material) {
        RequestParams params = new RequestParams(DefineUtil.BATCH_LIST);
        params.addBodyParameter("material", material);
        return params;
    }
}
