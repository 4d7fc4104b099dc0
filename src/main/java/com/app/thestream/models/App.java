/*
 * A plain record of public fields with no methods; callers read and write the fields directly and
 * nothing validates them.
 */
package com.app.thestream.models;

public class App {
    public int id;
    public String package_name = "";
    public String status = "";
    /**
     * These two fields, and every direct_ field, start as null, unlike the fields given string
     * defaults.
     */
    public String user_name;
    public String user_token;
    public String redirect_url = "";
    public String ver_32 = "3";

    public String direct_1;
    public String direct_2;
    public String direct_3;
    public String direct_4;
    public String direct_5;
    public String direct_6;
    public String direct_7;
    public String direct_8;
    public String direct_9;
    public String direct_10;
    public String direct_11;
    public String direct_12;
    public String direct_13;
    public String direct_14;
    public String direct_15;
    public String direct_16;
}
