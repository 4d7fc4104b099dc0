/*
 * A serializable record of one channel's data, held in public String fields with no methods; since
 * every field is a String, Java serialization can write and restore a whole instance.
 */
package com.app.thestream.models;

import java.io.Serializable;

public class Channel implements Serializable {
    public String channel_id = "";
    public String channel_name = "";
    public String channel_image = "";
    public String channel_url = "";
    public String channel_description = "";
    public String channel_type = "";
    public String video_id = "";
    public String category_name = "";
    /**
     * This field, and every other one without an initializer, including the eight extra_ names,
     * starts as null rather than empty.
     */
    public String id_name;
    public String id_json;
    public String user_agent = "";
    public String vc_name;
    public String vc_json;
    public String pack_name;
    public String pack_json;
    public String channel_type_hls = "";
    public String channel_type_drm = "";
    public String auth_name;
    public String extra_json;
    public String auth_json;
    public String key_drm = "";
    public String status_drm = "";

    public String extra_1_name;
    public String extra_2_name;
    public String extra_3_name;
    public String extra_4_name;
    public String extra_5_name;
    public String extra_6_name;
    public String extra_7_name;
    public String extra_8_name;
}
