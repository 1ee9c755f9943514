/*
 * Toggles the speakerphone for the call screen. It uses activity.speakerOn as the record of the
 * current state and keeps the speaker button's selected look in step with it.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

class SpeakerToggleListener implements View.OnClickListener {
        final MainActivity activity;

        SpeakerToggleListener(MainActivity main) {
            activity = main;
        }

        @Override
        public void onClick (View view) {
            AudioManager audio = (AudioManager) activity.getSystemService (Context.AUDIO_SERVICE);
            // Audio mode is set to in-call on every tap, before the speaker is switched.
            audio.setMode (AudioManager.MODE_IN_CALL);
            if (activity.speakerOn) {
                audio.setSpeakerphoneOn (false);
                activity.speakerOn = false;
                activity.speakerButton.setSelected(false);
            }
            else {
                audio.setSpeakerphoneOn (true);
                activity.speakerOn = true;
                activity.speakerButton.setSelected(true);
            }
        }
    }
