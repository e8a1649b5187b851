/*
 * Builds the home screen: a list of 31 bundled ringtones, a banner ad, an interstitial ad, and
 * buttons for sharing, rating, more apps and the info screen. onCreate fills four parallel arrays
 * that share the same index: sound resource, title, icon and sound name. It zips them into
 * SongModel objects and hands the list to the inner SongAdapter, which draws each row. Tapping a
 * row sends the whole list and the tapped index to PlayerActivity. Both navigation paths finish
 * this activity, so returning here means starting it again.
 */
package com.lanlavik.diffoldphonerings.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.data.model.SongModel;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.lanlavik.diffoldphonerings.R;
import com.lanlavik.diffoldphonerings.helper.CustomTextViewBold;
import com.lanlavik.diffoldphonerings.helper.CustomTextViewLight;
import com.lanlavik.diffoldphonerings.helper.DurationFormatter;

import java.util.ArrayList;

public class HomeScreen extends AppCompatActivity {

    ImageView shareImageView;
    ImageView aboutImageView;
    /**
     * Shared by onCreate and the info-button listener, and reloaded after each close so a later
     * tap can show another ad.
     */
    InterstitialAd interstitialAd;

    /**
     * Builds a fresh default request on each call. It runs once in onCreate and again after each
     * close, because a shown interstitial must be loaded again before isLoaded reports true.
     */
    public static void loadInterstitial(InterstitialAd interstitialAd) {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    ArrayList<SongModel> songs;
    ListView songList;
    Context context;

    LinearLayout moreAppsButton, rateAppsButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        getSupportActionBar().hide();
        // The SDK is initialised with the app id before any ad request is built below.
        MobileAds.initialize(this, getString(R.string.admob_id));
        AdView mAdView = findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adunit_interstitial_id));
        // Loading starts here so the ad has time to be ready before the info icon is tapped.
        loadInterstitial(interstitialAd);

//        Buttons Code
        moreAppsButton = findViewById(R.id.moreApps_Btn);
        moreAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
        rateAppsButton = findViewById(R.id.rateApps_Btn);
        rateAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getApplicationContext().getPackageName();
                // The store link is built from the package name at runtime, so it always points at
                // the installed app's own listing.
                String url = "https://play.google.com/store/apps/details?id=" + appPackageName;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
