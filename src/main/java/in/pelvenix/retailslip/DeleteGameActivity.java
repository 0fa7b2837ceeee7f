/*
 * Deletes a game slip by its id: the user types the id or scans a QR code that fills the field,
 * then the delete button checks the text and sends it to the server. Scanning and deleting are
 * separate listeners that share the slip-number field, and both are attached in onPostCreate after
 * the layout is inflated. The server's answer appears as a confirmation dialog or goes through
 * RetrofitError.
 */
package in.pelvenix.retailslip;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityDeleteGameBinding;
import in.pelvenix.retailslip.utils.MyQRScanner;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteGameActivity extends AppCompatActivity {
    private ActivityDeleteGameBinding binding;
    View.OnClickListener oclScan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cleared before the scanner opens so the previous id does not stay in the field.
            binding.etSlipNumber.setText("");

            MyQRScanner.ScanResult scanResult = new MyQRScanner.ScanResult() {
                @Override
                public void processScanResult(String rawResult) {
                    // Cleaning example: a scan of "12 34X56" becomes "123456"; whitespace and
                    // upper-case X are stripped, lower-case x is left.
                    String s = rawResult.replaceAll("\\s+", ""); // replace white space
                    s = s.replaceAll("X", ""); // replace X
                    binding.etSlipNumber.setText(s);
                }
            };
            MyQRScanner myQRScanner = new MyQRScanner(DeleteGameActivity.this, scanResult);
            myQRScanner.show(getSupportFragmentManager(), "myQRScanner");
        }
    };

    View.OnClickListener oclDelete = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String slipId = binding.etSlipNumber.getText().toString();
            // An empty field is rejected before the numeric check, and focus goes back to the
            // field for typing.
            if (slipId.isEmpty()) {
                Toast.makeText(DeleteGameActivity.this, "Enter Slip Id", Toast.LENGTH_SHORT).show();
                binding.etSlipNumber.requestFocus();
                return;
            }

            // StringExtension.isNumeric decides which ids reach the server; anything it rejects
            // stops here with a toast.
            if (StringExtension.isNumeric(slipId) == false) {
                Toast.makeText(DeleteGameActivity.this, "Invalid characters in slip id", Toast.LENGTH_SHORT).show();
                return;
            }

            HashMap<String, String> input = new HashMap<>();
            // The id is sent as a string under the key game_slip_id, not converted to a number.
            input.put("game_slip_id", slipId);

            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, DeleteGameActivity.this);
            Call<Void> response = webService.deleteGameSlip(input);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // No progress dialog is shown for this call, so the user sees nothing until
                    // one of these callbacks runs.
                    if (response.isSuccessful() == false) {
                        try {
                            RetrofitError.handleError(DeleteGameActivity.this, response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(DeleteGameActivity.this, "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(DeleteGameActivity.this);
                    builder.setTitle("OK");
                    // slipId was captured when the button was clicked, so the message names the
                    // slip that was sent even if the field has changed since.
                    builder.setMessage("Game slip " + slipId +" deleted successfully");
                    builder.setCancelable(true);
                    AlertDialog ad = builder.create();
                    ad.show();
                }

                @Override
                public void onFailure(Call<Void> call, Throwable throwable) {
                    // Client-side failures such as no connection go to
                    // RetrofitError.handleClientError.
                    RetrofitError.handleClientError(DeleteGameActivity.this, throwable);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeleteGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.btnScan.setOnClickListener(oclScan);
        binding.btnDelete.setOnClickListener(oclDelete);
    }
}
