package com.app.thestream.rests;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    // Retrofit's base url must end in "/"; the saved API urls have none (see SharedPref.getBaseUrl)
    public static ApiInterface createAPI(String api_url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(api_url + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiInterface.class);
    }

}
