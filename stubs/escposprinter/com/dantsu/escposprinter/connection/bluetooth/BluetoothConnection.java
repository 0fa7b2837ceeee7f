// Stand-in for the DantSu ESC/POS library (com.dantsu.escposprinter): a Bluetooth printer, reachable only when
// Bluetooth is on and the device is paired (in the adapter's bonded devices).
package com.dantsu.escposprinter.connection.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.util.Set;

public class BluetoothConnection extends DeviceConnection {
    private final BluetoothDevice device;

    public BluetoothConnection(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Only checks that Bluetooth is on and the device is bonded, opening no socket, unlike the
     * library, whose connect opens an RFCOMM socket to the device.
     */
    @Override
    public BluetoothConnection connect() throws EscPosConnectionException {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                throw new EscPosConnectionException("Bluetooth is off.");
            }
            Set<BluetoothDevice> bonded = adapter.getBondedDevices();
            if (device == null || bonded == null || !bonded.contains(device)) {
                throw new EscPosConnectionException("Unable to connect to bluetooth device: not paired.");
            }
        } catch (SecurityException e) {
            throw new EscPosConnectionException("Unable to connect to bluetooth device: " + e.getMessage());
        }
        connected = true;
        return this;
    }
}
