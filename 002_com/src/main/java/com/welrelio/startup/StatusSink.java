package com.welrelio.startup;

/** Where the plug-in list reports its status line and whether the IDE's own product still needs a licence. */
interface StatusSink {
    void setStatus(String status);

    void applyFilter(int keyHigh, boolean rootMissing, short keyMid, char keyLow);
}
