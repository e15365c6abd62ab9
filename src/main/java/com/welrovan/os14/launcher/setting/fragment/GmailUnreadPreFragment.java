package com.welrovan.os14.launcher.setting.fragment;

import androidx.fragment.app.Fragment;

/**
 * The page of the Gmail unread-count setting; PermissionHelper asks Gmail's read permission through it
 * (DialogClickDispatcher's last kind), so the answer comes back to this fragment.
 */
public class GmailUnreadPreFragment extends Fragment {
}
