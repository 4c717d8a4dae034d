/*
 * Tests the profile screen for a logged-in user. The fields start from the login, and the QR row
 * opens ErCodeActivity. The first complete save shows a popup with the flow reward and raises the
 * login's flow, while a second save updates the nickname with no new popup. It also covers a save
 * with the login object cleared, the field checks in order ending with ID-number length and
 * validity, and an avatar picked through UploadImageActivity, uploaded and its file removed.
 * assertToast clicks save and reads the toast at once.
 */
package com.pritetor.retrospect.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pritetor.retrospect.AppTestBase;
import com.pritetor.retrospect.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class PersonInformationActivityTest extends AppTestBase {
    /**
     * An 18-character ID number that passes validation; the invalid case below changes only its
     * last character.
     */
    private static final String ID_CARD = "11010519491231002X";

    @Test
    public void savesTheProfileAndGivesTheFlowOnlyTheFirstTime() {
        login(MOBILE, PASSWORD);
        PersonInformationActivity activity = start(PersonInformationActivity.class);
        assertEquals("张三", text(activity, R.id.et_username_information));
        assertEquals(MOBILE, text(activity, R.id.et_phone_information));
        click(activity, R.id.rl_ercode_information);
        assertEquals(ErCodeActivity.class.getName(), nextStarted().getComponent().getClassName());

        type(activity, R.id.et_email_information, "zs@example.com");
        type(activity, R.id.et_idcard_information, ID_CARD);
        click(activity, R.id.right_text);
        assertTrue(waitFor(() -> shadowOf(app).getLatestPopupWindow() != null));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The popup's centre text is the reward, and the login's flow reads 75 after it.
        assertEquals("20", ((TextView) popup.getContentView().findViewById(R.id.tv_center)).getText().toString());
        assertEquals(75, app.getLogin().getFlow());
        popup.getContentView().findViewById(R.id.view_close).performClick();
        assertTrue(activity.isFinishing());

        PersonInformationActivity again = start(PersonInformationActivity.class);
        assertEquals("zs@example.com", text(again, R.id.et_email_information));
        type(again, R.id.et_username_information, "张小三");
        click(again, R.id.right_text);
        assertTrue(waitFor(again::isFinishing));
        // The same popup object is still the latest, so the second save showed no new reward
        // popup.
        assertSame(popup, shadowOf(app).getLatestPopupWindow());
        assertEquals("张小三", app.getLogin().getNickname());
        assertEquals(ID_CARD, app.getLogin().getIdcard());
    }

    @Test
    public void aSaveWithNoLoginObjectClosesThePage() {
        login(MOBILE, PASSWORD);
        app.setLogin(null); // as MainActivity's onDestroy leaves it: the id stays
        PersonInformationActivity activity = start(PersonInformationActivity.class);
        type(activity, R.id.et_username_information, "张三");
        type(activity, R.id.et_phone_information, MOBILE);
        type(activity, R.id.et_email_information, "zs@example.com");
        type(activity, R.id.et_idcard_information, ID_CARD);
        click(activity, R.id.right_text);
        assertTrue(waitFor(activity::isFinishing));
    }

    @Test
    public void checksEachFieldAndTheIdCard() {
        login(MOBILE, PASSWORD);
        PersonInformationActivity activity = start(PersonInformationActivity.class);
        // A single space is refused as empty, so the nickname check ignores surrounding blanks.
        type(activity, R.id.et_username_information, " ");
        assertToast(activity, "昵称不能为空");
        type(activity, R.id.et_username_information, "张三");
        type(activity, R.id.et_phone_information, "");
        assertToast(activity, "手机号不能为空");
        type(activity, R.id.et_phone_information, MOBILE);
        assertToast(activity, "邮箱不能为空");
        type(activity, R.id.et_email_information, "zs@example.com");
        assertToast(activity, "身份证号不能为空");
        type(activity, R.id.et_idcard_information, "1101051949123100");
        // 16 characters fails the length rule, which accepts only 15 or 18.
        assertToast(activity, "身份证号码长度应该为15位或18位。");
        type(activity, R.id.et_idcard_information, "110105194912310021");
        // The length is right here, but a different last character makes the number fail the
        // validity check.
        assertToast(activity, "身份证无效，不是合法的身份证号码。");
    }

    @Test
    public void aNewAvatarIsUploaded() throws Exception {
        login(MOBILE, PASSWORD);
        PersonInformationActivity activity = start(PersonInformationActivity.class);
        click(activity, R.id.iv_infor);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(UploadImageActivity.class.getName(), pick.intent.getComponent().getClassName());

        File icon = new File(app.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            // Writes a real 150 by 150 PNG so the picked path points to a readable image.
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("image_path", icon.getAbsolutePath()));
        // After the upload, the login's head path contains the user id 1 in the upload path.
        assertTrue(waitFor(() -> app.getLogin().getHead().contains("/upload/head-1-")));
        // The picked file no longer exists once the upload is done.
        assertFalse(icon.exists());
    }

    private static void assertToast(Activity activity, String text) {
        click(activity, R.id.right_text);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
