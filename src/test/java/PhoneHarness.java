import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Starts BasketBall the way the host does, and plays it: keys, frames, and a wait for the display's events. */
abstract class PhoneHarness {

    static BasketBall game;

    static void start() {
        // A headless emulator with a 240x320 screen; the system class loader lets the test cast to
        // BasketBall and read its static fields.
        Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "BasketBall"});
        game = (BasketBall) MIDletBridge.getCurrentMIDlet();
        settle();
    }

    /** Started, with the timer stopped: the test makes the frames. */
    static void startStill() {
        start();
        // Without timer ticks only frames() moves the game, so every run steps identically.
        game.timer.cancel();
    }

    /** Waits until the display has handled what is queued: screen changes and their paints. */
    static void settle() {
        // Three rounds, since a screen change handled in one round can queue paints that only
        // later rounds wait behind.
        for (int i = 0; i < 3; i++) {
            final Object done = new Object();
            final boolean[] ran = {false};
            // The lock is taken before queueing and ran is checked before waiting, so an early
            // notify is not lost; the wait gives up after 5 seconds.
            synchronized (done) {
                game.display.callSerially(new Runnable() {
                    public void run() {
                        synchronized (done) {
                            ran[0] = true;
                            done.notifyAll();
                        }
                    }
                });
                try {
                    if (!ran[0]) {
                        done.wait(5000);
                    }
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    static void frames(int count) {
        // Each paint is one game step, drawn off screen into an image the size of the device.
        Image image = Image.createImage(240, 320);
        for (int i = 0; i < count; i++) {
            game.canvas.paint(image.getGraphics());
        }
    }

    static void press(int keyCode) {
        game.canvas.keyPressed(keyCode);
        // A key may switch the displayed screen, so the display is let catch up.
        settle();
    }

    static void release(int keyCode) {
        game.canvas.keyReleased(keyCode);
    }

    static void choose(int keyCode) {
        game.menu.keyPressed(keyCode);
        settle();
    }

    /** NEW GAME, the item the main menu starts on. */
    static void newGame() {
        choose(-5);
    }

    /** A new game with its quarter started. */
    static void play() {
        newGame();
        press(-5);
    }

    /** Brings the wandering target area under the player. */
    static void intoArea() {
        // Puts the area's centre on the player; the frame updates areaIndex.
        game.canvas.areaX = game.canvas.playerX;
        game.canvas.areaY = game.canvas.playerY;
        frames(1);
    }

    /** A jump shot: Fire held until the pointer stands on the mark, or released at once. */
    static void shoot(boolean onTheMark) {
        press(-5);
        while (onTheMark && game.canvas.shotArmOffset < game.canvas.meterOffset + 4) {
            frames(1);
        }
        release(-5);
        finish();
    }

    /** Frames until the player stands still again. */
    static void finish() {
        // Capped at 500 frames so a player that never stops cannot hang the test.
        for (int i = 0; i < 500 && game.canvas.action != 0; i++) {
            frames(1);
        }
    }

    /** Plays out the quarters until the game-over banner. */
    static void toGameOver() {
        while (game.canvas.phase != 4) {
            if (game.canvas.phase == 0) {
                // Each quarter waits at phase 0 for Fire.
                press(-5);
            }
            frames(10);
        }
    }

    /** From now on, the texts that the game's font draws. */
    static List<String> recordText() {
        final List<String> drawn = new ArrayList<String>();
        // Both screens read game.font while painting, so every later drawString is recorded.
        game.font = new GameFont() {
            public void drawString(Graphics g, String text, int x, int y, int anchor) {
                drawn.add(text);
                super.drawString(g, text, x, y, anchor);
            }
        };
        return drawn;
    }
}
