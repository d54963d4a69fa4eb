/*
 * Shows the fixed instruction layout with its banner under the title "Instruction"; it reads no
 * data and handles no input.
 */
package com.bravotix.android.dualavisualvocabulary_free;

import android.os.Bundle;

import module.ActivityBase;

public class ActivityInstruction extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        adsinit();
        getSupportActionBar().setTitle("Instruction");
    }
}
