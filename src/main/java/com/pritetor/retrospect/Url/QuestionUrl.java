/*
 * Builds the feedback request for the QUESTION endpoint: user_id, the question text and a contact
 * value, each added as a body parameter under its own name.
 */
package com.pritetor.retrospect.Url;

import com.pritetor.retrospect.Util.DefineUtil;

import org.xutils.http.RequestParams;

public class QuestionUrl {
    public  static RequestParams question(String user_id, String question, String contact) {
        RequestParams params = new RequestParams(DefineUtil.QUESTION);
        params.addBodyParameter("user_id",user_id);
        params.addBodyParameter("question",question);
        params.addBodyParameter("contact",contact);
        return params;
    }
}
