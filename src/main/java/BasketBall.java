/*
 * MIDlet entry point: the first startApp builds the menu screen, takes the display size from it,
 * then creates the font, the full-screen game canvas, the WAV player and a timer task that
 * repaints the game canvas, and shows the menu. Later startApp calls only redisplay the current
 * screen. pauseApp pauses the game and destroyApp cancels the timer task.
 */
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public final class BasketBall extends MIDlet {

    //////////////////////////////////////////
    // Menu state: 15 = opened during play, 16 = main menu
    //////////////////////////////////////////
    static int menuState = 16;

    //////////////////////////////////////////
    // Display, screens, timer, font and sound
    //////////////////////////////////////////
    Display display;
    int displayWidth, displayHeight;
    MenuCanvas menu;
    GameCanvas canvas;
    GameTimer timer;
    GameFont font;
    int soundMode;
    Player soundPlayer;

    //////////////////////////////////////////
    // MIDlet life cycle
    //////////////////////////////////////////
    public final void startApp() {
        // A non-null display means setup has already run, so nothing is built twice.
        if (this.display != null) {
            // Resumed after pauseApp: show the screen again, so that it reloads its images
            this.display.setCurrent(this.display.getCurrent());
            return;
        }
        this.display = Display.getDisplay(this);
        this.menu = new MenuCanvas(this);
        // The size is read from the menu canvas and stored before GameCanvas is constructed.
        this.displayWidth = this.menu.getWidth();
        this.displayHeight = this.menu.getHeight();
        this.font = new GameFont();
        this.canvas = new GameCanvas(this);
        this.canvas.setFullScreenMode(true);
        try {
            // If loading fails, soundPlayer stays null, the error is printed and startup goes on.
            this.soundPlayer = Manager.createPlayer(this.getClass().getResourceAsStream("/basket.wav"), "audio/x-wav");
        } catch (Exception e) {
            System.out.println("Error in sound loading" + e);
        }
        this.timer = new GameTimer(this.canvas);
        // Starts at once, then runs every 100 ms, about ten repaints a second.
        new Timer().schedule(this.timer, 0, 100);
        this.display.setCurrent(this.menu);
    }

    public final void pauseApp() {
        this.canvas.pauseGame();
    }

    public final void destroyApp(boolean unconditional) {
        this.timer.cancel();
    }
}
