/*
 * Wraps xUtils POST requests for subclasses that supply initViews for results and failureInitViews
 * for errors. The four variants differ only in whether a CustomProgress dialog is shown and
 * whether the reply's status field is checked before initViews runs. The dialog is held in one
 * field per instance, so a second request on the same object replaces the reference to the first
 * dialog.
 */
package com.pritetor.retrospect.Util;

import android.content.Context;
import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public abstract class XHttpUtils {
    private CustomProgress customProgress;


    public void datePost(RequestParams requestParams, Context context) {
        customProgress = CustomProgress.show(context, "", true);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply that is not JSON or lacks status yields 0 here, and msg yields "", so
                // such replies reach the toast branch with an empty message.
                int status = JsonUtils.getJsonParamInt(result, "status");
                String msg = JsonUtils.getJsonParamString(result, "msg");
                // Only status 1 counts as success; any other value, such as 0 or 2, shows the
                // server's msg instead.
                if (status == 1) {
                    initViews(result);
                } else {
                    AppUtils.toastText(context, msg);
                }
                // Every callback closes the dialog under the same guard, so closing it again in
                // onFinished does nothing.
                if (customProgress != null && customProgress.isShowing()) {
                    customProgress.cancle();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failureInitViews(ex);
                if (customProgress != null && customProgress.isShowing()) {
                    customProgress.cancle();
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
                if (customProgress != null && customProgress.isShowing()) {
                    customProgress.cancle();
                }
            }

            @Override
            public void onFinished() {
                if (customProgress != null && customProgress.isShowing()) {
                    customProgress.cancle();
                }
            }
        });
    }

    public void datePostNoCustom(RequestParams requestParams, Context context) {
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int status = JsonUtils.getJsonParamInt(result, "status");
                JsonUtils.getJsonParamString(result, "msg");
                // Any status other than 1 ends here, with no callback and no message.
                if (status == 1) {
                    initViews(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failureInitViews(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    public void datePostStatus(RequestParams requestParams, Context context) {
        // Unlike datePost, initViews receives every successful reply unchanged, so the subclass
        // must check status itself; the dialog closes only in onFinished.
        customProgress = CustomProgress.show(context, "", true);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                initViews(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failureInitViews(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                if (customProgress != null && customProgress.isShowing()) {
                    customProgress.cancle();
                }
            }
        });
    }

    public void datePostStatusNoCus(RequestParams requestParams, Context context) {
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Works like datePostStatus without the dialog; the raw reply is logged under
                // result_success before it is handed on.
                Log.d("result_success",result);
                initViews(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failureInitViews(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Gets the raw response text; which replies reach it depends on the variant used.
     */
    public abstract void initViews(String result);

    /**
     * Gets the error from onError in every variant; cancellation never reaches it.
     */
    public abstract void failureInitViews(Throwable ex);
}
