/*
 * Builds the home screen: a RecyclerView of carrier entries mixed with banner ads, a star-count
 * label, and dialogs for rating and rules. onCreate fills the shared items list in a fixed order,
 * and each step relies on the layout the step before left behind. The start button opens
 * ChatActivity with the current star count as the script index. The star label is refreshed in
 * onCreate, onPause and onResume. The ad views in items are destroyed in onDestroy.
 */
package everything.appium;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
        ImageView rulesImage;
        Button startButton;
        TextView starsText;
        AppEventsLogger appEvents = null;
        private RecyclerView carrierList;
        /**
         * A mixed list of CarrierItem and AdView objects, shared with the adapter. After onCreate,
         * even positions hold ads and odd positions hold carriers.
         */
        private ArrayList<Object> items;
        private AdListAdapter mainAdapter;
        private AlertDialog rateDialog;
        private AlertDialog.Builder rateDialogBuilder;
        private AlertDialog rulesDialog;
        private AlertDialog.Builder rulesDialogBuilder;

        /**
         * Positions past the end are ignored. An in-range position that does not hold an AdView
         * throws ClassCastException, so this must only run after addBannerAds has placed the ads.
         */
        private void loadBannerAdAt(int position)
        {
                if (position >= items.size())
                {
                        return;
                }

                final Object item = items.get(position);

                if (!(item instanceof AdView))
                {
                        throw new ClassCastException(
                                "Expected item at index " + position + " to be a banner ad ad.");
                }

                final AdView bannerAd = (AdView) item;
                bannerAd.setAdListener(new AdListener()
                {
                        @Override
                        public void onError(Ad ad, AdError adError)
                        {

                        }

                        @Override
                        public void onAdClicked(Ad ad)
                        {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad)
                        {
                        }

                        @Override
                        public void onAdLoaded(Ad ad)
                        {

                        }
                });
                // The listener is attached before loadAd starts the request, so it is in place for
                // any callback.
                bannerAd.loadAd();
        }

        /**
         * The loop bound re-reads size, which grows by one per insert while i grows by two, so n
         * carriers get n+1 ads. With [C0,C1]: inserting at 0 gives [A,C0,C1], at 2 gives
         * [A,C0,A,C1], and at 4 gives [A,C0,A,C1,A]. Then i=6 exceeds size 5 and the loop stops.
         */
        private void addBannerAds()
        {
                // Place a new banner ad at every second position in the items List.
                for (int i = 0; i <= items.size(); i += 2)
                {
                        // Every banner uses the same ad id string from resources and a 90-high
                        // banner size.
                        final AdView bannerAd = new AdView(MainActivity.this, getString(R.string.ad_mob_ad_id), AdSize.BANNER_HEIGHT_90);
                        items.add(i, bannerAd);
                }

        }

        /**
         * Visits the same even positions that addBannerAds filled. With 2n+1 items the last index
         * visited is 2n, so every call lands on an AdView.
         */
        private void loadBannerAds()
        {
                // Load the banner ad placed at every second position in the items List.
                for (int i = 0; i <= items.size(); i += 2)
                {
                        loadBannerAdAt(i);
                }

        }


        /**
         * Builds one CarrierItem per entry of carrier_titles, reading the subtitle, name,
         * description and icon arrays at the same index. Those arrays must be at least as long, or
         * the loop throws ArrayIndexOutOfBoundsException. Calling clear first means a second call
         * replaces the list rather than appending to it, and any ads already in it are removed as
         * well.
         */
        private void loadCarriers()
        {
                String[] stringArray = this.getResources().getStringArray(R.array.carrier_titles);
                String[] text = getResources().getStringArray(R.array.carrier_subtitles);
                String[] carrierNames = getResources().getStringArray(R.array.carriers);
                String[] carrierDescriptions = getResources().getStringArray(R.array.carrier_descriptions);
                // getResourceId returns 0 for an entry without a resource. The TypedArray is
                // recycled after the loop so its resources are released.
                TypedArray ta = getResources().obtainTypedArray(R.array.carrier_icons);
                this.items.clear();
                for (int i = 0; i < stringArray.length; i++)
                {
                        String title = stringArray[i];
                        items.add(new CarrierItem(title, carrierNames[i], ta.getResourceId(i, 0), text[i], carrierNames[i], carrierDescriptions[i]));
                }
                ta.recycle();
                mainAdapter.notifyDataSetChanged();
        }

        @Override
        public void onClick(View v)
        {

                int resId = v.getId();

                // The star count is sent as a string because ChatActivity reads it with
                // getStringExtra and parses it. The count decides which chat script plays.
                if (resId == R.id.startButton)
                {
                        Intent chatActivity = new Intent(this, ChatActivity.class);
                        chatActivity.putExtra("index", "" + StarCounter.getInstance(getApplicationContext()).getStars());
                        startActivity(chatActivity);

                }
                // Only the startButton and rulesImage ids are handled; clicks from any other
                // registered view fall through both checks.
                if (resId == R.id.rulesImage)
                {
                        rulesDialog.show();
                }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_main);

                appEvents = AppEventsLogger.newLogger(MainActivity.this);
                // Initialises the mobile ads SDK with the app id string from resources.
                MobileAds.initialize(
                        this,
                        getString(R.string.ad_mob_app_id));

                carrierList = (RecyclerView) findViewById(R.id.messageList);
                starsText = (TextView) findViewById(R.id.starText);
                rulesImage = (ImageView) findViewById(R.id.rulesImage);
                rulesImage.setOnClickListener(this);
                carrierList.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                starsText.setOnClickListener(this);


                items = new ArrayList<Object>();

                // The adapter is given items itself, so later changes to that list are what it
                // displays.
                mainAdapter = new AdListAdapter(MainActivity.this, items, appEvents);
                carrierList.setAdapter(mainAdapter);
                // Order matters here. loadCarriers clears items and fills it with carriers only,
                // addBannerAds interleaves ads into that list, and loadBannerAds expects an AdView
                // at each even index.
                loadCarriers();
                addBannerAds();
                loadBannerAds();

                rateDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                rateDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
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
                rateDialogBuilder.setNegativeButton("Later", new DialogInterface.OnClickListener()
                {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                                dialog.dismiss();
                        }
                });
                rulesDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                rulesDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                                // Closes the dialog through the field, which holds the dialog
                                // created from this builder further down.
                                rulesDialog.dismiss();
                        }
                });

                starsText.setText("Stars : " + StarCounter.getInstance(getApplicationContext()).getStars() + "/-");
                LayoutInflater factory = getLayoutInflater();
                View view = factory.inflate(R.layout.star_rating_layout, null);
                rateDialogBuilder.setView(view);
                rateDialog = rateDialogBuilder.setTitle("Please rate this app !!").create();
                // Shows the rate dialog when the star count is a multiple of five, for example 0,
                // 5 or 10. The count rises by one each time ChatActivity is opened.
                if (StarCounter.getInstance(getApplicationContext()).getStars() % 5 == 0)
                        rateDialog.show();

                View view2 = factory.inflate(R.layout.rules_layout, null);
                rulesDialogBuilder.setView(view2);
                rulesDialog = rulesDialogBuilder.setTitle("Rules !!").create();
                startButton = (Button) findViewById(R.id.startButton);
                startButton.setOnClickListener(this);

                appEvents.logEvent("appLunched");


        }

        @Override
        protected void onDestroy()
        {
                // Releases each banner ad before the activity is torn down.
                for (Object item : items)
                {
                        if (item instanceof AdView)
                        {
                                ((AdView) item).destroy();
                        }
                }

                super.onDestroy();
                appEvents.logEvent("appExits");

        }

        @Override
        protected void onPause()
        {
                for (Object item : items)
                {
                        if (item instanceof AdView)
                        {
                        }
                }
                // Refreshing the label here and in onResume keeps it in step with the count after
                // ChatActivity has raised it.
                starsText.setText("Stars : " + StarCounter.getInstance(getApplicationContext()).getStars() + "/-");

                super.onPause();
        }

        @Override
        protected void onResume()
        {
                for (Object item : items)
                {
                        if (item instanceof AdView)
                        {
                        }
                }

                starsText.setText("Stars : " + StarCounter.getInstance(getApplicationContext()).getStars() + "/-");
                super.onResume();
        }
}
