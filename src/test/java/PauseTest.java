/*
 * Checks the two ways play is paused. The right soft key toggles paused, and while it is set,
 * frames don't advance frameCount and arrow and Fire presses are dropped. When the host calls
 * pauseApp, the game pauses, drops its background image and freezes the shot clock; startApp
 * followed by the display's queued work resumes play.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class PauseTest extends PhoneHarness {

    @Test
    public void theRightSoftKeyPausesAndResumesPlay() {
        startStill();
        play();
        press(-7);
        assertTrue(game.canvas.paused);
        int frame = game.canvas.frameCount;
        int x = game.canvas.playerX;
        press(-4);
        press(-5);
        frames(20);
        assertEquals(frame, game.canvas.frameCount);
        assertEquals(x, game.canvas.playerX);
        assertEquals(0, game.canvas.action);

        press(-7);
        assertFalse(game.canvas.paused);
        frames(20);
        assertTrue(game.canvas.frameCount >= frame + 20);
    }

    @Test
    public void whenThePhonePausesTheGameItReleasesItsImagesUntilShownAgain() throws Exception {
        startStill();
        play();
        int clock = game.canvas.shotClock;
        // Called through the host's MIDlet access, as the phone would call it, rather than on the
        // game directly.
        MIDletBridge.getMIDletAccess(game).pauseApp();
        assertTrue(game.canvas.paused);
        assertNull(game.canvas.backgroundImage);
        frames(20);
        assertEquals(clock, game.canvas.shotClock);

        MIDletBridge.getMIDletAccess(game).startApp();
        settle();
        assertFalse(game.canvas.paused);
        frames(20);
        assertNotEquals(clock, game.canvas.shotClock);
    }
}
