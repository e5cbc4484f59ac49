/*
 * Checks that AppointmentCommunityPresenter sends its JSON params string to the backend and hands
 * the outcome to its view: the raw reply on success, the error callback on failure. Each test
 * builds a presenter around the anonymous view, whose two callbacks record into reply and failed.
 * It then waits until one of them has fired and asserts on what was recorded and on the request
 * log.
 */
package com.velsabex.qichetong.presenter.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.view.community.AppointmentCommunityView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppointmentCommunityPresenterTest {
    /**
     * Raw reply text from the success callback; it stays null when only the error callback runs.
     */
    private String reply;
    private boolean failed;

    private final AppointmentCommunityView view = new AppointmentCommunityView() {
        @Override
        public void getTcboCommunitySuccess(String response) {
            reply = response;
        }

        @Override
        public void getTcboCommunityError() {
            failed = true;
        }
    };

    @Test
    public void replyReachesViewAndParamsReachBackend() throws Exception {
        Backend.up();
        new AppointmentCommunityPresenter(view).getTcboCommunity("{\"lat\":\"31.2\"}");
        // The condition covers both outcomes, so the wait also ends when the error callback fires
        // rather than only on success.
        Backend.await(() -> reply != null || failed);
        JSONObject json = new JSONObject(reply);
        assertEquals(200, json.getInt("status"));
        assertEquals("Sample Community", json.getJSONArray("data").getJSONObject(0).getString("cName"));
        // The log entry must match exactly, including the form param, which is the same JSON
        // string passed to getTcboCommunity.
        assertTrue(Backend.requests().toString(), Backend.requests()
                .contains("POST /community/organization/getTCboCommunity form params={\"lat\":\"31.2\"}"));
    }

    @Test
    public void errorCallbackWhenBackendIsDown() throws Exception {
        Backend.up();
        // Bringing the backend up first gives a known state before taking it down.
        Backend.down();
        try {
            new AppointmentCommunityPresenter(view).getTcboCommunity("{}");
            Backend.await(() -> reply != null || failed);
        } finally {
            // Restores the backend even if await throws, so later tests in the same JVM do not
            // find it down.
            Backend.up();
        }
        assertTrue(failed);
        assertNull(reply);
    }
}
