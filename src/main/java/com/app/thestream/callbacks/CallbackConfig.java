package com.app.thestream.callbacks;

import com.app.thestream.models.Ads;
import com.app.thestream.models.App;
import com.app.thestream.models.Settings;

/**
 * What the config request answers. Fields start as an empty status and null objects until
 * assigned.
 */
public class CallbackConfig {

    public String status = "";
    public App app = null;
    public Settings settings = null;
    public Ads ads = null;

}
