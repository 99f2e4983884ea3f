import java.util.TimerTask;

final class GameTimer extends TimerTask {

    //////////////////////////////////////////
    // Frame timer: one run a frame, counted in ticks by the game screen
    //////////////////////////////////////////
    GameCanvas canvas;
    int ticks;

    public GameTimer(GameCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        this.canvas.repaintScreen();
    }
}
