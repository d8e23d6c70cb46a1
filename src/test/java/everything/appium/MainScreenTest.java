/*
 * Robolectric tests that start MainActivity from the manifest's launch intent. They check the
 * carrier list, the star text, the rate and rules dialogs, the buttons that open other screens,
 * and the logged events. Ads and analytics come from the stubs, so every banner and interstitial
 * fails to load. Each analytics event lands in the Android log under the AppEvents tag, where
 * events() reads it back. A test seeds the star count by incrementing StarCounter before launch(),
 * because the screen reads the count when it starts.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import com.bumptech.glide.Glide;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 1 to 4: the main screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each test is a new start of the app, but Glide's one instance outlives it here: drop it, as a
     * new process would, so that no load from an earlier test is waited on.
     */
    @After
    public void dropImageLoader() throws ReflectiveOperationException {
        // tearDown is not public, so it is looked up by name and made accessible. invoke(null)
        // only works because the method is static.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    private ActivityController<MainActivity> launch() {
        // Resolves through the manifest; null here means no activity in the package carries the
        // launcher category.
        Intent start = context.getPackageManager().getLaunchIntentForPackage("everything.appium");
        assertNotNull("MainActivity is the manifest's launcher", start);
        // setup() runs create, start, postCreate, resume and visible, so the screen is displayed
        // and its resume work has run.
        return Robolectric.buildActivity(MainActivity.class, start).setup();
    }

    private static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.messageList);
    }

    /** The row at position, scrolled into view and laid out as the screen shows it. */
    private static View row(MainActivity activity, int position) {
        RecyclerView list = list(activity);
        // RecyclerView only binds rows near the viewport. Scrolling first and then forcing a
        // measure and layout makes the holder at this position exist; otherwise the lookup below
        // returns null.
        list.scrollToPosition(position);
        // Measuring with the list's current size and EXACTLY keeps its bounds unchanged while the
        // layout pass binds the newly visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's icon, once the image loader, which decodes off the main thread, has shown it. */
    private static Drawable icon(View row) throws InterruptedException {
        ImageView icon = row.findViewById(R.id.icon_image_view);
        // Polls up to 100 times at 50 ms, about five seconds in all. Each round idles the main
        // looper so that the result Glide posts from its background thread gets delivered. Gives
        // null if the image never arrives.
        for (int wait = 0; wait < 100 && icon.getDrawable() == null; wait++) {
            Thread.sleep(50);
            shadowOf(row.getContext().getMainLooper()).idle();
        }
        return icon.getDrawable();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        // Looked up with the appcompat library's id for the dialog title view.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title.getText().toString();
    }

    private static List<String> events() {
        List<String> events = new ArrayList<>();
        // Keeps only messages under the AppEvents tag, which is where the stub analytics logger
        // writes, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEvents")) {
            events.add(item.msg);
        }
        return events;
    }

    @Test
    public void launchShowsCarriersBetweenAdsStarsAndLogsEvents() throws InterruptedException {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        String[] titles = context.getResources().getStringArray(R.array.carrier_titles);
        String[] descriptions = context.getResources().getStringArray(R.array.carrier_descriptions);
        String[] carriers = context.getResources().getStringArray(R.array.carriers);

        // Ads take every even position and carriers the odd ones, so n carriers give 2n + 1 items;
        // for example, 3 carriers give 7.
        assertEquals(2 * titles.length + 1, list(activity).getAdapter().getItemCount());
        // The step of 2 visits positions 0, 2, ..., 2n, and each must wrap a com.facebook.ads
        // banner as its first child.
        for (int position = 0; position < 2 * titles.length + 1; position += 2) {
            ViewGroup cell = (ViewGroup) row(activity, position);
            assertTrue(cell.getChildAt(0) instanceof com.facebook.ads.AdView);
        }
        for (int i = 0; i < titles.length; i++) {
            // Carrier i sits at position 2i + 1, so the first carrier is at 1 and the third at 5.
            View row = row(activity, 2 * i + 1);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.name_view)).getText().toString());
            assertEquals(descriptions[i],
                    ((TextView) row.findViewById(R.id.description_view)).getText().toString());
            assertEquals(carriers[i], ((TextView) row.findViewById(R.id.carrier_view)).getText().toString());
            assertNotNull(icon(row));
        }
        // With nothing stored, the count before the slash is 0.
        assertEquals("Stars : 0/-", ((TextView) activity.findViewById(R.id.starText)).getText().toString());
        // The event is compared exactly as logged, spelling included. Exactly one event is
        // expected after a launch and before any tap.
        assertEquals(List.of("appLunched"), events());

        // Tearing the activity down adds appExits after the launch event.
        controller.pause().stop().destroy();
        assertEquals(List.of("appLunched", "appExits"), events());
    }

    @Test
    public void ratePromptShowsOnMultiplesOfFiveAndOkOpensTheStore() {
        StarCounter counter = StarCounter.getInstance(context);
        // A count of 4 is not a multiple of five, so no dialog may appear yet.
        for (int i = 0; i < 4; i++) {
            counter.increment();
        }
        MainActivity activity = launch().get();
        assertEquals("Stars : 4/-", ((TextView) activity.findViewById(R.id.starText)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        // The fifth increment is followed by a fresh launch, which is when the count is read; a
        // count of 5 brings up the rate prompt.
        StarCounter.getInstance(context).increment();
        activity = launch().get();
        AlertDialog rate = latestDialog();
        assertEquals("Please rate this app !!", title(rate));
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // The positive button asks for the store page through a market URI.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=new.naagin", store.getDataString());

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing can
        // handle the intent, as on a device without a store. The prompt must still close after OK.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The count is still 5, so this launch prompts again.
        activity = launch().get();
        rate = latestDialog();
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(rate.isShowing());
    }

    @Test
    public void rulesImageOpensRulesAndOkClosesThem() {
        MainActivity activity = launch().get();
        // The rules dialog opens from the image tap, not at launch.
        activity.findViewById(R.id.rulesImage).performClick();
        AlertDialog rules = latestDialog();
        assertEquals("Rules !!", title(rules));
        assertTrue(rules.isShowing());
        rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(rules.isShowing());
    }

    @Test
    public void startButtonOpensChatWithTheStarCount() {
        // With one stored star, the chat must receive index "1" as text.
        StarCounter.getInstance(context).increment();
        MainActivity activity = launch().get();
        activity.findViewById(R.id.startButton).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1", chat.getStringExtra("index"));
    }

    @Test
    public void rowTapsCountStarsAndAThirdTapWithNoInterstitialReadyStillOpensItsScreen() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // Drops the launch event, so that events() below holds only the row taps.
        ShadowLog.clear();

        // Position 1 is the first carrier row, and its play button opens the player with that
        // row's index "1".
        row(activity, 1).findViewById(R.id.b_play_audio).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerDummy.class.getName(), player.getComponent().getClassName());
        assertEquals("1", player.getStringExtra("index"));

        // Position 5 is the third carrier, whose read button passes its carrier text to the how-to
        // screen.
        row(activity, 5).findViewById(R.id.read_text_button).performClick();
        Intent howTo = shadowOf(activity).getNextStartedActivity();
        assertEquals(HowToSetCallerTune.class.getName(), howTo.getComponent().getClassName());
        assertEquals("Vodafone", howTo.getStringExtra("carrier"));

        // This is the third row tap. The stub interstitial is never loaded, so the tap must still
        // open the player directly; position 9 is carrier 5, giving index "5".
        row(activity, 9).findViewById(R.id.b_play_audio).performClick();
        player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerDummy.class.getName(), player.getComponent().getClassName());
        assertEquals("5", player.getStringExtra("index"));
        // Each tap logs one event in tap order, and each name carries a trailing space.
        assertEquals(List.of("PlayAudio ", "ReadText ", "PlayAudio "), events());

        // Position 7, the fourth carrier, gives index "4". Then a pause and resume redraws the
        // star text as 4, one star per tap.
        row(activity, 7).findViewById(R.id.b_play_audio).performClick();
        assertEquals("4", shadowOf(activity).getNextStartedActivity().getStringExtra("index"));
        controller.pause().resume();
        assertEquals("Stars : 4/-", ((TextView) activity.findViewById(R.id.starText)).getText().toString());
    }

    @Test
    public void starCountSurvivesANewCounter() {
        StarCounter.getInstance(context).increment();
        StarCounter.getInstance(context).increment();
        // Two separate instances share the same preferences file, so a third instance reads 2.
        assertEquals(2, StarCounter.getInstance(context).getCount());
        assertEquals(2, StarCounter.getInstance(context).getStars());
    }
}
