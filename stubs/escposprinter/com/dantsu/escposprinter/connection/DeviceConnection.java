// Stand-in for the DantSu ESC/POS library (com.dantsu.escposprinter): a link to a printer that EscPosPrinter prints through.
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public abstract class DeviceConnection {
    protected boolean connected;

    public abstract DeviceConnection connect() throws EscPosConnectionException;

    public DeviceConnection disconnect() {
        connected = false;
        return this;
    }

    public boolean isConnected() {
        return connected;
    }
}
