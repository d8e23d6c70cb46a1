/*
 * Shows a list of ChatMessage rows, each drawn as one text line on its own background color.
 * RecyclerView's create and bind callbacks delegate to createItemViewHolder and bindItem, which
 * inflate the text row layout and copy the message into it. The constructor initialises the Mobile
 * Ads SDK with the app id and creates an interstitial with the shared unit id.
 */
package everything.appium;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

class TextListAdapter extends RecyclerView.Adapter {
    private Context context;
    private InterstitialAd interstitialAd;
    private ArrayList<ChatMessage> items;

    TextListAdapter(Context context, ArrayList<ChatMessage> items) {
        this.items = items;
        this.context = context;

        // The SDK is initialised with the app id before the interstitial object is created.
        MobileAds.initialize(context, context.getString(R.string.app_id));
        interstitialAd = createInterstitial();
    }

    private InterstitialAd createInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.interstitial_id));
        return interstitial;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used, so every row uses the same item_list_text layout.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because createItemViewHolder is the only source of holders and it
        // returns TextViewHolder.
        bindItem((TextViewHolder) holder, position);
    }

    public void bindItem(TextViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public TextViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_list_text, viewGroup, false);
        return new TextViewHolder(view);
    }

    class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView textView;
        private int lastPosition = 0;

        TextViewHolder(final View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.name_view);
            view.setOnClickListener(this);

        }

        void bind(ChatMessage text) {
            textView.setText(text.getText());

            // Set on every bind because a recycled holder would otherwise keep the color of the
            // message it showed before.
            itemView.setBackgroundColor(text.getBackgroundColor());
        }

        @Override
        public void onClick(final View v) {
        }
    }
}
