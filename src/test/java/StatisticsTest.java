/*
 * After game over, Fire shows the statistics screen (screen 2): headings, then made/attempted for
 * 2-point, 3-point and all shots, then each as a percentage. One made and one missed in-area shot
 * give 0/0, 1/2, 1/2 and 0%, 50%, 50%. A pause and resume by the host keeps that screen, and Fire
 * returns to the menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StatisticsTest extends PhoneHarness {

    @Test
    public void fireAfterTheGameShowsTheStatisticsThenTheMenu() throws Exception {
        startStill();
        play();
        intoArea();
        shoot(true);
        intoArea();
        shoot(false);
        List<String> drawn = statistics();
        assertEquals("[STATISTICS, 2 POINT SHOT, 3 POINT SHOT, ALL SHOTS, 0/0, 1/2, 1/2, 0%, 50%, 50%]", drawn.toString());

        // the phone pauses and resumes the MIDlet while the statistics show
        MIDletBridge.getMIDletAccess(game).pauseApp();
        MIDletBridge.getMIDletAccess(game).startApp();
        settle();
        drawn.clear();
        frames(1);
        assertEquals(2, game.canvas.screen);
        assertEquals("[STATISTICS, 2 POINT SHOT, 3 POINT SHOT, ALL SHOTS, 0/0, 1/2, 1/2, 0%, 50%, 50%]", drawn.toString());

        press(-5);
        frames(1);
        settle();
        assertEquals(game.menu, game.display.getCurrent());
        assertEquals(16, BasketBall.menuState);
    }

    @Test
    public void withoutAttemptsEveryPercentageIsZero() {
        startStill();
        play();
        List<String> drawn = statistics();
        // With no attempts every ratio is 0/0 and every percentage 0%.
        assertTrue(drawn.toString(), drawn.toString().endsWith("0/0, 0/0, 0/0, 0%, 0%, 0%]"));
    }

    /** The texts of the statistics screen, shown by Fire after the game-over banner. */
    private static List<String> statistics() {
        toGameOver();
        press(-5);
        frames(1);
        assertEquals(2, game.canvas.screen);
        // Recording starts after the frame that entered the screen, so the list holds the texts of
        // one frame only.
        List<String> drawn = recordText();
        frames(1);
        return drawn;
    }
}