//      Music Data
        // Add Sounds into Array
        int sounds[] = new int[]{R.raw.old_classic_telephone_ringtone,R.raw.old_phone_super_loud,
                R.raw.old_time_phone_ringtone,
                R.raw.old_phone_real_ring,
                R.raw.old_fashioned_phone,R.raw.classic_phone,
                R.raw.business_old_phone
                ,R.raw.antique_old_phone
                ,R.raw.office_phone_ringtone
                ,R.raw.electronic_phone,
                R.raw.french_phone_ring_loud
                ,R.raw.old_american_phone,
                R.raw.old_british_phone
                ,R.raw.old_classic_vintage_phone_ringtone
                ,R.raw.digital_phone_1
                ,R.raw.digital_phone_2
                ,R.raw.office_ringtone,
                R.raw.rotary_phone_ring
                ,R.raw.old_style_phone_ring,
                R.raw.very_old_rotary_phone_ringing,
                R.raw.old_phone_1
                ,R.raw.old_phone_2
                ,R.raw.old_phone_3
                ,R.raw.old_phone_4
                ,R.raw.old_phone_5
                ,R.raw.old_phone_6
                ,R.raw.old_phone_7
                ,R.raw.old_phone_8
                ,R.raw.old_school_phone
                ,R.raw.old_mobile_phone_ringing,
                R.raw.old_classic_telephone_ringtone};


        // Set All the Song Titles
        String songTitlesArray[] = new String[]{"Old Classic phone ringtone","Old phone super loud",
                "Old time phone ringtone","Old phone real ring",
                "Old fashioned phone","Classic phone",
                "Business old phone","Antique old phone",
                "Office phone ringtone","Electronic phone",
                "French phone ring loud","old American phone",
                "Old British phone","old classic vintage phone ringtone",
                "Digital phone 1","Digital phone_2",
                "Office ringtone","Rotary phone ring",
                "Old style phone ring","Very old rotary phone ringing",
                "old phone_1","old phone_2",
                "old_phone_3","old_phone_4",
                "old_phone_5","old_phone_6",
                "old_phone_7","old_phone_8",
                "old school phone","Old mobile phone ringing", "Old Classic phone ringtone"};

        // Add their Icons in an Array
        int images[] = new int[]{R.drawable.img1,R.drawable.img2,
                R.drawable.img3,R.drawable.img5,
                R.drawable.img2,R.drawable.img6,
                R.drawable.img7,R.drawable.img8,
                R.drawable.img7,R.drawable.img9,
                R.drawable.img10,R.drawable.img11,
                R.drawable.img12,R.drawable.img13,
                R.drawable.img14,R.drawable.img14,
                R.drawable.img15,R.drawable.img16,
                R.drawable.img2,R.drawable.img17,
                R.drawable.img2,R.drawable.img3,
                R.drawable.img5,R.drawable.img18,
                R.drawable.img2,R.drawable.img12,
                R.drawable.img8,R.drawable.img6,
                R.drawable.img19,R.drawable.img4,
                R.drawable.img1};


        //Sound with respect to title
        String[] songNamesArray = new String[]{"old_classic_telephone_ringtone",
                "old_phone_super_loud",
                "old_time_phone_ringtone",
                "old_phone_real_ring",
                "old_fashioned_phone",
                "classic_phone",
                "business_old_phone",
                "antique_old_phone",
                "office_phone_ringtone",
                "electronic_phone",
                "french_phone_ring_loud",
                "old_american_phone",
                "old_british_phone",
                "old_classic_vintage_phone_ringtone",
                "digital_phone_1",
                "digital_phone_2",
                "office_ringtone",
                "rotary_phone_ring",
                "old_style_phone_ring",
                "very_old_rotary_phone_ringing",
                "old_phone_1",
                "old_phone_2",
                "old_phone_3",
                "old_phone_4",
                "old_phone_5",
                "old_phone_6",
                "old_phone_7",
                "old_phone_8",
                "old_school_phone",
                "old_mobile_phone_ringing",
                "old_classic_telephone_ringtone",
        };

        // The share text is a fixed store link for this package, and the system chooser lets the
        // user pick the target app.
        shareImageView = findViewById(R.id.shareImageView);
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lanlavik.diffoldphonerings");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Send To"));
            }
        });

        aboutImageView = findViewById(R.id.aboutImageView_home);
        aboutImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every tap, replacing the earlier one. It only fires
                // if show() runs below and the user then dismisses the ad.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(HomeScreen.this, InfoActivity.class);
                        startActivity(intent);
                        loadInterstitial(interstitialAd);
                        // Finishing removes the home screen from the back stack. No "position"
                        // extra is sent, so InfoActivity's back handler starts a new HomeScreen
                        // instead.
                        finish();
                    }
                });
                // If the ad has not finished loading, or failed to load, the ad is skipped and the
                // info screen opens directly.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intent = new Intent(HomeScreen.this, InfoActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        context  = this.getBaseContext();
        songList = findViewById(R.id.music_list);
        songs = new ArrayList<SongModel>();

        // The loop is bounded by the titles array, so the other three arrays must be at least as
        // long and kept in the same order. For example, i = 3 gives R.raw.old_phone_real_ring,
        // "Old phone real ring", R.drawable.img5 and "old_phone_real_ring". All four arrays hold
        // 31 entries.
        for (int i = 0; i<songTitlesArray.length; i++){
             SongModel songModel = new SongModel();
            songModel.setImageRes(images[i]);
            songModel.setTitle(songTitlesArray[i]);
            songModel.setSoundRes(sounds[i]);
            songModel.setSoundName(songNamesArray[i]);
            songs.add(songModel);
        }
        SongAdapter songAdapter = new SongAdapter(context,songs,this);
        songList.setAdapter(songAdapter);
        songList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HomeScreen.this, PlayerActivity.class);
                // The chosen model, the full list and its index all travel as extras. InfoActivity
                // later reads "songs" back with getSerializable, so the list must stay
                // serializable.
                intent.putExtra("song_model", songs.get(position));
                intent.putExtra("songs", songs);
                intent.putExtra("position", position);
                startActivity(intent);
                // Finishing here means the player screen, not the back stack, is responsible for
                // any return to this list.
                finish();

            }
        });
    }

    /**
     * Adapter over the list built in onCreate. It keeps the same list reference, so getCount
     * follows that list's current size.
     */
    class SongAdapter extends BaseAdapter{

        ArrayList<SongModel> songs;
        MediaPlayer player;
        Activity activity;

        public SongAdapter(Context context, ArrayList<SongModel> songs, Activity activity){
            this.songs=songs;
            this.activity=activity;
        }

        @Override
        public int getCount() {
            return songs.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Builds a new row on every call by inflating list_item. It fills the row with the title,
         * icon and a duration that is read by decoding the row's sound resource.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater layoutInflater = activity.getLayoutInflater();
            DurationFormatter durationFormatter = new DurationFormatter();

            View view = layoutInflater.inflate(R.layout.list_item,null);
            CircularImageView imageView = view.findViewById(R.id.song_image);
            CustomTextViewBold title = view.findViewById(R.id.music_title);
            CustomTextViewLight duration = view.findViewById(R.id.music_duration);

            // MediaPlayer.create prepares the raw resource synchronously, so getDuration can be
            // read right away on the next lines.
            player=MediaPlayer.create(activity,songs.get(position).getSoundRes());

            title.setText(songs.get(position).getTitle());
            // getDuration is in milliseconds.
            duration.setText(durationFormatter.format(player.getDuration()));
            // The player is only needed to read the duration
            player.release();
            // The icon id comes from the images array entry paired with this row's index.
            imageView.setImageDrawable(activity.getResources().getDrawable(songs.get(position).getImageRes()));

            return view;
        }
    }
}
