/*
 * A Fragment that lets a user pick a date, a market with one of its draws, and a writer, then
 * shows that draw's Khabar and the Valan rows for it, and can open any listed slip in a dialog.
 * Setup builds the date list on the spot and starts three network requests in the background: the
 * market list, the user list and a privilege check. These can finish in any order. Picking a
 * market fills the draw spinner. Tapping View runs two requests in a fixed order: first the
 * Khabar, and only if that result is valid, the Valan list. The Valan step fills the list view,
 * puts a totals row in front, and offers to print. The Slip button maps the checked list row back
 * to an entry in alValan. Each backing list keeps the same index as its spinner or list position,
 * and every handler depends on that.
 */
package in.pelvenix.retailslip.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.databinding.FragmentValanByDrawIdBinding;
import in.pelvenix.retailslip.mainclasses.GameItem;
import in.pelvenix.retailslip.mainclasses.GameItemChakdiMakdi;
import in.pelvenix.retailslip.mainclasses.GameSlipForPrint;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.mainclasses.ValanItemForValanByDrawId;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyPrint;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.MySharedPreferences;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValanByDrawIdFragment extends Fragment {

    /**
     * Set in onCreateView and used by every method, so none of them may run before the view
     * exists. Async callbacks check isAdded() before they touch it.
     */
    private FragmentValanByDrawIdBinding binding;

    /**
     * Index i is the item at position i of spnMarket. It starts empty in onViewCreated and is
     * replaced by the filtered server list once loading succeeds.
     */
    private ArrayList<Market> alMarket;
    /**
     * Index i is position i of spnDate. sqlFormat is sent to the server, and displayFormat is what
     * the spinner shows and what heads the printout.
     */
    private ArrayList<MyDateTime> alDate;
    /**
     * Server users with a made-up "ALL" entry (userid -1) at index 0, so spinner positions map
     * straight onto it. It stays null until the user request succeeds, and the View button checks
     * for that.
     */
    private ArrayList<User> alUser;
    /**
     * The last Valan response. List row i + 1 shows alValan.get(i), because the totals row sits at
     * row 0.
     */
    private ArrayList<ValanItemForValanByDrawId> alValan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates through the fragment's own inflater without attaching to container, and hands back
     * the root so the framework attaches it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentValanByDrawIdBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Wires the spinners and buttons once the view exists. The data-loading calls come first, but
     * they only enqueue work, so the listeners below are in place before any response arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set to an empty list so the market listener's guard returns early until the real list
        // loads.
        alMarket = new ArrayList<>();

        // Each of these three loaders shows its own progress dialog and answers later, in no fixed
        // order. _LoadDateList alone fills its spinner right away.
        _LoadMarketList();

        _LoadDateList();

        _LoadUserList();

        // Only switches spnWriter on or off. It does not depend on the user list having arrived.
        _isShowAllUserNamesPriviliege();

        binding.spnMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the market adapter can fire this listener before alMarket holds data,
                // and a negative position means nothing is selected. In either case nothing is
                // built.
                if (alMarket == null || alMarket.isEmpty()) {
                    return;
                }
                if (position < 0) {
                    return;
                }
                ArrayList<String> alDrawString = new ArrayList<>();
                // The position indexes alMarket directly because the market adapter was built from
                // that list in the same order.
                Market m = alMarket.get(position);
                for (int i = 0; i < m.list_draw.size(); ++i) {
                    alDrawString.add(m.list_draw.get(i).draw_name);
                }

                // A new adapter resets the draw selection to the first draw. If the market has no
                // draws, the spinner is empty and its selected position is -1, which the View
                // handler rejects.
                SpinnerAdapter laDraw = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, alDrawString);
                binding.spnDraw.setAdapter(laDraw);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        binding.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns quietly when any needed spinner has no selection or the user list has
                // not loaded yet.
                if (binding.spnMarket.getSelectedItemPosition() < 0 || binding.spnDraw.getSelectedItemPosition() < 0 || alUser == null || binding.spnWriter.getSelectedItemPosition() < 0) return;
                String date = alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat;
                // The draw is looked up by the market position and then the draw position, just as
                // the draw spinner was filled.
                int drawId = alMarket.get(binding.spnMarket.getSelectedItemPosition()).list_draw.get(binding.spnDraw.getSelectedItemPosition()).draw_id;
                // Gives -1 when the "ALL" entry at index 0 is chosen.
                int writerId = alUser.get(binding.spnWriter.getSelectedItemPosition()).userid;
                // Starts the chain. The Valan request only follows once the Khabar succeeds and
                // passes validation.
                _getKhabarByDrawId(date, drawId, writerId);
            }
        });

        // oclGetSlip is a field, so it already exists when it is attached here.
        binding.btnSlip.setOnClickListener(oclGetSlip);
    }

    private void _LoadDateList() {
        // Built synchronously, so spnDate is filled before any network response comes back.
        alDate = MyDateTime.getDateList(30, "PAST", "dd-MMM-yyyy, EEE");
        ArrayList<String> alDateString = new ArrayList<>();
        for (int i = 0; i < alDate.size(); ++i) {
            alDateString.add(alDate.get(i).displayFormat);
        }

        SpinnerAdapter laDate = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    private void _LoadMarketList() {
        // The dialog is shown before the call is queued. Both callbacks close it first, so it goes
        // away even if the fragment has since been detached.
        final MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.showDialog();

        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<Market>> response = webService.getMarketbyUser();
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                // After detach getContext() can be null, so the response is dropped after the
                // dialog is closed.
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        // The error body is handed to RetrofitError as a string. If reading it
                        // throws IOException, a generic toast is shown instead.
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException ex) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                ArrayList<Market> temp_alMarket = response.body();
                // Markets are filtered by Market.removeNonDisplayMarket before anything is shown.
                // If the result is null or empty, a toast appears and the spinner keeps its old
                // adapter.
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);
                if (alMarket == null || alMarket.isEmpty()) {
                    Toast.makeText(getContext(), "No market records found", Toast.LENGTH_SHORT).show();
                } else {
                    ArrayList<String> alMarketString = new ArrayList<>();
                    for (int i = 0; i < alMarket.size(); ++i) {
                        Market m = alMarket.get(i);

                        alMarket.set(i, m);
                        alMarketString.add(alMarket.get(i).market_name);
                    }
                    SpinnerAdapter laMarket = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, alMarketString);
                    // Setting the adapter selects position 0, which fires the market listener and
                    // fills the draw spinner for the first market without any user action.
                    binding.spnMarket.setAdapter(laMarket);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable throwable) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void _LoadUserList() {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException ex) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // 204 counts as successful, so it is checked after isSuccessful. It carries no
                // body, so the method returns before using one.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }
                alUser = response.body();
                // A made-up "ALL" user with userid -1 goes in at index 0. Choosing it sends
                // writerId -1 to the Valan request.
                User u = new User();
                u.userid = -1;
                u.username = "ALL";
                alUser.add(0, u);
                ArrayList<String> alUserString = new ArrayList<>();
                for (int i = 0; i < alUser.size(); ++i) {
                    alUserString.add(alUser.get(i).username);
                }

                SpinnerAdapter adapter = new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnWriter.setAdapter(adapter);
                // Runs after the adapter is set, so setSelection has items to choose from.
                _selectSelfUser();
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
     * Called only from the Khabar success path, with the same date, draw and writer the View
     * button read.
     */
    private void _getValanByDrawId(String gameDate, int drawId, int writerId) {
        // Clears the old rows first, so a failed or empty result does not leave the previous
        // draw's data showing.
        if (binding.lvValan.getAdapter() != null && binding.lvValan.getCount() > 0) {
            binding.lvValan.setAdapter(null);
        }
        final MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.addTitle("Checking Valan ....");
        pd.showDialog();
        // Built with createService, not the session-token variant used by the market and user
        // loaders.
        WebService webService = RetrofitHelper.createService(WebService.class);
        Call<ArrayList<ValanItemForValanByDrawId>> response = webService.getValanByGameDateNDrawId(gameDate, drawId, writerId);
        response.enqueue(new Callback<ArrayList<ValanItemForValanByDrawId>>() {
            @Override
            public void onResponse(Call<ArrayList<ValanItemForValanByDrawId>> call, Response<ArrayList<ValanItemForValanByDrawId>> response) {
                pd.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException ex) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A 204 means no Valan for this draw. Only a toast is shown, and the list stays
                // cleared.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No Valan", Toast.LENGTH_SHORT).show();
                    return;
                }
                alValan = response.body();

                int totSingle = 0;
                int totPana = 0;
                int totJodi = 0;
                int totMakdi = 0;
                int totChakdi = 0;
                int totMakdiSP = 0, totMakdiDP = 0, totMakdiTP = 0;
                int totChakdiSPSP = 0, totChakdiSPDP = 0, totChakdiSPTP = 0;
                int totChakdiDPDP = 0, totChakdiDPTP = 0;
                int totChakdiTPTP = 0;
                ArrayList<String> alValanString = new ArrayList<String>();
                // Builds one display row per item and adds each category into its total. For
                // example, two items with sing 100 and 50 give totSingle 150 and the summary line
                // "Single = 150".
                for (int i = 0; i < alValan.size(); ++i) {
                    alValanString.add(_getDisplayableStringForValanItem(alValan.get(i)));
                    totSingle += alValan.get(i).sing;
                    totPana += alValan.get(i).pana;
                    totJodi += alValan.get(i).jodi;
                    totMakdiSP += alValan.get(i).makdiSP;
                    totMakdiDP += alValan.get(i).makdiDP;
                    totMakdiTP += alValan.get(i).makdiTP;
                    totChakdiSPSP += alValan.get(i).chakdiSPSP;
                    totChakdiSPDP += alValan.get(i).chakdiSPDP;
                    totChakdiSPTP += alValan.get(i).chakdiSPTP;
                    totChakdiDPDP += alValan.get(i).chakdiDPDP;
                    totChakdiDPTP += alValan.get(i).chakdiDPTP;
                    totChakdiTPTP += alValan.get(i).chakdiTPTP;
                }
                // Only categories with a positive total get a line, so if every total is zero the
                // summary is just "TOTAL".
                String total = "TOTAL\n";
                if (totSingle > 0) {
                    total += "Single = " + totSingle + "\n";
                }
                if (totPana > 0) {
                    total += "Pana = " + totPana + "\n";
                }
                if (totJodi > 0) {
                    total += "Jodi = " + totJodi + "\n";
                }
                if (totMakdi > 0) {
                    total += "Makdi = " + totMakdi + "\n";
                }
                if (totMakdiSP > 0) {
                    total += "Makdi SP = " + totMakdiSP + "\n";
                }
                if (totMakdiDP > 0) {
                    total += "Makdi DP = " + totMakdiDP + "\n";
                }
                if (totMakdiTP > 0) {
                    total += "Makdi TP = " + totMakdiTP + "\n";
                }
                if (totChakdi > 0) {
                    total += "Chakdi = " + totChakdi + "\n";
                }
                if (totChakdiSPSP > 0) {
                    total += "Chakdi SPSP = " + totChakdiSPSP + "\n";
                }
                if (totChakdiSPDP > 0) {
                    total += "Chakdi SPDP = " + totChakdiSPDP + "\n";
                }
                if (totChakdiSPTP > 0) {
                    total += "Chakdi SPTP = " + totChakdiSPTP + "\n";
                }
                if (totChakdiDPDP > 0) {
                    total += "Chakdi DPDP = " + totChakdiDPDP + "\n";
                }
                if (totChakdiDPTP > 0) {
                    total += "Chakdi DPTP = " + totChakdiDPTP + "\n";
                }
                if (totChakdiTPTP > 0) {
                    total += "Chakdi TPTP = " + totChakdiTPTP + "\n";
                }

                // The summary goes in at row 0, which pushes every item row down by one.
                // oclGetSlip relies on this offset.
                alValanString.add(0, total);

                ListAdapter la = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, alValanString);
                binding.lvValan.setAdapter(la);

                // Built now, while the response is handled. It reads the spinner selections and
                // tvKhabar as they are at this moment, not when YES is tapped.
                final String printableStringForValan = _getPrintableStringForValan(alValan);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setCancelable(true);
                builder.setTitle("PRINT");
                builder.setMessage("Do you wish to print the valan details?");
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // On any error code the print prompt closes and a dialog the user cannot
                        // cancel says the printer is not connected. On success the prompt just
                        // closes.
                        MyPrint.MyPrintResult printResult = new MyPrint.MyPrintResult() {
                            @Override
                            public void printError(final int errorCode) {
                                dialog.dismiss();
                                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                builder.setTitle("PRINTER ERROR");
                                builder.setMessage("Printer not connected.");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                AlertDialog ad = builder.create();
                                ad.show();
                            }

                            @Override
                            public void printSuccessful() {
                                dialog.dismiss();
                            }
                        };

                        // A new MyPrint is made for each YES tap, with the result callback above.
                        MyPrint myPrint = new MyPrint(getContext(), printResult);
                        myPrint.printText(printableStringForValan);
                    }
                });
                builder.setNeutralButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog ad = builder.create();
                ad.show();
            }

            @Override
            public void onFailure(Call<ArrayList<ValanItemForValanByDrawId>> call, Throwable throwable) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Parameters are final because the anonymous callback uses them to start the Valan request.
     */
    private void _getKhabarByDrawId(final String gameDate, final int drawId, final int writerId) {
        // Cleared first, so a failed lookup does not leave the previous draw's Khabar on screen or
        // in a later printout header.
        binding.tvKhabar.setText("");
        final MyProgressDialog pd = new MyProgressDialog(getContext());
        pd.addTitle("Checking Khabar ....");
        pd.showDialog();
        WebService webService = RetrofitHelper.createService(WebService.class);
        // Only the date and draw are sent. writerId is carried through for the Valan step.
        Call<String> response = webService.getKhabarByDrawId(gameDate, drawId);
        response.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pd.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException ex) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "Khabar Not Available", Toast.LENGTH_SHORT).show();
                    return;
                }

                String khabarPana = response.body();
                // An invalid Khabar ends the chain here, so the Valan list is not requested.
                if (StringExtension.isKhabarPanaValid(khabarPana) == false) {
                    Toast.makeText(getContext(), "Invalid Khabar", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Adds " - " and the single that StringExtension derives from the pana. This
                // combined text is also copied into the printout header.
                khabarPana += " - " + StringExtension.getSingleFromPana(khabarPana);
                binding.tvKhabar.setText(khabarPana);

                // Runs only after the Khabar has been shown, so the print header built in the
                // Valan step includes it.
                _getValanByDrawId(gameDate, drawId, writerId);
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                pd.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the print text: a header of date, market, draw and Khabar, a total line, then one
     * block per item. The <b> and [L]/[R] markers go unchanged into MyPrint.printText.
     */
    private String _getPrintableStringForValan(final ArrayList<ValanItemForValanByDrawId> alValan) {
        // Reads the current spinner positions, so the header reflects whatever is selected when
        // the Valan response arrives.
        String printableStringForValan = "<b>" + alDate.get(binding.spnDate.getSelectedItemPosition()).displayFormat + "\n";
        printableStringForValan += alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_name + " " + alMarket.get(binding.spnMarket.getSelectedItemPosition()).list_draw.get(binding.spnDraw.getSelectedItemPosition()).draw_name + "  ";
        printableStringForValan += binding.tvKhabar.getText().toString() + "\n";
        // The total is the sum of every valanAmount. For example, amounts 1200 and 300 give 1500,
        // passed through getCommaFormattedInt after "Rs. ".
        int totalValan = 0;
        for (ValanItemForValanByDrawId vi : alValan) {
            totalValan += vi.valanAmount;
        }
        printableStringForValan += "[L]TOTAL VALAN [R] Rs. " + StringExtension.getCommaFormattedInt(totalValan) + "-</b>\n\n";
        for (ValanItemForValanByDrawId vi : alValan) {
            printableStringForValan += _getPrintableStringForEachValanItem(vi);
        }
        return printableStringForValan;
    }

    /**
     * The first line is the formatted slip id and the Valan amount. Each category with a positive
     * value then adds its own line. For example, sing 100, pana 50 and jodi 0 give an "S-> 100"
     * line and a "P-> 50" line, with no J line.
     */
    private String _getDisplayableStringForValanItem(final ValanItemForValanByDrawId vi) {
        String str = "";
        String slipid = StringExtension.getGameSlipId_DisplayFormat(vi.game_slip_id);
        str += slipid + "   Rs. " + StringExtension.getCommaFormattedInt(vi.valanAmount);
        str += "\n";

        if (vi.sing > 0) {
            str += "S-> " + StringExtension.getCommaFormattedInt(vi.sing) + "\n";
        }
        if (vi.pana > 0) {
            str += "P-> " + StringExtension.getCommaFormattedInt(vi.pana) + "\n";
        }
        if (vi.jodi > 0) {
            str += "J-> " + StringExtension.getCommaFormattedInt(vi.jodi) + "\n";
        }
        if (vi.makdiSP > 0) {
            str += "MK-SP-> " + StringExtension.getCommaFormattedInt(vi.makdiSP) + "\n";
        }
        if (vi.makdiDP > 0) {
            str += "MK-DP-> " + StringExtension.getCommaFormattedInt(vi.makdiDP) + "\n";
        }
        if (vi.makdiTP > 0) {
            str += "MK-TP-> " + StringExtension.getCommaFormattedInt(vi.makdiTP) + "\n";
        }
        if (vi.chakdiSPSP > 0) {
            str += "CK-SPSP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPSP) + "\n";
        }
        if (vi.chakdiSPDP > 0) {
            str += "CK-SPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPDP) + "\n";
        }
        if (vi.chakdiSPTP > 0) {
            str += "CK-SPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPTP) + "\n";
        }
        if (vi.chakdiDPDP > 0) {
            str += "CK-DPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPDP) + "\n";
        }
        if (vi.chakdiDPTP > 0) {
            str += "CK-DPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPTP) + "\n";
        }
        if (vi.chakdiTPTP > 0) {
            str += "CK-TPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiTPTP) + "\n";
        }

        return str;
    }

    /**
     * Matches the on-screen row but adds [L]/[R] markers, a "-" after the amount, the payer short
     * code when it is not empty, and trailing spaces on the S, P and J lines.
     */
    private String _getPrintableStringForEachValanItem(final ValanItemForValanByDrawId vi) {
        String slipid = StringExtension.getGameSlipId_DisplayFormat(vi.game_slip_id);
        String str = "[L]" + slipid + "  [R]" + StringExtension.getCommaFormattedInt(vi.valanAmount) + "-";
        // Both null and empty short codes are skipped, so the line ends right after the "-".
        if (vi.payer_short_code != null && !vi.payer_short_code.isEmpty()) {
            str += vi.payer_short_code;
        }
        str += "\n";

        if (vi.sing > 0) {
            str += "S-> " + StringExtension.getCommaFormattedInt(vi.sing) + "   \n";
        }
        if (vi.pana > 0) {
            str += "P-> " + StringExtension.getCommaFormattedInt(vi.pana) + "   \n";
        }
        if (vi.jodi > 0) {
            str += "J-> " + StringExtension.getCommaFormattedInt(vi.jodi) + "   \n";
        }
        if (vi.makdiSP > 0) {
            str += "MK-SP-> " + StringExtension.getCommaFormattedInt(vi.makdiSP) + "\n";
        }
        if (vi.makdiDP > 0) {
            str += "MK-DP-> " + StringExtension.getCommaFormattedInt(vi.makdiDP) + "\n";
        }
        if (vi.makdiTP > 0) {
            str += "MK-TP-> " + StringExtension.getCommaFormattedInt(vi.makdiTP) + "\n";
        }
        if (vi.chakdiSPSP > 0) {
            str += "CK-SPSP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPSP) + "\n";
        }
        if (vi.chakdiSPDP > 0) {
            str += "CK-SPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPDP) + "\n";
        }
        if (vi.chakdiSPTP > 0) {
            str += "CK-SPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiSPTP) + "\n";
        }
        if (vi.chakdiDPDP > 0) {
            str += "CK-DPDP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPDP) + "\n";
        }
        if (vi.chakdiDPTP > 0) {
            str += "CK-DPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiDPTP) + "\n";
        }
        if (vi.chakdiTPTP > 0) {
            str += "CK-TPTP-> " + StringExtension.getCommaFormattedInt(vi.chakdiTPTP) + "\n";
        }

        return str;
    }

    /**
     * Selects the first alUser entry whose userid equals the stored user id. If none matches, the
     * current selection stays, which is index 0 ("ALL") right after the adapter is set.
     */
    private void _selectSelfUser() {
        int userid = MySharedPreferences.getUserId(getContext());

        // Guards against being called before the user list has loaded.
        if (alUser == null) {
            return;
        }
        for (int position = 0; position < alUser.size(); ++position) {
            if (alUser.get(position).userid == userid) {
                binding.spnWriter.setSelection(position);
                return;
            }
        }
    }

    /**
     * Asks the server whether this user holds the named privilege. The answer only decides whether
     * the writer spinner can be changed.
     */
    private void _isShowAllUserNamesPriviliege() {
        final String privilege_name = "SHOW ALL USER NAMES";

        final MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        Call<Boolean> response = webService.isPrivilegeAllowedToUser(privilege_name);
        response.enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException ex) {
                        Toast.makeText(getContext(), "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A 204 returns without changing the spinner's enabled state.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }
                Boolean flag = response.body();
                // Enabled only for a non-null true body. Null is tested first, so false == flag
                // never unboxes a null. When disabled, the selection stays on the user chosen by
                // _selectSelfUser.
                binding.spnWriter.setEnabled(flag == null || flag == false ? false : true);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the slip behind the checked list row and shows it in a dialog. It needs a Valan list
     * already loaded.
     */
    private final View.OnClickListener oclGetSlip = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a loaded Valan list there is no row-to-slip mapping, so the request is
            // refused.
            if (alValan == null || alValan.isEmpty()) {
                Toast.makeText(getContext(), "Please get list first", Toast.LENGTH_SHORT).show();
                return;
            }
            // first list row is the totals summary, so shift by one
            int position = binding.lvValan.getCheckedItemPosition() - 1;
            // Nothing checked returns -1, giving -2, and the totals row gives -1, so both are
            // rejected. Checked row 3 maps to alValan index 2.
            if (position < 0) {
                Toast.makeText(getContext(), "Please select the slip item from list", Toast.LENGTH_SHORT).show();
                return;
            }

            String slip_id = alValan.get(position).game_slip_id;

            // Unlike the other requests, this one shows no progress dialog.
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<GameSlipForPrint> response = webService.getGameSlipForPrintbyId(slip_id);
            response.enqueue(new Callback<GameSlipForPrint>() {
                @Override
                public void onResponse(Call<GameSlipForPrint> call, Response<GameSlipForPrint> response) {
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException ex) {
                            Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    GameSlipForPrint gs = response.body();
                    // A null body, such as from an empty success response, shows nothing.
                    if (gs != null) {
                        _showSlipAsDialog(gs);
                    }
                }

                @Override
                public void onFailure(Call<GameSlipForPrint> call, Throwable throwable) {
                    if (!isAdded()) return;
                    // Client-side failures go to RetrofitError.handleClientError here, not to the
                    // generic toast used elsewhere.
                    RetrofitError.handleClientError(getContext(), throwable);
                }
            });
        }


    };

    /**
     * Builds the slip dialog text: header lines for id, date, writer, mobile, total and draws,
     * then one entry per game item, then the entry time.
     */
    private String _formatGameSlipToShow(GameSlipForPrint gameSlipForPrint) {
        String header = "Slip Id : " + StringExtension.getGameSlipId_DisplayFormat(gameSlipForPrint.game_slip_id) + "\nGame Date : " + gameSlipForPrint.game_date + "\nWriter : " + gameSlipForPrint.writer_short_code + "\nMobile : " + gameSlipForPrint.customer_mobile + "\nTotal : " + StringExtension.getCommaFormattedInt(gameSlipForPrint.slip_vyapar) + "\nDraws : " + gameSlipForPrint.played_draws_name + "\n";
        header += "*** GAME ITEMS ***\n";
        StringBuilder sb = new StringBuilder();
        sb.append(header);
        for (GameItem gi : gameSlipForPrint.list_gameitem) {
            String gameTypeName = GameType.getGameTypeSysNameFromId(getContext(), gi.game_type_id);
            String formattedGameItem;
            // Items whose type id matches the gtIdMakdi or gtIdChakdi resource are split by
            // GameItemChakdiMakdi into open and close parts. Each part is shown with its own type
            // name, and the amount goes on the next line.
            if (gi.game_type_id == getContext().getResources().getInteger(in.pelvenix.retailslip.R.integer.gtIdMakdi) || gi.game_type_id == getContext().getResources().getInteger(in.pelvenix.retailslip.R.integer.gtIdChakdi)) {
                GameItemChakdiMakdi gg = GameItemChakdiMakdi.getGameItemChakdiFromGameText(getContext(), gi.game_type_id, gi.game_text);
                String gameTypeNameOpen = GameType.getGameTypeSysNameFromId(getContext(), gg.openGameTypeId);
                String gameTypeNameClose = GameType.getGameTypeSysNameFromId(getContext(), gg.closeGameTypeId);
                formattedGameItem = gameTypeName + "\n";
                formattedGameItem += gameTypeNameOpen + "-" + gg.openGameText + "**" + gameTypeNameClose + "-" + gg.closeGameText + "\n" + getContext().getString(in.pelvenix.retailslip.R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
            } else {
                // Other items stay on one line when the lengths of type name, game text and raw
                // bet digits add up to less than 20. For example, lengths 6, 1 and 3 (bet 100)
                // total 10. Otherwise a line break follows the type name.
                if (gameTypeName.length() + gi.game_text.length() + String.valueOf(gi.gameitem_bet).length() < 20) {
                    formattedGameItem = gameTypeName + " -> " + gi.game_text + " " + getContext().getString(in.pelvenix.retailslip.R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
                } else {
                    formattedGameItem = gameTypeName + "\n" + gi.game_text + " " + getContext().getString(in.pelvenix.retailslip.R.string.RupeeSymbol) + " " + StringExtension.getCommaFormattedInt(gi.gameitem_bet) + "--";
                }
            }
            sb.append(formattedGameItem);
            sb.append("\n");
        }

        // Added without a trailing newline, so it ends the message.
        sb.append("Entry Time : " + gameSlipForPrint.created_on);
        return sb.toString();
    }

    /**
     * Shows the slip with the platform android.app.AlertDialog, titled with the slip id and total.
     * It has no buttons and can be cancelled, so back or an outside tap closes it.
     */
    private void _showSlipAsDialog(final GameSlipForPrint gameSlipForPrint) {
        String message = _formatGameSlipToShow(gameSlipForPrint);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        builder.setTitle(StringExtension.getGameSlipId_DisplayFormat(gameSlipForPrint.game_slip_id) + "\nRs. " + StringExtension.getCommaFormattedInt(gameSlipForPrint.slip_vyapar));
        builder.setMessage(message);
        builder.setCancelable(true);

        builder.show();
    }
}
