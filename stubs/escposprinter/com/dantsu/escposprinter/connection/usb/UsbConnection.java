// Stand-in for the DantSu ESC/POS library (com.dantsu.escposprinter): a USB printer, reachable only with the
// user's USB permission for the device.
package com.dantsu.escposprinter.connection.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class UsbConnection extends DeviceConnection {
    private final UsbManager usbManager;
    private final UsbDevice usbDevice;

    public UsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    public UsbDevice getDevice() {
        return usbDevice;
    }

    @Override
    public UsbConnection connect() throws EscPosConnectionException {
        if (!usbManager.hasPermission(usbDevice)) {
            throw new EscPosConnectionException("Unable to connect to USB device: no permission.");
        }
        // Unlike the library, the device is never opened here.
        connected = true;
        return this;
    }
}
