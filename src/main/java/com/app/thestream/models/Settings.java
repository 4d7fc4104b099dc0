/*
 * A serializable set of configuration values held in public fields with no methods; callers read
 * and write them directly, and Java serialization can copy an instance since every field is a
 * String, int or boolean.
 */
package com.app.thestream.models;

import java.io.Serializable;

public class Settings implements Serializable {
    /**
     * The first four fields default to empty strings, while privacy_policy and every more_app
     * field start as null (Strings), zero (ints) or false (booleans).
     */
    public String youtube_api_key = "";
    public String fcm_notification_topic = "";
    public String onesignal_app_id = "";
    public String more_apps_url = "";
    public String privacy_policy;
    /**
     * The numbered more_app fields are not all Strings: 60, 89 and 90 are ints and several between
     * 72 and 88 are booleans, so code that copies or walks them by number must handle each type.
     */
    public String more_app1;
    public String more_app2;
    public String more_app3;
    public String more_app4;
    public String more_app5;
    public String more_app6;
    public String more_app7;
    public String more_app8;
    public String more_app9;
    public String more_app10;
    public String more_app11;
    public String more_app12;
    public String more_app13;
    public String more_app14;
    public String more_app15;
    public String more_app16;
    public String more_app17;
    public String more_app18;
    public String more_app19;
    public String more_app20;
    public String more_app21;
    public String more_app22;
    public String more_app23;
    public String more_app24;
    public String more_app25;
    public String more_app26;
    public String more_app27;
    public String more_app28;
    public String more_app29;
    public String more_app30;
    public String more_app31;
    public String more_app32;
    public String more_app33;
    public String more_app34;
    public String more_app35;
    public String more_app36;
    public String more_app37;
    public String more_app38;
    public String more_app39;
    public String more_app40;
    public String more_app41;
    public String more_app42;
    public String more_app43;
    public String more_app44;
    public String more_app45;
    public String more_app46;
    public String more_app47;
    public String more_app48;
    public String more_app49;
    public String more_app50;
    public String more_app51;
    public String more_app52;
    public String more_app53;
    public String more_app54;
    public String more_app55;
    public String more_app56;
    public String more_app57;
    public String more_app58;
    public String more_app59;
    /**
     * An int among Strings; it defaults to 0, so a zero here cannot be told apart from a value
     * never set.
     */
    public int more_app60;
    public String more_app61;
    public String more_app62;
    public String more_app63;
    public String more_app64;
    public String more_app65;
    public String more_app66;
    public String more_app67;
    public String more_app68;
    public String more_app69;
    public String more_app70;
    public String more_app71;
    /**
     * These booleans default to false, so an unset flag reads the same as one set to false.
     */
    public boolean more_app72;
    public boolean more_app73;
    public boolean more_app74;
    public String more_app75;
    public String more_app76;
    public boolean more_app77;
    public boolean more_app78;
    public String more_app79;
    public boolean more_app80;
    public boolean more_app81;
    public String more_app82;
    public String more_app83;
    public String more_app84;
    public String more_app85;
    public String more_app86;
    public boolean more_app87;
    public boolean more_app88;
    /**
     * Both ints default to 0 when never assigned.
     */
    public int more_app89;
    public int more_app90;
    public String more_app91;
    public String more_app92;
    public String more_app93;
}
