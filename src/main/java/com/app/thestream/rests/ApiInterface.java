package com.app.thestream.rests;

import com.app.thestream.callbacks.CallbackConfig;
import com.app.thestream.models.Channel;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    @GET("config")
    Single<CallbackConfig> getConfig(@Query("application_id") String application_id, @Query("key") String key);

    @GET("channels")
    Single<List<Channel>> getChannels();

}
