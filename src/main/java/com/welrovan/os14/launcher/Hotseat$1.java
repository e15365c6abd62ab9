package com.welrovan.os14.launcher;

/** Ends the swipe animation of the dock icon in cellInfo (posted shortly after it starts). */
final class Hotseat$1 implements Runnable {
    private final CellLayout.CellInfo cellInfo;

    Hotseat$1(CellLayout.CellInfo cellInfo) {
        this.cellInfo = cellInfo;
    }

    @Override
    public void run() {
        if (cellInfo.cell != null) cellInfo.cell.clearAnimation();
    }
}
