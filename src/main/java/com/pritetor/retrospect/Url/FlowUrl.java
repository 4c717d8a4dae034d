/*
 * Builds the xUtils request for the FLOW endpoint, posting only the user_id body parameter passed
 * by the caller.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class FlowUrl {

    //获取流水
    public static RequestParams flow(String user_id) {
        RequestParams params = new RequestParams(DefineUtil.FLOW);
        params.addBodyParameter("user_id",user_id);
        return params;
    }
}
