/*
 * Pairs a status string with a User, defaulting to empty and null.
 */
package com.app.thestream.callbacks;

import com.app.thestream.models.User;

public class CallbackUser {

    public String status = "";
    public User tbl_user = null;

}
