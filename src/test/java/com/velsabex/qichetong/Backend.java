package com.velsabex.qichetong;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStub;

/**
 * Runs the backend stand-in on one port and points the clients at it. Each Robolectric sandbox
 * loads its own copy of this class (and stand-in), so up() sets the host every time.
 */
public final class Backend {
    private static BackendStub stub;
    private static int port;

    public static void up() throws IOException {
        if (stub == null) {
            stub = BackendStub.start(port);
            port = stub.port();
        }
        System.setProperty("qichetong.host", stub.baseUrl());
        System.setProperty("qichetong.time.url", stub.baseUrl());
    }

    /** The requests the stand-in has received in this run: method, path and params. */
    public static List<String> requests() {
        return stub.requests();
    }

    /** Whether, after the first from requests, the network clock was read ("GET /") and then a request holding what was sent. */
    public static boolean sentAfterClock(int from, String what) {
        List<String> sent = requests();
        int clock = sent.subList(from, sent.size()).indexOf("GET /");
        return clock >= 0 && sent.subList(from + clock, sent.size()).stream().anyMatch(r -> r.contains(what));
    }

    public static void down() {
        if (stub != null) {
            stub.stop();
            stub = null;
        }
    }

    /** Idles the main looper, where the presenters observe, until done or 10 s have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("no callback within 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
