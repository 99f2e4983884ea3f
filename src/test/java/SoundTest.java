/*
 * Toggles the sound row of the main menu (one down from NEW GAME) twice. Checks that soundMode
 * flips to 1 and then back to 0, and that a direct paint of the menu reads SOUND OFF and then
 * SOUND ON.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SoundTest extends PhoneHarness {

    @Test
    public void theSoundItemTurnsTheSoundOffAndOnAgain() {
        startStill();
        List<String> drawn = recordText();
        choose(-2);
        choose(-5);
        assertEquals(1, game.soundMode);
        game.menu.paint(Image.createImage(240, 320).getGraphics());
        assertTrue(drawn.toString(), drawn.contains("SOUND OFF"));

        drawn.clear();
        choose(-5);
        assertEquals(0, game.soundMode);
        game.menu.paint(Image.createImage(240, 320).getGraphics());
        assertTrue(drawn.toString(), drawn.contains("SOUND ON"));
    }
}
