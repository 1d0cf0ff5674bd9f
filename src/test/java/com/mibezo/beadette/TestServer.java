package com.mibezo.beadette;

import java.io.IOException;
import java.net.BindException;

import shopserver.ShopServer;

/**
 * Starts the shop's server stand-in once for the whole run, on the port of BuildConfig.BaseURL
 * (stubs/hosts maps its host to 127.0.0.1). Each Robolectric sandbox loads its own copy of this
 * class, so the running server's stop action is kept in the system properties, which all share.
 */
public final class TestServer {

    private static final String STOP = "beadette.testserver.stop";

    private TestServer() {
    }

    public static void ensureStarted() throws IOException {
        if (System.getProperties().get(STOP) != null) return;
        try {
            ShopServer server = ShopServer.start(8080);
            System.getProperties().put(STOP, (Runnable) server::stop);
        } catch (BindException alreadyRunning) {
            // Started outside this class (StartExample)
        }
    }

    /**
     * Stops the server, for a test of a failed connection; the next ensureStarted starts a new one
     * (which knows none of the old tokens).
     */
    public static void stop() {
        Runnable stop = (Runnable) System.getProperties().remove(STOP);
        if (stop != null) stop.run();
    }
}
