/*
 * Picks EXIT from the main menu, reached by two downs from NEW GAME, and checks that the MIDlet is
 * gone and its frame task is no longer scheduled.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends PhoneHarness {

    @Test
    public void exitEndsTheMidlet() {
        start();
        choose(-2);
        choose(-2);
        game.menu.keyPressed(-5);
        assertNotSame(game, MIDletBridge.getCurrentMIDlet());
        assertFalse("the timer is stopped", game.timer.cancel());
    }
}
