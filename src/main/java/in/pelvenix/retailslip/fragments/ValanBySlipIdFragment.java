/*
 * Looks up one slip's valan by slip number, typed in or scanned from a QR code, shows its
 * per-category amounts and its game items, and records a payment for it. Get and Scan both go
 * through _getValan, which fetches a ValanSlip, fills the labels and total, and then chains a
 * second request for the GameSlip that feeds the list adapter. valanSlip, gameSlip and laGameItem
 * are shared state set by those callbacks and reset by _clearPage. Pay works only on the slip from
 * the latest successful fetch. It re-checks that slip against the screen before posting a
 * ValanPaymentSlip, and it clears the page on success.
 */
package in.pelvenix.retailslip.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.databinding.FragmentValanBySlipIdBinding;
import in.pelvenix.retailslip.listadapters.LAGameItem_viewValan;
import in.pelvenix.retailslip.mainclasses.GameSlip;
import in.pelvenix.retailslip.mainclasses.ValanPaymentSlip;
import in.pelvenix.retailslip.mainclasses.ValanSlip;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MyQRScanner;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValanBySlipIdFragment extends Fragment {

    /**
     * Created in onCreateView and read by every listener and network callback, so those must only
     * run once the view exists.
     */
    private FragmentValanBySlipIdBinding binding;
    /**
     * Body of the last successful valan fetch. It is null before any fetch and after _clearPage,
     * and the pay button refuses to act while it is null.
     */
    private ValanSlip valanSlip;
    /**
     * Item list of the same slip, filled by the chained game-slip request inside _getValan.
     */
    private GameSlip gameSlip;
    /**
     * Built from gameSlip's items and valanSlip's applicable items; _clearPage empties those lists
     * and then notifies this adapter.
     */
    private LAGameItem_viewValan laGameItem;
    /**
     * Lets one scanner session trigger at most one fetch even if processScanResult fires more than
     * once; oclScan resets it to false before each new scan.
     */
    private boolean isScanningInProgress;

    public ValanBySlipIdFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates through the fragment's own getLayoutInflater and not the passed inflater, with no
     * container, and keeps the binding for later use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentValanBySlipIdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Listeners are attached here rather than in onCreate because they all dereference binding,
     * which exists only after onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnGetValan.setOnClickListener(oclGetValan);
        binding.btnScan.setOnClickListener(oclScan);
        binding.btnPayValan.setOnClickListener(oclPayValan);
    }

    /**
     * Sends the field text to _getValan only when it is non-empty. Text of only spaces or letters
     * still passes, and _getValan then strips it to an empty id, e.g. "  " gives "".
     */
    private final View.OnClickListener oclGetValan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String slipId = binding.etSlipNumber.getText().toString();
            if (slipId.isEmpty() == false) {
                _getValan(binding.etSlipNumber.getText().toString());
            }
        }
    };

    private final View.OnClickListener oclScan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clearing first sets valanSlip to null, so a slip fetched earlier cannot be paid
            // while the new scan is pending.
            _clearPage();
            isScanningInProgress = false;
            MyQRScanner.ScanResult scanResult = new MyQRScanner.ScanResult() {
                @Override
                public void processScanResult(String rawResult) {
                    // The field gets the raw scanned text, not the digits-only id that _getValan
                    // sends. The pay check later compares this exact text with the server's
                    // game_slip_id.
                    binding.etSlipNumber.setText(rawResult);
                    if (isScanningInProgress == false) {
                        isScanningInProgress = true;
                        _getValan(rawResult);
                    }
                }
            };
            // The scanner is shown as a dialog on the activity's fragment manager and reports back
            // through scanResult.
            MyQRScanner myQRScanner = new MyQRScanner(getContext(), scanResult);
            myQRScanner.show(getActivity().getSupportFragmentManager(), "myQRScanner");
        }
    };

    private final View.OnClickListener oclPayValan = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Null means nothing was fetched yet, the fetch failed before assignment, or the page
            // was cleared, for example after a successful payment.
            if (valanSlip == null) {
                Toast.makeText(getContext(), "No slip details found", Toast.LENGTH_SHORT).show();
                return;
            }

            // The field must equal the fetched game_slip_id exactly. If the scan or the user left
            // extra characters that _getValan stripped, e.g. field "SL-0042" while the id is
            // "0042", payment is refused until the number is typed in exactly.
            if (valanSlip.game_slip_id.equals(binding.etSlipNumber.getText().toString()) == false) {
                new AlertDialog.Builder(getContext())
                        .setTitle("SERIOUS WARNING!!!")
                        .setMessage("Check whether the slip is a duplicate copy.\nEnter the slip number manually to pay valan on duplicate slip.")
                        .setCancelable(true)
                        .show();
                return;
            }

            // Only an amount of exactly 0 is rejected at this point.
            if (valanSlip.valanAmount == 0) {
                Toast.makeText(getContext(), "Paid amount cannot be 0", Toast.LENGTH_SHORT).show();
                return;
            }

            // Rebuilds the string that _getValan wrote into tvValanAmount: rupee symbol, one
            // space, comma-formatted amount. Any difference means the label no longer shows the
            // amount about to be paid.
            String payingValan = getString(R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(valanSlip.valanAmount);
            if (payingValan.equals(binding.tvValanAmount.getText().toString()) == false) {
                new AlertDialog.Builder(getContext())
                        .setCancelable(true)
                        .setTitle("SERIOUS ERROR !")
                        .setMessage("Amount on screen does not match with system amount. Restart the app.")
                        .show();
                return;
            }

            // Prepare the payment slip
            final ValanPaymentSlip vps = new ValanPaymentSlip();
            // Amount and id come from the fetched slip, not from the screen, which is why the two
            // checks above compare the screen against it.
            vps.game_slip_id = valanSlip.game_slip_id;
            vps.paid_amount = valanSlip.valanAmount;
            vps.remark = "";

            final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Inserting payment details. Please wait ...", false);
            myProgressDialog.showDialog();

            // Each request builds its own service carrying the session token, as _getValan does.
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<Void> response = webService.insertValanPaymentSlip(vps);
            response.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // The dialog is dismissed before the isAdded check so it closes even when the
                    // fragment has been detached.
                    myProgressDialog.dismissDialog();
                    // After detach getContext can return null, so no dialog or toast is shown.
                    if (!isAdded()) return;
                    if (response.isSuccessful() == false) {
                        try {
                            // Reading the error body can throw IOException, which falls back to a
                            // generic toast.
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // Clearing nulls valanSlip, so a second press shows "No slip details found"
                    // instead of posting the same payment again.
                    _clearPage();
                    new AlertDialog.Builder(getContext())
                            .setCancelable(true)
                            .setTitle("SUCCESS")
                            .setMessage("Payment record inserted.")
                            .show();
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
     * Strips the id to digits, clears the list, fetches the valan, fills the labels, then fetches
     * the game slip to fill the list. Labels and total update before the item list does.
     */
    private void _getValan(String mySlipId) {

        // Every non-digit character is removed, e.g. "SL-00123" becomes "00123"; leading zeros are
        // kept.
        String slipId = mySlipId.replaceAll("[^0-9]", "");

        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext(), "Fetching valan. Please wait ...", false);
        myProgressDialog.showDialog();

        // Check whether the list has required elements and then clear the list.
        if (binding.lvGameItem.getAdapter() != null && binding.lvGameItem.getCount() > 0) {
            binding.lvGameItem.setAdapter(null);
        }

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ValanSlip> response = webService.getValanBySlipId(slipId);
        response.enqueue(new Callback<ValanSlip>() {
            @Override
            public void onResponse(Call<ValanSlip> call, Response<ValanSlip> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (response.isSuccessful() == false) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e1) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // A successful response is assumed to have a body; each field read below
                // dereferences it.
                valanSlip = response.body();

                String str = "";
                if (valanSlip.sing > 0) {
                    str += "SING = " + valanSlip.sing + "\n";
                }

                if (valanSlip.sp > 0) {
                    str += "SP = " + valanSlip.sp + "\n";
                }

                if (valanSlip.dp > 0) {
                    str += "DP = " + valanSlip.dp + "\n";
                }

                if (valanSlip.tp > 0) {
                    str += "TP = " + valanSlip.tp + "\n";
                }

                if (valanSlip.jodi > 0) {
                    str += "JODI = " + valanSlip.jodi + "\n";
                }

                if (valanSlip.makdiSP > 0) {
                    str += "MAKDI SP = " + valanSlip.makdiSP + "\n";
                }

                if (valanSlip.makdiDP > 0) {
                    str += "MAKDI DP = " + valanSlip.makdiDP + "\n";
                }

                if (valanSlip.makdiTP > 0) {
                    str += "MAKDI TP = " + valanSlip.makdiTP + "\n";
                }

                if (valanSlip.chakdiSPSP > 0) {
                    str += "CHAKDI SPSP = " + valanSlip.chakdiSPSP + "\n";
                }

                if (valanSlip.chakdiSPDP > 0) {
                    str += "CHAKDI SPDP = " + valanSlip.chakdiSPDP + "\n";
                }

                if (valanSlip.chakdiSPTP > 0) {
                    str += "CHAKDI SPTP = " + valanSlip.chakdiSPTP + "\n";
                }

                if (valanSlip.chakdiDPDP > 0) {
                    str += "CHAKDI DPDP = " + valanSlip.chakdiDPDP + "\n";
                }

                if (valanSlip.chakdiDPTP > 0) {
                    str += "CHAKDI DPTP = " + valanSlip.chakdiDPTP + "\n";
                }

                if (valanSlip.chakdiTPTP > 0) {
                    str += "CHAKDI TPTP = " + valanSlip.chakdiTPTP;
                }


                // Each category label is shown only when its amount is above 0. Otherwise it is
                // GONE, so the layout closes up, unlike _clearPage, which uses INVISIBLE and keeps
                // the space.
                if (valanSlip.sing > 0) {
                    binding.tvSingle.setVisibility(View.VISIBLE);
                    binding.tvSingle.setText("Single = " + StringExtension.getCommaFormattedInt(valanSlip.sing));
                } else {
                    binding.tvSingle.setVisibility(View.GONE);
                }

                if (valanSlip.jodi > 0) {
                    binding.tvJodi.setVisibility(View.VISIBLE);
                    binding.tvJodi.setText("Jodi = " + StringExtension.getCommaFormattedInt(valanSlip.jodi));
                } else {
                    binding.tvJodi.setVisibility(View.GONE);
                }

                if (valanSlip.sp > 0) {
                    binding.tvSP.setVisibility(View.VISIBLE);
                    binding.tvSP.setText("SP = " + StringExtension.getCommaFormattedInt(valanSlip.sp));
                } else {
                    binding.tvSP.setVisibility(View.GONE);
                }

                if (valanSlip.dp > 0) {
                    binding.tvDP.setVisibility(View.VISIBLE);
                    binding.tvDP.setText("DP = " + StringExtension.getCommaFormattedInt(valanSlip.dp));
                } else {
                    binding.tvDP.setVisibility(View.GONE);
                }

                if (valanSlip.tp > 0) {
                    binding.tvTP.setVisibility(View.VISIBLE);
                    binding.tvTP.setText("TP = " + StringExtension.getCommaFormattedInt(valanSlip.tp));
                } else {
                    binding.tvTP.setVisibility(View.GONE);
                }

                if (valanSlip.makdiSP > 0) {
                    binding.tvMakdiSP.setVisibility(View.VISIBLE);
                    binding.tvMakdiSP.setText("Makdi = " + StringExtension.getCommaFormattedInt(valanSlip.makdiSP));
                } else {
                    binding.tvMakdiSP.setVisibility(View.GONE);
                }

                if (valanSlip.makdiDP > 0) {
                    binding.tvMakdiDP.setVisibility(View.VISIBLE);
                    binding.tvMakdiDP.setText("Makdi = " + StringExtension.getCommaFormattedInt(valanSlip.makdiDP));
                } else {
                    binding.tvMakdiDP.setVisibility(View.GONE);
                }

                if (valanSlip.makdiTP > 0) {
                    binding.tvMakdiTP.setVisibility(View.VISIBLE);
                    binding.tvMakdiTP.setText("Makdi = " + StringExtension.getCommaFormattedInt(valanSlip.makdiTP));
                } else {
                    binding.tvMakdiTP.setVisibility(View.GONE);
                }

                if (valanSlip.chakdiSPSP > 0) {
                    binding.tvChakdiSPSP.setVisibility(View.VISIBLE);
                    binding.tvChakdiSPSP.setText("Chakdi = " + StringExtension.getCommaFormattedInt(valanSlip.chakdiSPSP));
                } else {
                    binding.tvChakdiSPSP.setVisibility(View.GONE);
                }

                if (valanSlip.chakdiSPDP > 0) {
                    binding.tvChakdiSPDP.setVisibility(View.VISIBLE);
                    binding.tvChakdiSPDP.setText("Chakdi = " + StringExtension.getCommaFormattedInt(valanSlip.chakdiSPDP));
                } else {
                    binding.tvChakdiSPDP.setVisibility(View.GONE);
                }

                if (valanSlip.chakdiSPTP > 0) {
                    binding.tvChakdiSPTP.setVisibility(View.VISIBLE);
                    binding.tvChakdiSPTP.setText("Chakdi = " + StringExtension.getCommaFormattedInt(valanSlip.chakdiSPTP));
                } else {
                    binding.tvChakdiSPTP.setVisibility(View.GONE);
                }

                if (valanSlip.chakdiDPDP > 0) {
                    binding.tvChakdiDPDP.setVisibility(View.VISIBLE);
                    binding.tvChakdiDPDP.setText("Chakdi = " + StringExtension.getCommaFormattedInt(valanSlip.chakdiDPDP));
                } else {
                    binding.tvChakdiDPDP.setVisibility(View.GONE);
                }

                if (valanSlip.chakdiDPTP > 0) {
                    binding.tvChakdiDPTP.setVisibility(View.VISIBLE);
                    binding.tvChakdiDPTP.setText("Chakdi = " + StringExtension.getCommaFormattedInt(valanSlip.chakdiDPTP));
                } else {
                    binding.tvChakdiDPTP.setVisibility(View.GONE);
                }

                if (valanSlip.chakdiTPTP > 0) {
                    binding.tvChakdiTPTP.setVisibility(View.VISIBLE);
                    binding.tvChakdiTPTP.setText("Chakdi = " + StringExtension.getCommaFormattedInt(valanSlip.chakdiTPTP));
                } else {
                    binding.tvChakdiTPTP.setVisibility(View.GONE);
                }

                if (valanSlip.returnAmount > 0) {
                    binding.tvReturnAmount.setVisibility(View.VISIBLE);
                    binding.tvReturnAmount.setText("RET = " + StringExtension.getCommaFormattedInt(valanSlip.returnAmount));
                } else {
                    binding.tvReturnAmount.setVisibility(View.GONE);
                }

                // The total is always written, even when it is 0; the pay button rebuilds this
                // exact string to compare.
                binding.tvValanAmount.setText(getString(R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(valanSlip.valanAmount));

                // Get the game slip items into the listview
                Call<GameSlip> response1 = webService.getGameSlipbyId(slipId);
                response1.enqueue(new Callback<GameSlip>() {
                    @Override
                    public void onResponse(Call<GameSlip> call, Response<GameSlip> response1) {
                        if (!isAdded()) return;
                        // If this call fails, the amounts stay on screen and valanSlip stays set,
                        // so payment remains possible; the alert tells the user to recheck before
                        // paying.
                        if (response1.isSuccessful() == false) {
                            new AlertDialog.Builder(getContext())
                                    .setCancelable(true)
                                    .setTitle("SERIOUS ERROR!")
                                    .setMessage("Failed to get the game details. Please recheck before paying valan.")
                                    .show();
                            try {
                                RetrofitError.handleError(getContext(), response1.errorBody().string());
                            } catch (IOException e) {
                                Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }

                        gameSlip = response1.body();

                        // The adapter gets both the slip's items and the fetched valan-applicable
                        // items.
                        laGameItem = new LAGameItem_viewValan(getContext(), gameSlip.list_gameitem, valanSlip.liValanApplicableGameItem);
                        binding.lvGameItem.setAdapter(laGameItem);
                    }

                    @Override
                    public void onFailure(Call<GameSlip> call, Throwable throwable) {
                        // On a network failure the list stays empty, as it was cleared before the
                        // first request.
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailure(Call<ValanSlip> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets the field, the total and every visible category label, empties the item lists, and
     * forgets valanSlip. Labels are made INVISIBLE, not GONE, and only when currently visible.
     */
    private void _clearPage() {
        binding.etSlipNumber.setText("");

        binding.tvValanAmount.setText("");

        if (binding.tvSingle.getVisibility() == View.VISIBLE) {
            binding.tvSingle.setText("");
            binding.tvSingle.setVisibility(View.INVISIBLE);
        }

        if (binding.tvJodi.getVisibility() == View.VISIBLE) {
            binding.tvJodi.setText("");
            binding.tvJodi.setVisibility(View.INVISIBLE);
        }

        if (binding.tvSP.getVisibility() == View.VISIBLE) {
            binding.tvSP.setText("");
            binding.tvSP.setVisibility(View.INVISIBLE);
        }

        if (binding.tvDP.getVisibility() == View.VISIBLE) {
            binding.tvDP.setText("");
            binding.tvDP.setVisibility(View.INVISIBLE);
        }

        if (binding.tvTP.getVisibility() == View.VISIBLE) {
            binding.tvTP.setText("");
            binding.tvTP.setVisibility(View.INVISIBLE);
        }

        // tvMakdi and tvChakdi are never written by _getValan; they are only reset here if
        // visible.
        if (binding.tvMakdi.getVisibility() == View.VISIBLE) {
            binding.tvMakdi.setText("");
            binding.tvMakdi.setVisibility(View.INVISIBLE);
        }

        if (binding.tvChakdi.getVisibility() == View.VISIBLE) {
            binding.tvChakdi.setText("");
            binding.tvChakdi.setVisibility(View.INVISIBLE);
        }

        // Same rule as above, applied to the nine per-subtype labels in one loop.
        for (TextView tv : new TextView[]{binding.tvMakdiSP, binding.tvMakdiDP, binding.tvMakdiTP, binding.tvChakdiSPSP,
                binding.tvChakdiSPDP, binding.tvChakdiSPTP, binding.tvChakdiDPDP, binding.tvChakdiDPTP, binding.tvChakdiTPTP}) {
            if (tv.getVisibility() == View.VISIBLE) {
                tv.setText("");
                tv.setVisibility(View.INVISIBLE);
            }
        }

        if (binding.tvReturnAmount.getVisibility() == View.VISIBLE) {
            binding.tvReturnAmount.setText("");
            binding.tvReturnAmount.setVisibility(View.INVISIBLE);
        }


        // Empties the list objects that were passed to the adapter. The notify below then redraws
        // the list without swapping in a new adapter.
        if (valanSlip != null && valanSlip.liValanApplicableGameItem != null) {
            valanSlip.liValanApplicableGameItem.clear();
        }

        if (gameSlip != null && gameSlip.list_gameitem != null) {
            gameSlip.list_gameitem.clear();
        }

        if (laGameItem != null) {
            laGameItem.notifyDataSetChanged();
        }

        // Nulled last because the step above still reads valanSlip. From here on, pay is refused
        // until the next fetch succeeds.
        valanSlip = null;
    }

}
