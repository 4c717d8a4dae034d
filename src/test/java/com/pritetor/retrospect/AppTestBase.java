package com.pritetor.retrospect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pritetor.retrospect.Activity.LoginActivity;
import com.pritetor.retrospect.Application.MyApplication;
import com.pritetor.retrospect.Util.XDbUtils;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.xutils.x;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server, started in-process once per
 * Robolectric sandbox, before DefineUtil loads there and reads retrospect.urlhost.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";
    protected static StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("retrospect.urlhost", server.url());
    }

    protected MyApplication app;

    @Before
    public void setUpApp() throws Exception {
        // x.Ext.init keeps the first Application it sees; each test has a new one.
        java.lang.reflect.Field field = x.Ext.class.getDeclaredField("app");
        field.setAccessible(true);
        field.set(null, null);
        app = (MyApplication) RuntimeEnvironment.getApplication();
        x.Ext.init(app);
        server.reset();
    }

    @After
    public void dropLocalDb() throws Exception {
        // The local db outlives the test (xUtils caches it): start each test empty.
        XDbUtils.getDb().dropDb();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Logs in through LoginActivity as a person would. */
    protected void login(String mobile, String password) {
        LoginActivity activity = start(LoginActivity.class);
        type(activity, R.id.et_phone_login, mobile);
        type(activity, R.id.et_password_login, password);
        click(activity, R.id.btn_login);
        if (!waitFor(() -> app.getLogin() != null)) {
            throw new AssertionError("login failed");
        }
    }

    /** The activity the app last started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
