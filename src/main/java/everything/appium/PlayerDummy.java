/*
 * Plays one raw audio clip on a loop, chosen by the "index" string extra, and a single button
 * toggles between pause and resume. onCreate builds the MediaPlayer and wires the view references.
 * onDestroy stops that same player and releases it, so the clip lives exactly as long as the
 * activity.
 */
package everything.appium;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

public class PlayerDummy extends AppCompatActivity {

    private ImageButton playPauseButton;
    private ImageButton rewindButton;
    private ImageButton forwardButton;
    private ImageButton stopButton;
    private SeekBar seekBar;
    private TextView durationText;
    private TextView currentTimeText;
    private TextView titleText;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_player_dummy);

        // A missing "index" extra is read as "", so like "11" and any other string it falls back
        // to logos. Values "1" to "10" select a clip.
        if (getIntent().getStringExtra("index") == null) getIntent().putExtra("index", "");
        // Each branch compares the whole string exactly, so "3" gives beltur while " 3" or "03"
        // fall through to logos. Both "6" and "10" pick double_trouble, and "11" and the final
        // fallback both pick logos.
        int clipResId = getIntent().getStringExtra("index").equals("1")?
                R.raw.callerunderthemistletoetrailer:
                (getIntent().getStringExtra("index").equals("2")?
                        R.raw.whataretheexpectationsofcallertunescartoons:
                        (getIntent().getStringExtra("index").equals("3")?
                                R.raw.beltur:
                                (getIntent().getStringExtra("index").equals("4")?
                                    R.raw.gangster:
                                    (getIntent().getStringExtra("index").equals("5")?
                                            R.raw.maria:
                                            (getIntent().getStringExtra("index").equals("6")?
                                                    R.raw.double_trouble:
                                                    (getIntent().getStringExtra("index").equals("7")?
                                                            R.raw.path:
                                                            (getIntent().getStringExtra("index").equals("8")?
                                                                    R.raw.synthetic_funk:
                                                                    (getIntent().getStringExtra("index").equals("9")?
                                                                            R.raw.ave_maria:
                                                                            (getIntent().getStringExtra("index").equals("10")?
                                                                                    R.raw.double_trouble:
                                                                                    (getIntent().getStringExtra("index").equals("11")?
                                                                                        R.raw.logos:
                                                                                        R.raw.logos))))))))));

        // create returns a player that is already prepared but not started. Nothing plays until
        // the first tap on the play/pause button.
        mediaPlayer = MediaPlayer.create(this, clipResId);
        mediaPlayer.setLooping(true);
        // Uses the same level for the left and right channels.
        mediaPlayer.setVolume(30, 30);

        playPauseButton = (ImageButton) findViewById(R.id.playPause);
        rewindButton = (ImageButton) findViewById(R.id.rev);
        forwardButton = (ImageButton) findViewById(R.id.fwd);
        stopButton = (ImageButton) findViewById(R.id.stopPlayer);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        durationText = (TextView) findViewById(R.id.duration);
        currentTimeText = (TextView) findViewById(R.id.currentTime);
        titleText = (TextView) findViewById(R.id.titleText);

        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button chooses its action from the player's current state. A start after a
                // pause resumes from where the clip stopped, and because looping is on it never
                // reaches a completed state.
                if (mediaPlayer.isPlaying())
                    mediaPlayer.pause();
                else
                    mediaPlayer.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback when the activity is destroyed, so the looping clip does not keep
        // playing, and frees the player.
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
