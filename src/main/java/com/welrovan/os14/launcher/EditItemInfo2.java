package com.welrovan.os14.launcher;

/** What the icon edit dialog hands its pick listener (Launcher17): the dialog (an EditItemInfo) as owner. */
public class EditItemInfo2 {
    public final Object owner;

    public EditItemInfo2(Object owner) {
        this.owner = owner;
    }
}
