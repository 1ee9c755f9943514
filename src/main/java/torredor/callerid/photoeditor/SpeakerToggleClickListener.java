/*
 * Toggles the speakerphone for the MyOCaller screen, keeping caller.speakerOn and the call_speaker
 * view's selected state in step with the AudioManager setting.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

class SpeakerToggleClickListener implements android.view.View.OnClickListener {
    final MyOCaller caller;

    SpeakerToggleClickListener(MyOCaller caller) {
        this.caller = caller;
    }

    public void onClick(View arg0) {
        AudioManager audioManager = (AudioManager)caller.getSystemService(Context.AUDIO_SERVICE);
        // The audio mode is set to MODE_IN_CALL on every click, before the speaker routing
        // changes.
        audioManager.setMode(AudioManager.MODE_IN_CALL);

        //toggle speaker
        if (caller.speakerOn) {
            audioManager.setSpeakerphoneOn(false);
            caller.speakerOn = false;
            caller.findViewById(R.id.call_speaker).setSelected(false);
        } else {
            audioManager.setSpeakerphoneOn(true);
            caller.speakerOn = true;
            caller.findViewById(R.id.call_speaker).setSelected(true);
        }
    }
}
