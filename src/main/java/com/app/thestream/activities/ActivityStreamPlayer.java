package com.app.thestream.activities;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thestream.R;
import com.app.thestream.databases.prefs.SharedPref;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the stream url it is handed, sending the handed user agent, under the extra keys that
 * SharedPref names.
 */
public class ActivityStreamPlayer extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stream_player);
        SharedPref sharedPref = new SharedPref(this);

        String url = getIntent().getStringExtra(sharedPref.getMoreApps52());
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getIntent().getStringExtra(sharedPref.getMoreApps53()));

        VideoView videoView = findViewById(R.id.video_view);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
    }

}
