/*
 * Shows the text received in the "carrier" extra in a scrollable view. A tap then opens
 * PlayerDummy and passes that same extra along. The extra is read from the starting intent in both
 * onCreate and onClick, so the value forwarded is always the one this screen was launched with.
 */
package everything.appium;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class HowToSetCallerTune extends AppCompatActivity implements Button.OnClickListener
{
        TextView descriptionText;
        Button playButton;


        @Override
        public void onClick(View v)
        {
                // Every click opens PlayerDummy with the carrier this screen was opened for,
                // whichever view was clicked.
                Intent intent = new Intent(this, PlayerDummy.class);
                intent.putExtra("carrier", getIntent().getStringExtra("carrier"));
                startActivity(intent);

        }

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.how_to_set_callertune);
                String extra = getIntent().getStringExtra("carrier");
                playButton = (Button) findViewById(R.id.playButton);
                playButton.setOnClickListener(this);

                descriptionText = (TextView) findViewById(R.id.descriptionText);
                // Lets a long text scroll inside the TextView itself.
                descriptionText.setMovementMethod(new ScrollingMovementMethod());
                // A missing extra gives null, which TextView shows as empty text.
                descriptionText.setText(extra);
        }
}
