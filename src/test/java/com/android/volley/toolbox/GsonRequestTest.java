/*
 * Feeds a GsonRequest an HTML body where JSON is expected, and checks that parsing turns into an
 * error whose cause is JsonSyntaxException and that only the error listener receives it. The test
 * sits in GsonRequest's own package, as the unimported use shows, and calls the parsing and
 * delivery steps directly, with no queue or network.
 */
package com.android.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import traffic.china.com.traffic.bean.ResponseLoginEntity;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {

    /** The models tell a bad body from a network failure by the error's JsonSyntaxException cause. */
    @Test
    public void badBodyReachesTheErrorListenerCausedByJsonSyntaxException() {
        List<ResponseLoginEntity> answers = new ArrayList<>();
        List<VolleyError> errors = new ArrayList<>();
        // The two method references collect what each listener receives, so the test can count the
        // deliveries on both sides.
        GsonRequest<ResponseLoginEntity> request = new GsonRequest<ResponseLoginEntity>(
                "http://api.traffic.example/app/user/login?username=1", null, new TypeToken<ResponseLoginEntity>() {
                }.getType(), answers::add, errors::add);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");

        Response<ResponseLoginEntity> response = request.parseNetworkResponse(
                new NetworkResponse("<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8), headers));
        // A failed parse gives a Response that has no result and carries the error to deliver.
        assertNull(response.result);
        request.deliverError(response.error);

        assertTrue(answers.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getCause() instanceof JsonSyntaxException);
    }
}
