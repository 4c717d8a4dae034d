/*
 * Checks the four posting forms of XHttpUtils against the test server's login endpoint. Each
 * request runs on its own thread through an executor that counts running requests, and settle()
 * waits for that count to reach zero and then idles the main looper to run the callbacks. The
 * tests record what reaches initViews and failureInitViews and which dialog and toast appear.
 * datePost and datePostStatus show a CustomProgress dialog and datePostNoCustom shows none; the
 * Status forms pass every body on, while datePost and datePostNoCustom pass on only status 1.
 */
package com.pritetor.retrospect.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.Url.LoginUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;

public class XHttpUtilsTest extends AppTestBase {
    /**
     * Bodies handed to initViews, in the order they arrived.
     */
    private final List<String> bodies = new ArrayList<>();
    private final List<Throwable> failures = new ArrayList<>();
    /**
     * Counts requests whose thread has not finished. It is raised before the request is sent, so
     * settle() cannot see 0 before the thread has even started.
     */
    private final AtomicInteger running = new AtomicInteger();
    private Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Posts through the given form; the request runs on a thread of its own, so settle() knows when it is done. */
    private void post(BiConsumer<XHttpUtils, RequestParams> form, RequestParams params) {
        running.incrementAndGet();
        // Each task gets a fresh thread, and its finally block lowers the count even when the task
        // throws.
        params.setExecutor(task -> new Thread(() -> {
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        }).start());
        // The subclass records callbacks instead of filling views, so both outcomes stay available
        // to the assertions.
        form.accept(new XHttpUtils() {
            @Override
            public void initViews(String result) {
                bodies.add(result);
            }

            @Override
            public void failureInitViews(Throwable ex) {
                failures.add(ex);
            }
        }, params);
    }

    private void settle() {
        // The thread ending is not enough on its own; the callbacks still have to run on the main
        // looper, so it is idled once the count reaches zero.
        assertTrue(waitFor(() -> running.get() == 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog progress() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when the latest dialog is not a CustomProgress, including when no dialog has been
        // shown in this test.
        return dialog instanceof CustomProgress ? dialog : null;
    }

    @Test
    public void datePostHandsOnStatusOneAndToastsTheMessageOfAnyOther() {
        // datePost must show its dialog before settle() lets the request finish.
        post((h, p) -> h.datePost(p, activity), LoginUrl.login(MOBILE, PASSWORD));
        Dialog shown = progress();
        assertTrue(shown.isShowing());
        settle();
        assertFalse(shown.isShowing());
        assertEquals(1, bodies.size());
        assertEquals(1, JsonUtils.getJsonParamInt(bodies.get(0), "status"));

        // A wrong password returns a status other than 1; the body count stays at 1 and the
        // server's message is shown as a toast.
        post((h, p) -> h.datePost(p, activity), LoginUrl.login(MOBILE, "654321"));
        settle();
        assertEquals(1, bodies.size());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(progress().isShowing());
    }

    @Test
    public void datePostNoCustomShowsNothingAndDropsOtherStatusesSilently() {
        post((h, p) -> h.datePostNoCustom(p, activity), LoginUrl.login(MOBILE, "654321"));
        assertNull(progress());
        settle();
        assertTrue(bodies.isEmpty());
        // Null means no toast was shown at all during this test.
        assertNull(ShadowToast.getTextOfLatestToast());

        post((h, p) -> h.datePostNoCustom(p, activity), LoginUrl.login(MOBILE, PASSWORD));
        settle();
        assertEquals(1, bodies.size());
    }

    @Test
    public void statusFormsHandEveryBodyOn() {
        post((h, p) -> h.datePostStatus(p, activity), LoginUrl.login(MOBILE, "654321"));
        Dialog shown = progress();
        assertTrue(shown.isShowing());
        settle();
        assertFalse(shown.isShowing());

        post((h, p) -> h.datePostStatusNoCus(p, activity), LoginUrl.login(MOBILE, "654321"));
        settle();
        assertEquals(2, bodies.size());
        for (String body : bodies) {
            assertEquals("用户名或密码错误", JsonUtils.getJsonParamString(body, "msg"));
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedRequestGoesToFailureInitViewsInEveryForm() {
        List<BiConsumer<XHttpUtils, RequestParams>> forms = List.of((h, p) -> h.datePost(p, activity),
                (h, p) -> h.datePostNoCustom(p, activity), (h, p) -> h.datePostStatus(p, activity),
                (h, p) -> h.datePostStatusNoCus(p, activity));
        for (BiConsumer<XHttpUtils, RequestParams> form : forms) {
            // A path the server has no file for makes the request fail, and every form must send
            // that failure to failureInitViews.
            post(form, new RequestParams(server.url().replace("index.php/", "img/missing.png")));
        }
        settle();
        assertEquals(4, failures.size());
        assertTrue(bodies.isEmpty());
        // With four requests in flight at once, the most recent progress dialog still ends
        // dismissed.
        assertFalse(progress().isShowing());
    }
}
