package com.velsabex.qichetong.utils.myutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velsabex.qichetong.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reply rules: a status other than 200, a reply without data, a reply that is not JSON. */
@RunWith(RobolectricTestRunner.class)
public class MyJsonUtilsTest {
    private static final String OK = "{\"status\":200,\"mes\":\"ok\",\"data\":{\"id\":7}}";
    private static final String FAILED = "{\"status\":500,\"mes\":\"busy\",\"data\":{\"id\":7}}";
    private static final String NO_DATA = "{\"status\":200,\"mes\":\"ok\"}";
    private static final String NOT_JSON = "<html>502 Bad Gateway</html>";

    @Test
    public void getJsonData() throws Exception {
        assertEquals(7, ((JSONObject) MyJsonUtils.getJsonData(OK, 1)).getInt("id"));
        // status other than 200: an empty value of the asked kind, the whole reply for 0; mes shown
        assertEquals(0, ((JSONObject) MyJsonUtils.getJsonData(FAILED, 1)).length());
        assertTrue(ShadowToast.showedCustomToast("busy", R.id.toast_message));
        assertEquals(0, ((JSONArray) MyJsonUtils.getJsonData(FAILED, 2)).length());
        assertEquals(500, ((JSONObject) MyJsonUtils.getJsonData(FAILED, 0)).getInt("status"));
        // no data: null, whatever the kind
        assertNull(MyJsonUtils.getJsonData(NO_DATA, 1));
        assertNull(MyJsonUtils.getJsonData(NO_DATA, 0));
        // not JSON, or data of another kind: a bare Object
        assertEquals(Object.class, MyJsonUtils.getJsonData(NOT_JSON, 1).getClass());
        assertEquals(Object.class, MyJsonUtils.getJsonData(OK, 2).getClass());
    }

    @Test
    public void getData() throws Exception {
        assertEquals(7, ((JSONObject) MyJsonUtils.getData(OK, 1, false)).getInt("id"));
        assertEquals(OK, MyJsonUtils.getData(OK, 0, false));
        assertNull(MyJsonUtils.getData(FAILED, 1, false));
        assertTrue(ShadowToast.showedCustomToast("busy", R.id.toast_message));
        assertNull(MyJsonUtils.getData(NO_DATA, 1, false));
        assertNull(MyJsonUtils.getData(NOT_JSON, 1, false));
        assertNull(MyJsonUtils.getData(NOT_JSON, 0, false));
    }
}
