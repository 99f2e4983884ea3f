/*
 * Checks that the host opens on the main menu with menuState 16 and that the canvas takes the 240
 * x 320 size the harness asks for.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class StartTest extends PhoneHarness {

    @Test
    public void theHostStartsTheGameAtTheMainMenu() {
        start();
        assertSame(game.menu, game.display.getCurrent());
        assertEquals(16, BasketBall.menuState);
        assertEquals(240, game.canvas.screenWidth);
        assertEquals(320, game.canvas.screenHeight);
    }
}
