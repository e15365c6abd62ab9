package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;


import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class W5HomeTest {
    @Test
    public void startStoresTheLocaleItRunsUnder() throws Exception {
        Launcher launcher = EditingTest.restart();
        File file = launcher.getFileStreamPath("launcher.preferences");
        for (int i = 0; i < 100 && file.length() < 10; i++) Thread.sleep(20);
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            assertEquals(launcher.getResources().getConfiguration().getLocales().get(0).toString(), in.readUTF());
            assertEquals(launcher.getResources().getConfiguration().mcc, in.readInt());
        }
    }
}
