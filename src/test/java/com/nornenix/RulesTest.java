/*
 * Checks the rules that TaskController.checkCode applies to every JSON answer, and checks that a
 * request's sign is accepted only by the endpoint it was computed for. checkCodeBranches feeds
 * literal answer strings straight to checkCode and inspects the parsed object, the plain result or
 * the thrown ResponseCodeErrorException. signIsPerEndpoint sends real requests through a TApi
 * subclass and passes each response body back into checkCode.
 */
package com.nornenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.nornenix.api.TApi;
import com.nornenix.api.controller.TaskController;
import com.nornenix.exception.ResponseCodeErrorException;
import com.nornenix.model.Update;
import com.nornenix.model.User;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.junit.Test;

/** The rules every request rests on: TaskController.checkCode and TApi's sign. */
public class RulesTest extends AppTestCase {

    @Test
    public void checkCodeBranches() throws Exception {
        // Code 4000 with a target type: the result object is parsed into that class.
        User user = TaskController.checkCode("{\"code\":4000,\"result\":{\"userName\":\"test\",\"yaBi\":20}}", User.class);
        assertEquals("test", user.userName);
        // without a type the result comes back as its text
        assertEquals("{\"id\":1}", TaskController.checkCode("{\"code\":4000,\"result\":{\"id\":1}}", null));
        // A string result is returned unchanged rather than re-quoted as JSON.
        assertEquals("已发送", TaskController.checkCode("{\"code\":4000,\"result\":\"已发送\"}", null));

        try {
            // Code 4001 raises an exception that keeps the outer code and copies error_code and
            // error_msg from the nested result.
            TaskController.checkCode("{\"code\":4001,\"result\":{\"error_code\":4006,\"error_msg\":\"用户名或密码错误\"}}",
                    User.class);
            fail();
        } catch (ResponseCodeErrorException e) {
            assertEquals(4001, e.code);
            assertEquals(4006, e.errorCode);
            assertEquals("用户名或密码错误", e.errorMsg);
        }
        // The same error message is also shown as a toast, so callers that only catch still inform
        // the user.
        assertEquals("用户名或密码错误", latestToast());

        // Code 4002 yields null even when a type is given, with no exception.
        assertNull(TaskController.checkCode("{\"code\":4002,\"result\":\"x\"}", User.class));
    }

    /** sys/checkVersion, signed by TApi.getSign as its own endpoint or as another. */
    private static class VersionApi extends TApi {
        String signedAs(String method) {
            // One-element array so the anonymous handler can hand the body out of its callback.
            final String[] answer = new String[1];
            RequestParams params = new RequestParams();
            params.put("sign", getSign("SysAppController", method));
            get(String.format(mUrl, "sys", "checkVersion"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    answer[0] = content;
                }
            });
            // Only onSuccess fills the slot, so a failed request leaves this wait unsatisfied.
            waitFor(() -> answer[0] != null);
            return answer[0];
        }
    }

    @Test
    public void signIsPerEndpoint() throws Exception {
        VersionApi api = new VersionApi();
        Update update = TaskController.checkCode(api.signedAs("checkVersion"), Update.class);
        assertEquals(10, update.version);
        try {
            // The server refuses a sign computed for cityList with error_code 4002, which proves
            // the sign is bound to one method.
            TaskController.checkCode(api.signedAs("cityList"), null);
            fail();
        } catch (ResponseCodeErrorException e) {
            assertEquals(4002, e.errorCode);
        }
    }
}
