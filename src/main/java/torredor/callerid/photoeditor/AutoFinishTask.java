/*
 * Closes the given MyOCaller screen by calling its finish() when a Timer runs this task.
 */
package torredor.callerid.photoeditor;

import java.util.TimerTask;

class AutoFinishTask extends TimerTask {
    final MyOCaller caller;

    AutoFinishTask(MyOCaller caller) {
        this.caller = caller;
    }

    @Override
    public void run() {
        caller.finish();
    }
}
