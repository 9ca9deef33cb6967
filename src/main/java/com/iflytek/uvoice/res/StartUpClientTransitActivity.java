package com.iflytek.uvoice.res;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands a link that is not a web page on to the screen that opens it, and closes.
 */
public class StartUpClientTransitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Passes the incoming data on as it is; when no app can open it, nothing opens.
            startActivity(new Intent(Intent.ACTION_VIEW, getIntent().getData()));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Finishes whether or not a screen was found.
        finish();
    }
}
