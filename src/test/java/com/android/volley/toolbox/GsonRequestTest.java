package com.android.volley.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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

    private final List<ResponseLoginEntity> answers = new ArrayList<>();
    private final List<VolleyError> errors = new ArrayList<>();

    private GsonRequest<ResponseLoginEntity> loginRequest() {
        return new GsonRequest<ResponseLoginEntity>("http://api.traffic.example/app/user/login?username=1", null,
                new TypeToken<ResponseLoginEntity>() {
                }.getType(), answers::add, errors::add);
    }

    private static NetworkResponse utf8(String body) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        return new NetworkResponse(body.getBytes(StandardCharsets.UTF_8), headers);
    }

    @Test
    public void bodyBecomesTheBeanReadInTheResponseCharset() {
        GsonRequest<ResponseLoginEntity> request = loginRequest();
        assertEquals(Request.Method.GET, request.getMethod());

        Response<ResponseLoginEntity> response = request.parseNetworkResponse(
                utf8("{\"status\":1,\"info\":\"登录成功\",\"data\":{\"userid\":\"7\",\"counts\":2}}"));
        request.deliverResponse(response.result);

        assertEquals(1, answers.size());
        ResponseLoginEntity entity = answers.get(0);
        assertTrue(entity.isSuccess());
        assertEquals("登录成功", entity.getInfo());
        assertEquals("7", entity.getData().getUserid());
        assertEquals(2, entity.getData().getCounts());
        assertTrue(errors.isEmpty());
    }

    @Test
    public void badBodyReachesTheErrorListenerCausedByJsonSyntaxException() {
        GsonRequest<ResponseLoginEntity> request = loginRequest();

        Response<ResponseLoginEntity> response = request.parseNetworkResponse(utf8("<html>502 Bad Gateway</html>"));
        assertNull(response.result);
        request.deliverError(response.error);

        assertTrue(answers.isEmpty());
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getCause() instanceof JsonSyntaxException);
    }
}
