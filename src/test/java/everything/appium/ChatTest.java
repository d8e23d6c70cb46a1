/*
 * Robolectric tests that drive ChatActivity through its next button and read the rendered rows
 * back from the messageList RecyclerView. open() starts the screen with the stored star count as
 * its index extra, which is the same extra MainScreenTest sees the start button send. Which script
 * appears therefore depends on the count persisted by StarCounter. line() idles the main looper
 * before looking up a row, so that adapter changes are already laid out.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 5: the chat script, one line per tap of the next button. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ChatActivity open() {
        // The count is turned into a String extra; with no stored stars this is "0".
        Intent start = new Intent(context, ChatActivity.class)
                .putExtra("index", "" + StarCounter.getInstance(context).getStars());
        return Robolectric.buildActivity(ChatActivity.class, start).setup().get();
    }

    private static TextView line(ChatActivity chat, int position) {
        RecyclerView list = chat.findViewById(R.id.messageList);
        // Without idling, the posted layout pass has not run yet, and
        // findViewHolderForAdapterPosition can return null.
        shadowOf(chat.getMainLooper()).idle();
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void eachTapShowsTheNextLineInAlternatingColorsThenCloses() {
        String[] lines = ChatScripts.SCRIPTS[0].split("#");
        ChatActivity chat = open();
        RecyclerView list = chat.findViewById(R.id.messageList);
        for (int i = 0; i < lines.length; i++) {
            chat.findViewById(R.id.nextButton).performClick();
            assertEquals(i + 1, list.getAdapter().getItemCount());
            TextView line = line(chat, i);
            assertEquals(lines[i], line.getText().toString());
            // Even positions are green and odd ones yellow; for example the third line (i = 2)
            // must be 0xff00ff00.
            assertEquals(i % 2 == 0 ? 0xff00ff00 : 0xffffff00,
                    ((ColorDrawable) line.getBackground()).getColor());
        }
        assertFalse(chat.isFinishing());
        // One tap past the last line finishes the screen instead of adding a row.
        chat.findViewById(R.id.nextButton).performClick();
        assertTrue(chat.isFinishing());

        // Reopening must show the second script. Because the index comes from the count, this
        // requires the first chat to have raised the stored count from 0 to 1.
        chat = open();
        chat.findViewById(R.id.nextButton).performClick();
        assertEquals(ChatScripts.SCRIPTS[1].split("#")[0], line(chat, 0).getText().toString());
    }

    @Test
    public void countPastTheLastScriptWrapsAround() {
        // Five increments against three scripts wrap to 5 % 3 = 2, so the third script is
        // expected.
        for (int i = 0; i < ChatScripts.SCRIPTS.length + 2; i++) {
            StarCounter.getInstance(context).increment();
        }
        ChatActivity chat = open();
        chat.findViewById(R.id.nextButton).performClick();
        assertEquals(ChatScripts.SCRIPTS[2].split("#")[0], line(chat, 0).getText().toString());
    }
}
