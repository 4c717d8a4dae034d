/*
 * Three request builders for the record endpoints: record posts a user_id to SCAN_SHOW,
 * otherRecord targets OTHER_RECORD without body parameters, and deleteRecord posts one record_id
 * to DELETE_RECORD.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class RecordUrl {
    public static RequestParams record(String user_id) {
        RequestParams params = new RequestParams(DefineUtil.SCAN_SHOW);
        params.addBodyParameter("user_id",user_id);
        return params;
    }

    public static RequestParams otherRecord() {
        RequestParams params = new RequestParams(DefineUtil.OTHER_RECORD);
        return params;
    }
    public static RequestParams deleteRecord(String record_id) {
        RequestParams params = new RequestParams(DefineUtil.DELETE_RECORD);
        params.addBodyParameter("record_id",record_id);
        return params;
    }
}
