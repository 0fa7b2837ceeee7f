/*
 * Hosts a two-tab pager in which every page is a new slip-search fragment, and prints any slip a
 * fragment hands back through the print helper. When a fragment asks to print, the slip is stored
 * in myGameSlipForPrint. The saved printer address then picks the path. If it is the USB value,
 * the activity first asks UsbManager for permission on the first connected printer, and
 * usbReceiver prints once the answer comes back. Otherwise it prints at once. MyPrintSlip and its
 * error dialog both read the stored slip. onDestroy unregisters the receiver only if a USB request
 * registered it.
 */
package in.pelvenix.retailslip;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections;
import com.google.android.material.tabs.TabLayoutMediator;

import in.pelvenix.retailslip.databinding.ActivitySearchBinding;
import in.pelvenix.retailslip.fragments.SearchSlipFragment;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.utils.MyPrint;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.StringExtension;

public class SearchActivity extends AppCompatActivity {

    ActivitySearchBinding binding;
    /* USB */
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    /**
     * Checked in onDestroy, because unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    boolean isUsbBroadcastRegistered = false; // This flag will become true, once usbReceiver is registered

    /**
     * Kept as a field rather than passed along, because the USB path prints only later, from
     * inside the broadcast receiver, long after printSlip has returned.
     */
    GameSlipForPrint myGameSlipForPrint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SearchPagerAdapter adapter = new SearchPagerAdapter(this);
        binding.viewPager.setAdapter(adapter);

        // Titles are set by pager position. No title is set above position 1, but getItemCount
        // keeps the positions to 0 and 1.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("SEARCH SLIP");
                    break;
                case 1:
                    tab.setText("Tab 2");
                    break;
            }
        }).attach();

    }


    public final class SearchPagerAdapter extends FragmentStateAdapter {

        public SearchPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public Fragment createFragment(int position) {

            // Every fragment shares this callback. It writes into the activity's field, so a
            // second print request replaces the slip still waiting on a USB permission reply.
            SearchSlipFragment.ISearchFragToActivity iSearchFragToActivity = new SearchSlipFragment.ISearchFragToActivity() {
                @Override
                public void printSlip(GameSlipForPrint gameSlipForPrint) {
                    myGameSlipForPrint = gameSlipForPrint;

                    // Only a saved PRINTER_ADDRESS equal to the usbPrinter string resource takes
                    // the permission path. Every other value, including any other printer address,
                    // prints straight away.
                    boolean isUsbPrinter = MySharedPreferences.getDeviceSettings(SearchActivity.this, MySharedPreferences.DeviceSettingsKey.PRINTER_ADDRESS).equals(getResources().getString(R.string.usbPrinter));

                    if (isUsbPrinter) {
                        _printUsb();
                    } else {
                        MyPrintSlip();
                    }

                }
            };

            // All three branches build the same fragment with the same callback, so both tabs
            // currently behave the same.
            switch (position) {
                case 0:
                    return new SearchSlipFragment(iSearchFragToActivity);
                case 1:
                    return new SearchSlipFragment(iSearchFragToActivity);
                default:
                    return new SearchSlipFragment(iSearchFragToActivity);
            }
        }

        @Override
        public int getItemCount() {
            return 2; // Number of tabs
        }
    }

    /* ########################################################################## */
    /*                                  USB                                       */
    /* ########################################################################## */

    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with any other action are ignored.
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbManager usbManager = (UsbManager) getSystemService(Context.USB_SERVICE);
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    // A missing EXTRA_PERMISSION_GRANTED defaults to false, so it is treated as a
                    // denial and shows the toast.
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        // The granted device is not passed on. MyPrintSlip prints the stored slip,
                        // and it does nothing if either the USB service or the device extra is
                        // absent.
                        if (usbManager != null && usbDevice != null) {
                            MyPrintSlip();
                        }
                    } else {
                        Toast.makeText(SearchActivity.this, "USB Printer Permission required", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    public void MyPrintSlip() {
        // Failure shows a cancelable dialog titled with the slip id in display format. Success
        // needs no feedback, so that callback is empty.
        MyPrint.MyPrintResult myPrintResult = new MyPrint.MyPrintResult() {
            @Override
            public void printError(int errorCodeFromPrint) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                builder.setTitle("ERROR Slip Id " + StringExtension.getGameSlipId_DisplayFormat(myGameSlipForPrint.game_slip_id));
                builder.setMessage("Slip could not be printed. Try to print duplicate copy.");
                builder.setCancelable(true);

                builder.show();
            }

            @Override
            public void printSuccessful() {

            }
        };
        MyPrint myPrint = new MyPrint(SearchActivity.this, myPrintResult);
        myPrint.printSlip(myGameSlipForPrint, 1, false);

    }

    private void _printUsb() {

        // With no connected USB printer, or no USB service, the method returns silently: nothing
        // prints and the user sees no message.
        UsbConnection usbConnection = UsbPrintersConnections.selectFirstConnected(this);
        UsbManager usbManager = (UsbManager) this.getSystemService(Context.USB_SERVICE);

        if (usbConnection == null || usbManager == null) {
            return;
        }


        // From API 31 a PendingIntent must declare its mutability. FLAG_MUTABLE lets the system
        // add the device and granted extras that usbReceiver reads. setPackage keeps the broadcast
        // inside this app.
        PendingIntent permissionIntent = PendingIntent.getBroadcast(this, 0, new Intent(ACTION_USB_PERMISSION).setPackage(getPackageName()), (Build.VERSION.SDK_INT >= 31) ? PendingIntent.FLAG_MUTABLE : 0);
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        // From API 33, receivers registered at runtime must state whether they are exported.
        // NOT_EXPORTED fits a broadcast addressed only to this package.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(usbReceiver, filter);
        }
        isUsbBroadcastRegistered = true;
        // The receiver is registered before the request is made, so the system's reply cannot
        // arrive while no receiver is listening.
        usbManager.requestPermission(usbConnection.getDevice(), permissionIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the USB path registers the receiver. Activities that never printed over USB skip
        // this step.
        if (isUsbBroadcastRegistered) {
            unregisterReceiver(usbReceiver);
        }
    }

}
