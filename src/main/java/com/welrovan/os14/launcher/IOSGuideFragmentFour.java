package com.welrovan.os14.launcher;

import androidx.fragment.app.Fragment;

/** The fourth page of the first-run guide; its skip button (Hotseat$2 kind 4) closes the guide. */
public class IOSGuideFragmentFour extends Fragment {
}
