package com.app.thestream.models;

/**
 * The user that CallbackUser carries; no code reads a member of it.
 */
public class User {
}
