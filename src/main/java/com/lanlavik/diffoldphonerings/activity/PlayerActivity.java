/*
 * Plays one entry of a song list handed over by the launching intent, with buttons to pause or
 * resume, to step to the next or previous entry with wrap-around, or to open InfoActivity. The
 * buttons change position and then call playSong, which alone reads songs at position, updates the
 * title and image and swaps in a new MediaPlayer; onDestroy releases the last one.
 */
package com.lanlavik.diffoldphonerings.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ringtone.data.model.SongModel;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.lanlavik.diffoldphonerings.R;

import java.util.ArrayList;

public class PlayerActivity extends AppCompatActivity {

    ArrayList<SongModel> songs;
    int position;
    /**
     * Only one MediaPlayer is held at a time; playSong releases the previous one before it creates
     * the next.
     */
    MediaPlayer player;

    CircularImageView songImage;
    TextView songTitle;
    Button playPauseButton, nextButton, previousButton, infoButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        // HomeScreen and InfoActivity both send the whole list and the index to play.
        Bundle bundle = getIntent().getExtras();
        songs = (ArrayList<SongModel>) bundle.getSerializable("songs");
        // A missing position extra falls back to 0, the first song.
        position = getIntent().getIntExtra("position", 0);

        songImage = findViewById(R.id.player_image);
        songTitle = findViewById(R.id.player_title);

        playPauseButton = findViewById(R.id.play_pause_btn);
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on player having been created by the playSong call at the end of
                // onCreate.
                if (player.isPlaying()) {
                    player.pause();
                    playPauseButton.setText(R.string.play);
                } else {
                    player.start();
                    playPauseButton.setText(R.string.pause);
                }
            }
        });
        nextButton = findViewById(R.id.next_btn);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wraps forward: with 31 songs, position 30 becomes 0.
                position = (position + 1) % songs.size();
                playSong();
            }
        });
        previousButton = findViewById(R.id.previous_btn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding size first keeps the operand non-negative, since Java's % keeps the sign
                // of the dividend: from 0 with 31 songs, (0 - 1 + 31) % 31 = 30.
                position = (position - 1 + songs.size()) % songs.size();
                playSong();
            }
        });
        infoButton = findViewById(R.id.info_btn);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // InfoActivity's back returns here with the same position and list.
                Intent intent = new Intent(PlayerActivity.this, InfoActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("songs", songs);
                startActivity(intent);
                // Finishing leads to onDestroy, which releases the current MediaPlayer, so the
                // sound stops.
                finish();
            }
        });

        // Runs last because playSong writes to songTitle, songImage and playPauseButton, which
        // must already have been found.
        playSong();
    }

    void playSong() {
        SongModel song = songs.get(position);
        songTitle.setText(song.getTitle());
        songImage.setImageResource(song.getImageRes());
        if (player != null) {
            player.release();
        }
        player = MediaPlayer.create(this, song.getSoundRes());
        player.start();
        // Resets the label when a paused song is replaced, since the new one starts playing at
        // once.
        playPauseButton.setText(R.string.pause);
    }

    @Override
    public void onBackPressed() {
        // HomeScreen finished when it opened the player, so it is started again.
        Intent intent = new Intent(this, HomeScreen.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
