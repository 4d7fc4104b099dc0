package com.app.thestream.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.thestream.R;
import com.app.thestream.databases.prefs.SharedPref;
import com.app.thestream.extras.ActivityExtract;
import com.app.thestream.models.Channel;
import com.app.thestream.rests.ApiInterface;
import com.app.thestream.rests.RestAdapter;
import com.app.thestream.utils.Tools;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the channels served at SharedPref.getBaseUrl(); a tapped channel goes to ActivityExtract.
 */
public class MainActivity extends AppCompatActivity {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    SharedPref sharedPref;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Tools.getTheme(this);
        setContentView(R.layout.activity_main);
        Tools.setNavigation(this);

        sharedPref = new SharedPref(this);
        listView = findViewById(R.id.list_channels);
        requestChannels();
    }

    private void requestChannels() {
        ApiInterface apiInterface = RestAdapter.createAPI(sharedPref.getBaseUrl());
        mCompositeDisposable.add(apiInterface.getChannels()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((channels, error) -> {
                    if (channels != null) {
                        List<String> names = new ArrayList<>();
                        for (Channel channel : channels) {
                            names.add(channel.channel_name);
                        }
                        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                        listView.setOnItemClickListener((parent, view, position, id) -> openChannel(channels.get(position)));
                    } else {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.failed_text), Toast.LENGTH_LONG).show();
                    }
                }));
    }

    // Hands the channel on under the keys that ActivityExtract reads
    private void openChannel(Channel channel) {
        Intent intent = new Intent(getApplicationContext(), ActivityExtract.class);
        intent.putExtra(sharedPref.getMoreApps52(), channel.channel_url);
        intent.putExtra(sharedPref.getMoreApps53(), channel.user_agent);
        intent.putExtra(sharedPref.getMoreApps54(), channel.channel_type_hls);
        intent.putExtra("channel_type_drm", channel.channel_type_drm);
        intent.putExtra("status_drm", channel.status_drm);
        intent.putExtra("key_drm", channel.key_drm);
        intent.putExtra("id_value", channel.id_name);
        intent.putExtra("auth_value", channel.auth_name);
        intent.putExtra("vc_value", channel.vc_name);
        intent.putExtra("pack_value", channel.pack_name);
        intent.putExtra("extra_1_value", channel.extra_1_name);
        intent.putExtra("extra_2_value", channel.extra_2_name);
        intent.putExtra("extra_3_value", channel.extra_3_name);
        intent.putExtra("extra_4_value", channel.extra_4_name);
        intent.putExtra("extra_5_value", channel.extra_5_name);
        intent.putExtra("extra_6_value", channel.extra_6_name);
        intent.putExtra("extra_7_value", channel.extra_7_name);
        intent.putExtra("extra_8_value", channel.extra_8_name);
        startActivity(intent);
    }

}
