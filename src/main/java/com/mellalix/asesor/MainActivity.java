package com.mellalix.asesor;

import android.os.Bundle;

import b.b.c.j_2;

/**
 * Only sets the activity_main layout.
 */
public class MainActivity extends j_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
