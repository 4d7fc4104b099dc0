package com.app.thestream.extras;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The splash opens this screen and hands it nothing; the first commit defines no more of it, so
 * it is the plainest screen.
 */
public class Demo extends AppCompatActivity {
}
