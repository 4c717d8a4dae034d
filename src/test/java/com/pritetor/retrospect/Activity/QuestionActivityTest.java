/*
 * Tests the send button (right_text) of QuestionActivity. A logged-in user with both fields filled
 * sees the activity finish once the request completes. A blank question, and then an empty
 * contact, each stop the send with their own toast and leave the screen open.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class QuestionActivityTest extends AppTestBase {
    @Test
    public void sendsTheQuestionAndCloses() {
        login(MOBILE, PASSWORD);
        QuestionActivity activity = start(QuestionActivity.class);
        type(activity, R.id.et_question, "扫码后页面空白");
        type(activity, R.id.et_contact_question, MOBILE);
        click(activity, R.id.right_text);
        // Finishing is awaited rather than checked at once, because the send goes to the server
        // and completes through the main looper.
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void asksForTheQuestionThenTheContact() {
        QuestionActivity activity = start(QuestionActivity.class);
        type(activity, R.id.et_contact_question, MOBILE);
        // A question of only spaces counts as empty. The contact field is only checked after the
        // question passes.
        type(activity, R.id.et_question, "   ");
        click(activity, R.id.right_text);
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_question, "扫码后页面空白");
        type(activity, R.id.et_contact_question, "");
        click(activity, R.id.right_text);
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
