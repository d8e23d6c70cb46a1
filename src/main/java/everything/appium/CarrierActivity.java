/*
 * Shows a screen of four carrier buttons and sends each tap to a follow-up screen. onCreate looks
 * up the buttons and registers this activity as their shared click listener. onClick then chooses
 * the target from the clicked view's id. Two buttons pass a fixed instruction text to
 * HowToSetCallerTune in the "carrier" extra. The other two go straight to PlayerDummy with that
 * extra set to "idea".
 */
package everything.appium;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

public class CarrierActivity extends AppCompatActivity implements Button.OnClickListener
{
        /**
         * These fields only hold the views found in onCreate; every click on them is handled by
         * this activity's onClick.
         */
        Button jioButton;
        Button idealDetailsButton;
        Button ideaButton;
        Button airtelButton;

        @Override
        public void onClick(View v)
        {
                int resId = v.getId();
                // The HowToSetCallerTune intent is built first as the default target. The idea
                // branches below replace it with a PlayerDummy intent, so where the tap leads
                // depends on which branch ran.
                Intent howTo = new Intent(this, HowToSetCallerTune.class);

                // The checks are separate ifs rather than else-if, but the ids differ, so at most
                // one branch applies to a click.
                if (resId == R.id.jioButton)
                {
                        // This fixed text is shown as-is by HowToSetCallerTune's description view,
                        // and that screen passes it on to PlayerDummy.
                        String describetionText = "आप इन तीन आसान तरीकों में से एक का उपयोग कर जियो ट्यून्स को सक्रिय कर सकते हैं-\n• JioMusic ऐप के माध्यम से\n• एसएमएस द्वारा\n• JioTune को किसी अन्य Jio ग्राहक से कॉपी करके\n\nएसएमएस द्वारा:\n• 5678 9 (टोल फ्री) पर अपनी पसंद के गीत / फिल्म / एल्बम के पहले 3 शब्दों के साथ एक एसएमएस भेजें।\n• आपको अपने जियो ट्यून के रूप में अपनी पसंद के गीत को सेट करने के तरीके के निर्देशों के साथ उन तीन शब्दों को लेकर गानों की सूची लेकर एक एसएमएस प्राप्त होगा।\n• आपको 5678 9 पर अपनी पसंद के विकल्प नंबर के साथ इस एसएमएस का जवाब देना होगा। वैकल्पिक रूप से, आप 5678 9 पर \"जेटी\" एसएमएस कर सकते हैं और निर्देशों का पालन कर सकते हैं।\n\nकिसी अन्य Jio ग्राहक के JioTune की प्रतिलिपि बनाकर:\n• एक ही जिओ ट्यून को एक और जियो ग्राहक के रूप में सेट करने के लिए, कॉल रुकने से पहले '*' दबाएं।\n• आपकी सहमति की पुष्टि के लिए आपको 56767 से एक एसएमएस प्राप्त होगा।\n• आपको इस सहमति एसएमएस को \"वाई 'के साथ जवाब देने की आवश्यकता है और चयनित जियो ट्यून आपके जियो नंबर पर सक्रिय हो जाएगा।";
                        howTo.putExtra("carrier", describetionText);
                }

                if (resId == R.id.ideaButton)
                {
                        // ideaButton and idealDetailsButton build the same intent, so the two
                        // buttons behave identically.
                        howTo = new Intent(this, PlayerDummy.class);
                        howTo.putExtra("carrier","idea");
                }


                if (resId == R.id.airtelButton)
                {
                        String describetionText = "एयरटेल हेलोट्यून्स आपको अपने कॉलर्स का मनोरंजन करने का एक रोमांचक तरीका प्रदान करता है। उबाऊ पुरानी 'ट्रिंग ट्रिंग' से दूर रहें और अपने कॉलर्स को अपनी पसंदीदा धुनों से नमस्कार करें। एयरटेल नरकोट्यून्स के साथ आप लोकप्रिय धुनों को अपने नरक के रूप में सेट कर सकते हैं और अपने कॉलर को अपनी पसंदीदा धुन में डाल सकते हैं।\n\nबॉलीवुड, रीजनल, इंटरनेशनल, व्हाकी साउंड्स, शुद्ध इंस्ट्रुमेंटल और बहुत कुछ श्रेणियों में ऑनलाइन सबसे बड़े संग्रह से चुनें।\n\n\nएक सरल तीन चरण प्रक्रिया का पालन करें और अपने पसंदीदा नंबर को अपने hellotunes के रूप में सेट करें।\n\nअपने पसंदीदा धुन के बगल में 'इसे प्राप्त करें' आइकन दबाएं\nधुन के लिए पासवर्ड (ओटीपी) प्राप्त करने के लिए अपना एयरटेल मोबाइल नंबर दर्ज करें\nअपने मोबाइल पर प्राप्त पासवर्ड दर्ज करें और धुन आपके hellotunes के रूप में सेट हो जाता है";
                        howTo.putExtra("carrier", describetionText);
                }

                if (resId == R.id.idealDetailsButton)
                {
                        howTo = new Intent(this, PlayerDummy.class);
                        howTo.putExtra("carrier","idea");
                }

                // Only the four buttons are registered in onCreate, so a click always comes from
                // one of them and never reaches here with the bare default intent.
                startActivity(howTo);

        }

        @Override
        protected void onCreate(Bundle savedInstanceState)
        {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.carrier_how_layout);

                // Each id must exist in carrier_how_layout; if findViewById returned null, the
                // following setOnClickListener call would throw.
                jioButton = (Button) findViewById(R.id.jioButton);
                jioButton.setOnClickListener(this);
                airtelButton = (Button) findViewById(R.id.airtelButton);
                airtelButton.setOnClickListener(this);
                ideaButton = (Button) findViewById(R.id.ideaButton);
                ideaButton.setOnClickListener(this);
                idealDetailsButton = (Button) findViewById(R.id.idealDetailsButton);
                idealDetailsButton.setOnClickListener(this);


        }
}
