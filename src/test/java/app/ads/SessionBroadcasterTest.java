/*
 * Checks that SessionBroadcaster passes a running flag to every SyncSession in the static
 * SessionRegistry.holders map. True sets state.running. False clears it and pauses the session. A
 * later true turns running back on but leaves paused set. The map is static, so clear() empties it
 * after each test.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import sync.SyncSession;

public class SessionBroadcasterTest {
    @After
    public void clear() {
        SessionRegistry.holders.clear();
    }

    @Test
    public void pausedStatePausesEveryHolderAndRunningNeverResumes() {
        SyncSession one = new SyncSession(), two = new SyncSession();
        SessionRegistry.holders.put("1", new SessionHolder(null, null, null, one, null));
        SessionRegistry.holders.put("2", new SessionHolder(null, null, null, two, null));
        SessionBroadcaster broadcaster = new SessionBroadcaster();

        broadcaster.onStateChanged(true);
        assertTrue(one.state.running && two.state.running);
        assertFalse(one.paused || two.paused);

        broadcaster.onStateChanged(false);
        assertFalse(one.state.running || two.state.running);
        assertTrue(one.paused && two.paused);

        // After a pause, the next true only restores running, so paused stays true alongside it.
        broadcaster.onStateChanged(true);
        assertTrue(one.state.running && one.paused);
    }
}
