/*
 * Fills a RecyclerView from one mixed list, where even positions hold ad views and odd positions
 * hold CarrierItem rows, and routes row clicks either to an interstitial ad or to a follow-up
 * screen. The constructor creates a single child-directed interstitial and starts loading it, and
 * every row holder shares that interstitial. Each click bumps the shared StarCounter. When the
 * count is a multiple of three and the ad is loaded, the click shows the ad and starts a fresh
 * load. Otherwise it opens PlayerDummy or HowToSetCallerTune, and a listener set on each click
 * opens HowToSetCallerTune when the ad closes or fails.
 */
package everything.appium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

class AdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by the constructor and used only in onClick to log which button was pressed.
     */
    AppEventsLogger logger = null;
    private static final int CAROUSEL_DATA = 0;
    private static final int CAROUSEL_AD = 1;
    private Context context;
    private InterstitialAd interstitialAd;
    private ArrayList<Object> items;

    AdListAdapter(Context context, ArrayList<Object> items, AppEventsLogger logger) {
        this.items = items;
        this.context = context;
        // Must run before loadInterstitial, which calls loadAd on this field.
        interstitialAd = createInterstitial();
        this.logger = logger;

        loadInterstitial();
    }

    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.interstitial_id));
        return interstitial;
    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitial() {
        // Load a new interstitial ad.

        Bundle extras = new Bundle();
        // AdMob network extra that caps the content rating of served ads; it reaches AdMob through
        // the adapter bundle below.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .tagForChildDirectedTreatment(true)
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        interstitialAd.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is an ad, 1 is data, 2 is an ad, and so on. The list must therefore hold an
        // AdView at every even index and a CarrierItem at every odd one, or the casts in
        // onBindViewHolder and onClick fail.
        if (position % 2 == 0) {
            return CAROUSEL_AD;
        }
        return CAROUSEL_DATA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any view type other than CAROUSEL_DATA gets the ad cell.
        if (viewType != CAROUSEL_DATA) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_ad, parent, false);
            holder = new AdViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
            holder = new ItemViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != CAROUSEL_DATA) {
            AdViewHolder vh = (AdViewHolder) holder;
            AdView adView = (AdView) items.get(position);

            // Add the ad view to your item layout

            ViewGroup vg = (ViewGroup) vh.itemView;
            // A recycled ad cell may still hold the AdView of the row it showed before, so it is
            // emptied first.
            if (vg.getChildCount() > 0) {
                vg.removeAllViews();
            }
            // A view can have only one parent, and addView throws if the AdView is still attached
            // to another cell, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            vg.addView(adView);

        } else {
            ((ItemViewHolder) holder).bind((CarrierItem) items.get(position));
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(final View itemView) {
            super(itemView);

        }

    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView carrierView;
        private TextView descriptionView;
        private Button playAudioButton;
        private TextView nameView;
        private Button readTextButton;
        private ImageView imageView;
        private int lastPosition = 0;

        ItemViewHolder(final View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.name_view);
            descriptionView = (TextView) view.findViewById(R.id.description_view);
            imageView = (ImageView) view.findViewById(R.id.icon_image_view);
            view.setOnClickListener(this);

            readTextButton = (Button) view.findViewById(R.id.read_text_button);
            readTextButton.setOnClickListener(this);
            carrierView = (TextView) view.findViewById(R.id.carrier_view);

            playAudioButton = (Button) view.findViewById(R.id.b_play_audio);
            playAudioButton.setOnClickListener(this);
        }

        void bind(CarrierItem carrierItem) {
            // The filters are set before setText because TextView applies them when text is set.
            // Any name, description or carrier longer than 50 characters is cut to 50.
            nameView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
            descriptionView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
            carrierView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(50)});
            nameView.setText(carrierItem.getName());
            descriptionView.setText(carrierItem.getDescription());
            // Glide loads the drawable resource into the icon without blocking the bind.
            Glide.with(context).load(carrierItem.getDrawableResId()).into(imageView);
            carrierView.setText(carrierItem.getCarrier());
        }

        @Override
        public void onClick(final View v) {
            // The increment comes before the modulo check below, so the check sees the count that
            // includes this click.
            StarCounter.getInstance(context)
                    .increment();


            // Captured as final so the ad listener below can open the screen for this row after
            // the ad finishes.
            final CarrierItem carrierItem = (CarrierItem) items.get(getAdapterPosition());

            // Both a failed load and a closed ad open HowToSetCallerTune for the clicked carrier.
            // The other callbacks do nothing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Intent intent = new Intent(context, HowToSetCallerTune.class);
                    intent.putExtra("carrier", carrierItem.getCarrier());

                    context.startActivity(intent);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(context, HowToSetCallerTune.class);
                    intent.putExtra("carrier", carrierItem.getCarrier());

                    context.startActivity(intent);
                }

                @Override
                public void onAdLeftApplication() {
                }
            });

            int viewId = v.getId();


            // Every third click shows an interstitial, when one is ready, instead of opening the
            // next screen.
            if (StarCounter.getInstance(context).getCount() % 3 == 0 && interstitialAd.isLoaded()) {
                // An interstitial can be shown only once, so a new one starts loading right away.
                // The listener above then opens HowToSetCallerTune on close, even if the play
                // button was tapped.
                showInterstitial();
                loadInterstitial();
            } else {
                Intent intent;
                // Only the play button opens the player. Taps on the row itself or on the
                // read-text button fall through to HowToSetCallerTune.
                if (viewId == R.id.b_play_audio) {

                    logger.logEvent("PlayAudio ");
                    intent = new Intent(context, PlayerDummy.class);

                    // PlayerDummy picks the row's clip by this; a missing one plays the default.
                    intent.putExtra("index", carrierItem.getIndex());

                } else {

                    logger.logEvent("ReadText ");
                    intent = new Intent(context, HowToSetCallerTune.class);
                    intent.putExtra("carrier", carrierItem.getCarrier());

                }

                context.startActivity(intent);
            }


        }
    }

}
