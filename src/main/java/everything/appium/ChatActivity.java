/*
 * Plays back a scripted chat one line per tap of the next button, and closes itself when the
 * script runs out. onCreate reads the "index" extra and attaches the RecyclerView to a shared
 * message list. It also builds a rating dialog and raises the StarCounter. Each onClick appends
 * the next '#'-separated line of the chosen script, colours it, and notifies the adapter. The step
 * field is the only progress state: it counts the lines already shown and also picks each line's
 * colour.
 */
package everything.appium;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import java.util.ArrayList;

public class ChatActivity extends AppCompatActivity implements View.OnClickListener
{
        private Button nextButton;
        private AlertDialog ratingDialog;
        /**
         * Index of the next line to show. It grows by one per tap and is never reset, because the
         * activity finishes once it passes the last line.
         */
        private int step = 0;
        private String[] scripts;
        private AlertDialog.Builder ratingDialogBuilder;
        private int scriptIndex = 0;


        /**
         * Which script is playing; it is wrapped into range on each click.
         */
        private int currentScript = 0;

        @Override
        public void onClick(View v)
        {
                // The button is disabled while the tap is handled and re-enabled only when a line
                // was added. On the final tap it stays disabled as the activity finishes.
                nextButton.setEnabled(false);
                // Wraps any non-negative index onto a script. For example, index 7 with 3 scripts
                // selects script 1.
                currentScript = currentScript % scripts.length;
                // Each script holds its chat lines separated by '#'.
                String[] lines = scripts[currentScript].split("#");
                // Colours alternate by step: step 0 is green, 1 is yellow, 2 is green again.
                int[] colors = new int[]{Color.GREEN, Color.YELLOW};
                if (lines.length > step)
                {
                        messages.add(
                                new ChatMessage(colors[step % colors.length], lines[step])
                        );
                        // Scrolls to the row just appended. Its position equals step because
                        // messages gains exactly one entry per line shown.
                        messageList.smoothScrollToPosition(step);
                        chatAdapter.notifyDataSetChanged();
                        step++;
                        nextButton.setEnabled(true);
                }
                else
                {
                        // Reached once step equals the number of lines, for example on the fourth
                        // tap of a three-line script.
                        ChatActivity.this.finish();
                }
        }

        private RecyclerView messageList;
        private ArrayList<ChatMessage> messages;
        private TextListAdapter chatAdapter;


        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_chat);
                // The extra arrives as a string. If it is missing or not a number, parseInt throws
                // NumberFormatException and onCreate fails.
                scriptIndex = Integer.parseInt(getIntent().getStringExtra("index"));


                Animation fromTop = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_right);
                messageList = (RecyclerView) findViewById(R.id.messageList);
                messageList.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
                messages = new ArrayList<ChatMessage>();
                // The adapter holds this same list, so adding to messages and then calling
                // notifyDataSetChanged is how new lines appear on screen.
                chatAdapter = new TextListAdapter(ChatActivity.this, messages);
                messageList.setAdapter(chatAdapter);
                ratingDialogBuilder = new AlertDialog.Builder(ChatActivity.this);
                ratingDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                                // If no app can open the store link, startActivity throws and the
                                // catch just closes the dialog.
                                try
                                {
                                        Intent i = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + "new.naagin"));
                                        startActivity(i);
                                }
                                catch (Exception e)
                                {
                                        dialog.dismiss();
                                }
                        }
                });
                ratingDialogBuilder.setNegativeButton("Later", new DialogInterface.OnClickListener()
                {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                                dialog.dismiss();
                        }
                });

                View view = getLayoutInflater().inflate(R.layout.star_rating_layout, null);
                ratingDialogBuilder.setView(view);

                this.ratingDialog = ratingDialogBuilder.setTitle("Please rate this app !!").create();

                nextButton = (Button) findViewById(R.id.nextButton);
                nextButton.setOnClickListener(this);

                scripts = ChatScripts.SCRIPTS;
                // The requested index picks the script. The caller passes the count before it is
                // incremented here, so the next opening moves on to the following script.
                currentScript = scriptIndex;
                // Each opening of the chat adds one to the shared star count that MainActivity
                // displays and passes back here as the next index.
                StarCounter.getInstance(this).increment();
        }
}
