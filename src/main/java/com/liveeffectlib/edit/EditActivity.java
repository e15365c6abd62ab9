package com.liveeffectlib.edit;

import android.app.Activity;

/**
 * The live effect's edit screen, started from the effect lists; when it has saved a picture it
 * tells the effect through the "change_blooba" broadcast (DispatchTask's default kind).
 */
public class EditActivity extends Activity {
    /** Read by the effect lists before they start this screen. */
    public static int requestCode;
}
