/*
 * Runs NetworkSender.getAndDispatch under Robolectric against a local AppServer that serves two
 * JSON files from a temporary folder. It checks which EventBus events each packet type posts. The
 * test subscribes itself and queues every AppUpdateEvent, SplashUrlEvent and ResponseEvent it
 * receives. send then waits for the expected count and confirms nothing more follows.
 */
package cn.ixtero;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.eventbus.AppUpdateEvent;
import cn.eventbus.ResponseEvent;
import cn.eventbus.SplashUrlEvent;
import cn.ixtero.okhttp.HttpParams;
import stub.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkSenderTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private AppServer server;
    /**
     * Events may be posted from a thread other than the test's, so they go into a blocking queue
     * that send polls with a timeout.
     */
    private final LinkedBlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Subscribe
    public void onUpdate(AppUpdateEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onSplash(SplashUrlEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onResponse(ResponseEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() throws Exception {
        Files.write(new File(dir.getRoot(), "v.json").toPath(),
                "{\"version\":\"1.2.0\",\"url\":\"http://x/a.apk\",\"description\":\"d\"}".getBytes());
        Files.write(new File(dir.getRoot(), "s.json").toPath(), "{\"url\":\"http://x/s.png\",\"title\":\"t\"}".getBytes());
        server = AppServer.start(dir.getRoot());
        System.setProperty("app.server", server.url());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private List<Object> send(String json, int type, int expected) throws Exception {
        // The json query value is the name of a file written in setUp (v or s) or, as "missing",
        // of none.
        NetworkSender.getAndDispatch(RuntimeEnvironment.getApplication(),
                new ParamPacket("http://www.app-server.example/?json=" + json, new HttpParams.HttpParam[]{}, type));
        List<Object> got = new ArrayList<>();
        for (int i = 0; i < expected; i++) {
            // An event that never comes leaves null in the list after 10 seconds, and the caller's
            // later use of it fails.
            got.add(events.poll(10, TimeUnit.SECONDS));
        }
        // 300 ms of quiet checks that nothing beyond the expected count was posted; with expected
        // 0 this is the whole check.
        assertNull(events.poll(300, TimeUnit.MILLISECONDS));
        return got;
    }

    @Test
    public void dispatchesEachPacketTypeToItsEvent() throws Exception {
        AppUpdateEvent update = (AppUpdateEvent) send("v", 2, 1).get(0);
        assertEquals("1.2.0", update.getVersion());
        assertEquals("http://x/a.apk", update.getUrl());
        assertFalse(update.isShare() || update.isManualCheck());

        // Type 3 posts two events in order: an AppUpdateEvent marked as a share, then a
        // ResponseEvent.
        List<Object> share = send("v", 3, 2);
        assertTrue(((AppUpdateEvent) share.get(0)).isShare());
        assertTrue(share.get(1) instanceof ResponseEvent);

        assertTrue(((AppUpdateEvent) send("v", 4, 1).get(0)).isManualCheck());

        SplashUrlEvent splash = (SplashUrlEvent) send("s", 5, 1).get(0);
        assertTrue(splash.hasUrl());
        assertEquals("t", splash.getTitle());

        assertTrue(send("v", 6, 1).get(0) instanceof ResponseEvent);
    }

    @Test
    public void invalidPacketOrFailedRequestPostsNothing() throws Exception {
        // Type 0 makes the packet invalid and "missing" names no served file; either way no event
        // may arrive.
        send("v", 0, 0);
        send("missing", 2, 0);
    }
}
