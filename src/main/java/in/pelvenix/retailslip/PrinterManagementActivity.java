package in.pelvenix.retailslip;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import in.pelvenix.retailslip.databinding.ActivityPrinterManagementBinding;
import in.pelvenix.retailslip.utils.MyPrint;
import in.pelvenix.retailslip.utils.MyPrinter;
import in.pelvenix.retailslip.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.Set;

/**
 * Picks the printer MyPrint uses, either the USB entry or a paired Bluetooth device. Saves its
 * name and address with the line feed setting to device settings and runs a test print.
 */
public class PrinterManagementActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult to tell this request from any other.
     */
    private static final int REQUEST_CODE_PRINTER_PERMISSIONS = 101;

    private ActivityPrinterManagementBinding binding;

    private final ArrayList<MyPrinter> alPrinter = new ArrayList<>();
    /**
     * Null until a saved printer is loaded or a row is tapped; saving refuses while it is null.
     */
    private MyPrinter selectedPrinter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPrinterManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //show saved settings
        String savedName = MySharedPreferences.getDeviceSettings(this, MySharedPreferences.DeviceSettingsKey.PRINTER_NAME);
        String savedAddress = MySharedPreferences.getDeviceSettings(this, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS);
        // An empty saved address means nothing was saved yet, so the label keeps its layout text.
        if (!savedAddress.isEmpty()) {
            selectedPrinter = new MyPrinter(savedName, savedAddress);
            binding.tvSelectedPrinter.setText(savedName);
        }
        // Shown and saved as raw text; nothing here checks that it is a number.
        binding.etLineFeedAtEnd.setText(MySharedPreferences.getDeviceSettings(this, MySharedPreferences.DeviceSettingsKey.LINE_FEED_AT_END));

        binding.lvPrinter.setOnItemClickListener(oclPrinterItem);
        binding.btnSavePrinterSettings.setOnClickListener(oclSavePrinterSettings);
        binding.btnTestPrinter.setOnClickListener(oclTestPrinter);

        // requestPermissions does not wait for the answer. The list loads now with whatever is
        // granted and loads again in onRequestPermissionsResult.
        _askPrinterPermissions();
        _loadPrinters();
    }

    // Asks for the permissions MyPrint checks before printing over Bluetooth
    private void _askPrinterPermissions() {
        ArrayList<String> alPermission = new ArrayList<>();
        // BLUETOOTH_CONNECT exists only from API 31; earlier versions need no runtime grant to
        // list paired devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
                alPermission.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            alPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // Nothing is requested when all are granted, so there is then no result callback and no
        // second load.
        if (!alPermission.isEmpty())
            ActivityCompat.requestPermissions(this, alPermission.toArray(new String[0]), REQUEST_CODE_PRINTER_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PRINTER_PERMISSIONS) {
            // Reloads whether or not the user granted; after a denial the list holds only the USB
            // entry.
            _loadPrinters();
        }
    }

    // USB printer and paired Bluetooth devices
    private void _loadPrinters() {
        // Cleared because this runs from onCreate and again after the permission answer; without
        // it the entries would repeat.
        alPrinter.clear();
        // The same string is used as name and address, so saving the USB entry stores that string
        // as the printer address. It is always row 0.
        alPrinter.add(new MyPrinter(getString(R.string.usbPrinter), getString(R.string.usbPrinter)));

        try {
            boolean isConnectAllowed = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            // getAdapter returns null on devices without Bluetooth.
            BluetoothAdapter bluetoothAdapter = (bluetoothManager == null) ? null : bluetoothManager.getAdapter();

            if (isConnectAllowed && bluetoothAdapter != null) {
                // Empty while Bluetooth is off, which leaves only the USB entry.
                Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
                if (pairedDevices != null) {
                    for (BluetoothDevice device : pairedDevices) {
                        alPrinter.add(new MyPrinter(device.getName(), device.getAddress()));
                    }
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "Bluetooth permission required", Toast.LENGTH_SHORT).show();
        }

        // Rows are built in alPrinter order, so a row position is also the index into alPrinter.
        ArrayList<String> alPrinterString = new ArrayList<>();
        for (MyPrinter p : alPrinter) {
            alPrinterString.add(p.name + "\n" + p.address);
        }
        binding.lvPrinter.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, alPrinterString));
    }

    private final AdapterView.OnItemClickListener oclPrinterItem = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Relies on the rows matching alPrinter one to one.
            selectedPrinter = alPrinter.get(position);
            binding.tvSelectedPrinter.setText(selectedPrinter.name);
        }
    };

    private final View.OnClickListener oclSavePrinterSettings = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectedPrinter == null) {
                Toast.makeText(PrinterManagementActivity.this, "Select a printer", Toast.LENGTH_SHORT).show();
                return;
            }

            // Name, address and line feed are written together on every save.
            MySharedPreferences.editDeviceSettings(PrinterManagementActivity.this, MySharedPreferences.DeviceSettingsKey.PRINTER_NAME, selectedPrinter.name);
            MySharedPreferences.editDeviceSettings(PrinterManagementActivity.this, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS, selectedPrinter.address);
            MySharedPreferences.editDeviceSettings(PrinterManagementActivity.this, MySharedPreferences.DeviceSettingsKey.LINE_FEED_AT_END, binding.etLineFeedAtEnd.getText().toString());
            Toast.makeText(PrinterManagementActivity.this, "Printer settings saved", Toast.LENGTH_SHORT).show();
        }
    };

    private final View.OnClickListener oclTestPrinter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new callback per click, so isErrorShown starts false for each test.
            MyPrint.MyPrintResult myPrintResult = new MyPrint.MyPrintResult() {
                // MyPrint may report a missing permission and then the missing adapter: show the first cause only
                boolean isErrorShown = false;

                @Override
                public void printSuccessful() {
                    Toast.makeText(PrinterManagementActivity.this, "Test print done", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void printError(int errorCode) {
                    if (isErrorShown) return;
                    isErrorShown = true;
                    new AlertDialog.Builder(PrinterManagementActivity.this)
                            .setTitle("PRINT ERROR " + errorCode)
                            .setMessage(_getPrintErrorMessage(errorCode))
                            .setCancelable(true)
                            .show();
                }
            };

            MyPrint myPrint = new MyPrint(PrinterManagementActivity.this, myPrintResult);
            myPrint.testPrint();
        }
    };

    /**
     * Both Bluetooth permission codes share one message; any code not listed gets "Print failed".
     */
    private String _getPrintErrorMessage(int errorCode) {
        switch (errorCode) {
            case MyPrint.ERROR_BLUETOOTH_NOT_SUPPORTED:
                return "Bluetooth is not available on this device";
            case MyPrint.ERROR_PERMISSION_BLUETOOTH:
            case MyPrint.ERROR_PERMISSION_BLUETOOTH_CONNECT:
                return "Bluetooth permission required";
            case MyPrint.ERROR_PERMISSION_FINE_LOCATION:
                return "Location permission required";
            case MyPrint.ERROR_BLUETOOTH_OFF:
                return "Bluetooth is off. Switch it on";
            case MyPrint.ERROR_BLUETOOTH_DEVICE_NOT_FOUND:
                return "Printer not found";
            case MyPrint.ERROR_BLUETOOTH_CONNECT_FAIL:
                return "Could not connect to the printer";
            case MyPrint.ERROR_INVALID_DEVICE_ADDRESS:
                return "No printer saved. Select a printer and save";
            default:
                return "Print failed";
        }
    }
}
