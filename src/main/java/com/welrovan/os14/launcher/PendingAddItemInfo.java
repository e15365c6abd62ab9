package com.welrovan.os14.launcher;

/** An item that is being dragged in to be added (a widget or shortcut from a picker). */
public class PendingAddItemInfo extends ItemInfo {
}
