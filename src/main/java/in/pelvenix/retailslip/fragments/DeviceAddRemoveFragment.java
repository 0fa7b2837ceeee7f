/*
 * Lets a user bind device ids to users and unbind them, using two server lists kept in fields.
 * _LoadUserList fills a spinner with usernames, and _LoadDeviceList fills a list view with each
 * permitted device's id and username. Both run when the view is created and again on each resume.
 * The add and remove handlers read the spinner and list positions as indexes into those same lists
 * and build a small string map for the request. On success they reload the device list so the
 * screen matches the server. Every callback dismisses its progress dialog first and stops there if
 * the fragment has been detached.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentDeviceAddRemoveBinding;
import in.pelvenix.retailslip.mainclasses.PermittedDevice;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceAddRemoveFragment extends Fragment {
    /**
     * Backs the device list view row for row, so a checked list position indexes straight into it.
     * It is replaced on each successful load.
     */
    private ArrayList<PermittedDevice> alPermittedDevice;
    /**
     * Kept in the same order as the spinner entries, so the spinner's selected position picks the
     * user to bind.
     */
    private ArrayList<User> alUser;
    private FragmentDeviceAddRemoveBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentDeviceAddRemoveBinding.inflate(getLayoutInflater());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onResume follows onViewCreated, so on first display each list is requested here and
        // again there, each request with its own progress dialog.
        _LoadUserList();
        _LoadDeviceList();
        binding.btnAddDevice.setOnClickListener(oclAddDevice);
        binding.btnRemoveDevice.setOnClickListener(oclRemoveDevice);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists each time the fragment returns to the foreground, so the screen shows
        // the server's current users and devices.
        _LoadUserList();
        _LoadDeviceList();
    }

    /**
     * Fetches all users and fills the spinner. Positions stay aligned with alUser for
     * oclAddDevice.
     */
    private void _LoadUserList() {
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
                myProgressDialog.dismissDialog();
                // The response can arrive after the fragment is detached, when getContext()
                // returns null, so all UI work is skipped.
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A 204 counts as successful but carries no body. Only the toast is shown, and the
                // spinner keeps its previous items.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }
                alUser = response.body();
                ArrayList<String> alUserString = new ArrayList<>();
                // Usernames are copied in list order, so spinner entry i names alUser.get(i).
                for (int i = 0; i < alUser.size(); i++) {
                    alUserString.add(alUser.get(i).username);
                }
                // R here is the appcompat resource class, which supplies its stock spinner
                // dropdown row layout.
                SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnUser.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<User>> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the permitted devices and shows each as a two-line row.
     */
    private void _LoadDeviceList() {
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<PermittedDevice>> response = webService.getPermittedDeviceList();
        response.enqueue(new Callback<ArrayList<PermittedDevice>>() {
            @Override
            public void onResponse(Call<ArrayList<PermittedDevice>> call, Response<ArrayList<PermittedDevice>> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle response from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No device found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Empties the previous list before the field points at the new response body.
                if (alPermittedDevice != null) {
                    if (!alPermittedDevice.isEmpty()) {
                        alPermittedDevice.clear();
                    }
                }
                alPermittedDevice = response.body();
                // ArrayAdapter would fill text1 with each item's toString(). getView overrides
                // both lines, putting device_id in text1 and regular_username in text2.
                ArrayAdapter<PermittedDevice> adapter = new ArrayAdapter<PermittedDevice>
                        (getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, alPermittedDevice) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView text1 = view.findViewById(android.R.id.text1);
                        TextView text2 = view.findViewById(android.R.id.text2);
                        text1.setText(alPermittedDevice.get(position).device_id);
                        text2.setText(alPermittedDevice.get(position).regular_username);
                        return view;
                    }
                };
                // Setting a new adapter clears the list view's checked state, so a row must be
                // chosen again before removing.
                binding.lvPermittedDevice.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<ArrayList<PermittedDevice>> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the typed device id to the user selected in the spinner.
     */
    private final View.OnClickListener oclAddDevice = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Nothing happens until users are loaded and one is selected. getSelectedItemPosition
            // returns -1 when the spinner is empty.
            if (alUser == null || binding.spnUser.getSelectedItemPosition() < 0) return;
            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
            myProgressDialog.showDialog();
            HashMap<String, String> input = new HashMap<>();
            // The device id is sent as typed, with no trimming or checking here.
            input.put("device_id", binding.etDeviceId.getText().toString());
            // userid becomes a string through concatenation: selected position 2 with userid 15
            // sends regular_user_id "15".
            input.put("regular_user_id", ""+alUser.get(binding.spnUser.getSelectedItemPosition()).userid);
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.addPermittedDevice(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle response from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Reloads the list from the server rather than adding a row locally, so the
                    // list shows what the server holds after the add.
                    _LoadDeviceList();
                    Toast.makeText(getContext(), "Device added successfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Unbinds the device in the list view's checked row.
     */
    private final View.OnClickListener oclRemoveDevice = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // getCheckedItemPosition returns -1 when no row is checked or the list is not in
            // single-choice mode; either way the user is asked to pick one.
            if (alPermittedDevice == null || binding.lvPermittedDevice.getCheckedItemPosition() < 0) {
                Toast.makeText(getContext(), "Please select the device from list", Toast.LENGTH_SHORT).show();
                return;
            }
            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
            myProgressDialog.showDialog();
            // The checked row index maps directly into alPermittedDevice because the adapter was
            // built over that list.
            String device_id = alPermittedDevice.get(binding.lvPermittedDevice.getCheckedItemPosition()).device_id;
            HashMap<String, String> input = new HashMap<>();
            input.put("device_id", device_id);
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.removePermittedDevice(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle response from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    // Reloading replaces the adapter, which also clears the checked row that
                    // pointed at the removed device.
                    _LoadDeviceList();
                    Toast.makeText(getContext(), "Device removed successfully", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };
}
