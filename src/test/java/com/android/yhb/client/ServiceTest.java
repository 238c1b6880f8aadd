/*
 * Calls the login service directly with a wrong password and waits for the asynchronous error.
 * That error must be an ApiException carrying the backend's message.
 */
package com.android.yhb.client;

import com.android.yhb.client.model.Params;
import com.android.yhb.client.service.ApiException;
import com.android.yhb.client.service.ServiceAPI;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ServiceTest extends AppTest {

    @Test
    public void answerWithCodeOtherThanOneIsAnApiException() {
        Params params = new Params();
        params.setMobile(DEMO);
        params.setPassword("wrong123");
        final Throwable[] error = new Throwable[1];
        new ServiceAPI().login(params).subscribe(result -> {
        }, throwable -> error[0] = throwable);
        // The error array lets the lambda hand the throwable out to the polling loop.
        waitUntil("the login answer", () -> error[0] != null);
        assertTrue(error[0] instanceof ApiException);
        assertEquals("密码错误", ((ApiException) error[0]).getErrMsg());
    }
}
