/*
 * Robolectric tests that start each secondary screen with a hand-built Intent. They check what the
 * screen shows, which screen it opens next, and how it drives a MediaPlayer or WebView. Before
 * each test, registerClips tells ShadowMediaPlayer about every raw resource and captures each
 * newly created player in the player field, which the tests then inspect. Each new screen
 * overwrites that field. Network state comes from Robolectric's ConnectivityManager shadow, which
 * starts connected unless a test replaces the active network.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.method.ScrollingMovementMethod;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/** Jobs 6 to 9: how-to, player, carrier and web screens, each started by an Intent. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the create listener; holds the last MediaPlayer that any screen created in the
     * current test.
     */
    private MediaPlayer player;

    /** The host's part: a phone decodes the clips, here Robolectric is told of them. */
    @Before
    public void registerClips() throws IllegalAccessException {
        // Each field of R.raw is read as an int resource id and registered, so no id needs naming
        // here.
        for (Field clip : R.raw.class.getFields()) {
            // MediaInfo(500, 0) describes a 500 ms clip that is ready with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(source(clip.getInt(null)), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    private static DataSource source(int clip) {
        // The android.resource URI form of a raw id; the getDataSource comparisons assume the
        // screen plays clips under this form.
        return DataSource.toDataSource("android.resource://everything.appium/" + clip);
    }

    private static <T extends android.app.Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        // setup() runs the full start-up through resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private Intent opened(android.app.Activity from, Class<?> screen) {
        // Takes the next started Intent, so each call consumes one. Checking the class name also
        // confirms which screen was opened.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void howToShowsScrollableTextAndItsPlayButtonPlays() {
        HowToSetCallerTune howTo = start(HowToSetCallerTune.class,
                new Intent(context, HowToSetCallerTune.class).putExtra("carrier", "Send an SMS")).get();
        TextView text = howTo.findViewById(R.id.descriptionText);
        assertEquals("Send an SMS", text.getText().toString());
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);

        howTo.findViewById(R.id.playButton).performClick();
        Intent play = opened(howTo, PlayerDummy.class);
        assertEquals("Send an SMS", play.getStringExtra("carrier"));
        // The forwarded Intent has a carrier but no index, which falls to the default clip in the
        // same way as the null case below.
        PlayerDummy screen = start(PlayerDummy.class, play).get();
        screen.findViewById(R.id.playPause).performClick();
        assertTrue(player.isPlaying());
    }

    @Test
    public void playerTogglesTheLoopingClipAndReleasesItOnLeaving() {
        ActivityController<PlayerDummy> screen = start(PlayerDummy.class,
                new Intent(context, PlayerDummy.class).putExtra("index", "2"));
        assertEquals(source(R.raw.whataretheexpectationsofcallertunescartoons), shadowOf(player).getDataSource());
        assertTrue(player.isLooping());
        assertFalse(player.isPlaying());
        // Taps alternate between start and pause. The third tap leaves the clip playing, so the
        // release is checked from a playing state.
        screen.get().findViewById(R.id.playPause).performClick();
        assertTrue(player.isPlaying());
        screen.get().findViewById(R.id.playPause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player).getState());
        screen.get().findViewById(R.id.playPause).performClick();
        // Leaving the screen must release the player, and END is the shadow's state after
        // release().
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void indexPicksTheClipAndAnyOtherOrMissingIndexPlaysLogos() {
        // Only "1" to "10" name clips. "11", a non-number and a missing extra all fall back to the
        // logos clip.
        String[] indexes = {"1", "10", "11", "x", null};
        int[] clips = {R.raw.callerunderthemistletoetrailer, R.raw.double_trouble, R.raw.logos, R.raw.logos,
                R.raw.logos};
        for (int i = 0; i < indexes.length; i++) {
            start(PlayerDummy.class, new Intent(context, PlayerDummy.class).putExtra("index", indexes[i]));
            // The index doubles as the assertion message, naming the failing case.
            assertEquals(indexes[i], source(clips[i]), shadowOf(player).getDataSource());
        }
    }

    @Test
    public void carrierButtonsOpenHindiHowTosOrThePlayer() {
        // Started with no extras.
        CarrierActivity carriers = start(CarrierActivity.class, new Intent(context, CarrierActivity.class)).get();
        carriers.findViewById(R.id.jioButton).performClick();
        // The first two buttons open the how-to screen, each checked by one word of its text, the
        // second in Devanagari script. The other two buttons open the player.
        assertTrue(opened(carriers, HowToSetCallerTune.class).getStringExtra("carrier").contains("JioMusic"));
        carriers.findViewById(R.id.airtelButton).performClick();
        assertTrue(opened(carriers, HowToSetCallerTune.class).getStringExtra("carrier").contains("एयरटेल"));
        carriers.findViewById(R.id.ideaButton).performClick();
        opened(carriers, PlayerDummy.class);
        carriers.findViewById(R.id.idealDetailsButton).performClick();
        opened(carriers, PlayerDummy.class);
    }

    @Test
    public void webLoadsTheUrlOnlineKeepsLinksInsideAndBackStepsThroughHistory() {
        // Cleared so that the Ads log check below sees only this screen's banner request.
        ShadowLog.clear();
        WebMainActivity web = start(WebMainActivity.class,
                new Intent(context, WebMainActivity.class).putExtra("url", "https://example.test/")).get();
        WebView view = web.findViewById(R.id.webView);
        // The network is online by default, so the url extra is loaded at once.
        assertEquals("https://example.test/", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Calls the installed client directly, as a link click would. A true result means the
        // WebView handled the link itself, so the new URL is loaded in place.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.test/a"));
        assertEquals("https://example.test/a", shadowOf(view).getLastLoadedUrl());
        // The stub banner logs under Ads on every loadAd, so a non-empty log shows that the screen
        // requested an ad.
        assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
        // A false result means no options menu is shown.
        assertFalse(web.onCreateOptionsMenu(null));

        // A real WebView keeps the pages it loaded; Robolectric's is told of them.
        shadowOf(view).pushEntryToHistory("https://example.test/");
        shadowOf(view).pushEntryToHistory("https://example.test/a");
        // With two history entries, back steps back once instead of finishing.
        web.onBackPressed();
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // After one step back only one entry is left, so back now finishes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webOfflineLoadsNothingAndShowsTheWarningOnYellow() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline, and NetworkUtil then
        // returns 0.
        shadowOf(manager).setActiveNetworkInfo(null);
        WebMainActivity web = start(WebMainActivity.class,
                new Intent(context, WebMainActivity.class).putExtra("url", "https://example.test/")).get();
        WebView view = web.findViewById(R.id.webView);
        assertNull(shadowOf(view).getLastLoadedUrl());
        // Color.parseColor gives the same packed int that the screen must set as the WebView
        // background.
        assertEquals(Color.parseColor("#fada0c"), shadowOf(view).getBackgroundColor());
        ProgressDialog warning = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Check Your Network Connection.", shadowOf(warning).getMessage().toString());
    }

    @Test
    public void networkCountsOnlyAConnectedNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected network, so the status is positive.
        assertTrue(NetworkUtil.getConnectivityStatus(context) > 0);
        // A network that exists but is still CONNECTING is not isConnected, so the status drops to
        // 0.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertEquals(0, NetworkUtil.getConnectivityStatus(context));
    }
}
