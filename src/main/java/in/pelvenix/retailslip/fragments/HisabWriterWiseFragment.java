/*
 * Shows one writer's hisab for one chosen date: spinners pick the date and writer, and a button
 * fetches a WriterForHisab from the server and turns its lists into totals on screen. When the
 * view is created, the fragment fills the date spinner locally. It then starts two requests at
 * once: one decides whether the writer spinner may be changed, and the other loads the users and
 * preselects the logged-in user. The alDate and alUser lists keep the same order as their spinner
 * items, so a selected position indexes straight into them. Changing either spinner clears the
 * shown totals and unhooks the detail buttons.
 */
package in.pelvenix.retailslip.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import in.pelvenix.retailslip.R;
import in.pelvenix.retailslip.databinding.FragmentHisabWriterWiseBinding;
import in.pelvenix.retailslip.mainclasses.StringInt;
import in.pelvenix.retailslip.mainclasses.User;
import in.pelvenix.retailslip.mainclasses.ValanSlip;
import in.pelvenix.retailslip.mainclasses.WriterForHisab;
import in.pelvenix.retailslip.utils.MyDateTime;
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

public class HisabWriterWiseFragment extends Fragment {
    /**
     * Created once in onCreate and returned by onCreateView; the click handlers and every response
     * callback write into its views.
     */
    private FragmentHisabWriterWiseBinding binding;

    /**
     * Handler for the show button: it reads the selected date and writer, blanks the six totals,
     * requests the hisab and, on success, computes and shows the totals and wires the two detail
     * buttons.
     */
    private final View.OnClickListener oclShowHisab = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // alUser stays null until the user list loads, and it also stays null after a 204. A
            // spinner with no items reports a negative position. In either case the click does
            // nothing instead of indexing into a missing list.
            if (alUser == null || binding.spnWriter.getSelectedItemPosition() < 0) return;
            // Totals are reset before the request, so a failed or empty response leaves dashes
            // rather than figures from an earlier writer or date.
            binding.tvVyapar.setText("---");
            binding.tvDeleted.setText("---");
            binding.tvActualVyapar.setText("---");
            binding.tvValan.setText("---");
            binding.tvCommission.setText("---");
            binding.tvFinal.setText("---");

            // Positions map directly onto alDate and alUser because both adapters were built from
            // those lists in the same order.
            String game_date = alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat;
            int writer_id = alUser.get(binding.spnWriter.getSelectedItemPosition()).userid;

            MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
            myProgressDialog.showDialog();
            WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
            Call<WriterForHisab> response = webService.getHisabByWriterIdByDate(writer_id, game_date);
            response.enqueue(new Callback<WriterForHisab>() {
                @Override
                public void onResponse(Call<WriterForHisab> call, Response<WriterForHisab> response) {
                    // The dialog is dismissed before the isAdded check, so it closes even when the
                    // fragment has left its activity; everything after that needs a context and
                    // the views.
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    if (!response.isSuccessful()) {
                        try {
                            // The server's error body is read as a string and passed to
                            // RetrofitError; reading it can throw IOException, which only produces
                            // a toast.
                            RetrofitError.handleError(getContext(), response.errorBody().string());
                        } catch (IOException e) {
                            Toast.makeText(getContext(), "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }

                    // A 204 counts as successful but carries no content, so it is handled before
                    // the body is read.
                    if (response.code() == 204) {
                        Toast.makeText(getContext(), "No details to show", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    WriterForHisab writer = response.body();
                    if (writer == null) {
                        Toast.makeText(getContext(), "Hisab not received", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // now show data
                    int vyapar = 0;
                    // All amounts are summed as plain ints from the server's lists; a list that is
                    // null or empty leaves its total at zero.
                    int deleted = 0;
                    int valanPaid = 0;
                    int valanGenerated = 0;
                    int commission = 0;

                    // The builders hold the per-entry text shown later by the detail dialogs;
                    // sbDelete starts with a heading line, so its dialog has text even when no
                    // slips were deleted.
                    StringBuilder sbVyapar = new StringBuilder();
                    StringBuilder sbDelete = new StringBuilder();
                    sbDelete.append("DELETED SLIP LIST\n");
                    StringBuilder sbValanGenerated = new StringBuilder();

                    // for vyapar
                    if (writer.listDrawWiseVyapar != null && !writer.listDrawWiseVyapar.isEmpty()) {
                        // Each entry adds its amount to the total and one "name = Rs. amount" line
                        // to the detail text; for example, entries of 500 and 300 give vyapar 800.
                        for (StringInt si : writer.listDrawWiseVyapar) {
                            vyapar = vyapar + si.myint;
                            sbVyapar.append(si.mystring).append(" = Rs. ").append(StringExtension.getCommaFormattedInt(si.myint)).append("\n");
                        }
                    }
                    // for delete
                    if (writer.listDeletedGameSlip != null && !writer.listDeletedGameSlip.isEmpty()) {
                        // Deleted slips are totalled the same way and then subtracted from vyapar
                        // to give actual vyapar: with vyapar 800 and deletions of 100, actual
                        // vyapar is 700.
                        for (StringInt si : writer.listDeletedGameSlip) {
                            deleted = deleted + si.myint;
                            sbDelete.append(si.mystring).append(" Rs. ").append(StringExtension.getCommaFormattedInt(si.myint)).append("\n");
                        }
                    }
                    // now vyapar-delete
                    int actualVyapar = vyapar - deleted;
                    // for valan paid
                    if (writer.listValanPaid != null && !writer.listValanPaid.isEmpty()) {
                        // valanPaid is only summed here; it feeds the cash-basis figures.
                        for (StringInt si : writer.listValanPaid) {
                            valanPaid = valanPaid + si.myint;
                        }
                    }
                    // for valan
                    if (writer.listValanGenerated != null && !writer.listValanGenerated.isEmpty()) {
                        // valanGenerated sums valanAmount over every ValanSlip and feeds the
                        // valan-basis figures; each slip's amounts are also listed under its
                        // game_slip_id.
                        for (ValanSlip vs : writer.listValanGenerated) {
                            valanGenerated = valanGenerated + vs.valanAmount;
                            // for show details
                            sbValanGenerated.append(vs.game_slip_id).append("\n");
                            // Each component amount is listed only when above zero, with its label
                            // and the rupee symbol resource in front of it.
                            if (vs.sing > 0) {
                                sbValanGenerated.append("Sing = " + getString(R.string.RupeeSymbol)).append(vs.sing).append("\n");
                            }
                            if (vs.sp > 0) {
                                sbValanGenerated.append("SP = " + getString(R.string.RupeeSymbol)).append(vs.sp).append("\n");
                            }
                            if (vs.dp > 0) {
                                sbValanGenerated.append("DP = " + getString(R.string.RupeeSymbol)).append(vs.dp).append("\n");
                            }
                            if (vs.tp > 0) {
                                sbValanGenerated.append("TP = " + getString(R.string.RupeeSymbol)).append(vs.tp).append("\n");
                            }
                            if (vs.jodi > 0) {
                                sbValanGenerated.append("JODI = " + getString(R.string.RupeeSymbol)).append(vs.jodi).append("\n");
                            }
                            if (vs.makdiSP > 0) {
                                sbValanGenerated.append("MAKDI SP = " + getString(R.string.RupeeSymbol)).append(vs.makdiSP).append("\n");
                            }
                            if (vs.makdiDP > 0) {
                                sbValanGenerated.append("MAKDI DP = " + getString(R.string.RupeeSymbol)).append(vs.makdiDP).append("\n");
                            }
                            if (vs.makdiTP > 0) {
                                sbValanGenerated.append("MAKDI TP = " + getString(R.string.RupeeSymbol)).append(vs.makdiTP).append("\n");
                            }
                            if (vs.chakdiSPSP > 0) {
                                sbValanGenerated.append("CHAKDI SPSP = " + getString(R.string.RupeeSymbol)).append(vs.chakdiSPSP).append("\n");
                            }
                            if (vs.chakdiSPDP > 0) {
                                sbValanGenerated.append("CHAKDI SPDP = " + getString(R.string.RupeeSymbol)).append(vs.chakdiSPDP).append("\n");
                            }
                            if (vs.chakdiSPTP > 0) {
                                sbValanGenerated.append("CHAKDI SPTP = " + getString(R.string.RupeeSymbol)).append(vs.chakdiSPTP).append("\n");
                            }
                            if (vs.chakdiDPDP > 0) {
                                sbValanGenerated.append("CHAKDI DPDP = " + getString(R.string.RupeeSymbol)).append(vs.chakdiDPDP).append("\n");
                            }
                            if (vs.chakdiDPTP > 0) {
                                sbValanGenerated.append("CHAKDI DPTP = " + getString(R.string.RupeeSymbol)).append(vs.chakdiDPTP).append("\n");
                            }
                            if (vs.chakdiTPTP > 0) {
                                sbValanGenerated.append("CHAKDI TPTP = " + getString(R.string.RupeeSymbol)).append(vs.chakdiTPTP).append("\n");
                            }
                            // A blank line separates one slip's block from the next.
                            sbValanGenerated.append("\n");
                        }
                    }
                    // for commission
                    if (writer.listCommissionGameSlip != null && !writer.listCommissionGameSlip.isEmpty()) {
                        // Commission on all slips is summed first and commission on deleted slips
                        // is then subtracted, so 80 charged with 30 deleted leaves 50.
                        for (StringInt si : writer.listCommissionGameSlip) {
                            commission = commission + si.myint;
                        }
                    }
                    // for commission - deleted commission
                    if (writer.listCommissionDeletedGameSlip != null && !writer.listCommissionDeletedGameSlip.isEmpty()) {
                        for (StringInt si : writer.listCommissionDeletedGameSlip) {
                            commission = commission - si.myint;
                        }
                    }
                    binding.tvVyapar.setText(StringExtension.getCommaFormattedInt(vyapar));
                    binding.tvDeleted.setText(StringExtension.getCommaFormattedInt(deleted));
                    binding.tvActualVyapar.setText(StringExtension.getCommaFormattedInt(actualVyapar));
                    // The final figure depends on the basis toggle. Valan basis uses actualVyapar
                    // - valanGenerated - commission, and cash basis uses valanPaid in place of
                    // valanGenerated. With actual vyapar 700, valan generated 200 and commission
                    // 50, valan basis shows 450. If neither button is checked, the valan and final
                    // values keep their dashes and the label keeps its previous text.
                    if (binding.btnValanBasis.isChecked()) {
                        binding.tvLabelValan.setText("Valan Generated");
                        binding.tvValan.setText(StringExtension.getCommaFormattedInt(valanGenerated));
                        binding.tvFinal.setText(StringExtension.getCommaFormattedInt(actualVyapar - valanGenerated - commission));
                    } else if (binding.btnCashBasis.isChecked()) {
                        binding.tvLabelValan.setText("Valan Paid");
                        binding.tvValan.setText(StringExtension.getCommaFormattedInt(valanPaid));
                        binding.tvFinal.setText(StringExtension.getCommaFormattedInt(actualVyapar - valanPaid - commission));
                    }

                    binding.tvCommission.setText(StringExtension.getCommaFormattedInt(commission));
                    // The detail buttons are wired only after a successful load and capture this
                    // response's builders. The dialog title is built at click time from the
                    // current writer selection and the total currently shown.
                    binding.btnVyaparDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(alUser.get(binding.spnWriter.getSelectedItemPosition()).username +
                                            " = " + binding.tvVyapar.getText().toString())
                                    .setMessage(sbVyapar.toString())
                                    .setCancelable(true)
                                    .show();
                        }
                    });
                    binding.btnDeleteDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog.Builder(getContext())
                                    .setTitle(alUser.get(binding.spnWriter.getSelectedItemPosition()).username +
                                            " = " + binding.tvDeleted.getText().toString())
                                    .setMessage(sbDelete.toString())
                                    .setCancelable(true)
                                    .show();
                        }
                    });
                }

                @Override
                public void onFailure(Call<WriterForHisab> call, Throwable throwable) {
                    // Transport failures such as no connection arrive here rather than in
                    // onResponse, so the totals keep their dashes.
                    myProgressDialog.dismissDialog();
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
                }
            });
        }
    };

    /**
     * Shared by both spinners: any new selection clears the totals and detaches the detail
     * listeners, so no dialog can be opened for figures that were cleared. It can also fire after
     * setAdapter or setSelection calls made in code, which only resets a display that is still
     * blank.
     */
    private final AdapterView.OnItemSelectedListener isl = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            binding.tvVyapar.setText("---");
            binding.tvDeleted.setText("---");
            binding.tvActualVyapar.setText("---");
            binding.tvValan.setText("---");
            binding.tvCommission.setText("---");
            binding.tvFinal.setText("---");
            binding.btnVyaparDetails.setOnClickListener(null);
            binding.btnDeleteDetails.setOnClickListener(null);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Dates offered by the date spinner, in spinner order; filled synchronously in onViewCreated.
     */
    private ArrayList<MyDateTime> alDate;
    /**
     * Users in writer-spinner order; null until getAlluser succeeds with content.
     */
    private ArrayList<User> alUser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created once per fragment instance, and onCreateView hands back its root
        // each time it is called.
        binding = FragmentHisabWriterWiseBinding.inflate(getLayoutInflater());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The date list is built synchronously. The privilege check and the user list are separate
        // asynchronous requests whose responses can arrive in either order, and each shows its own
        // progress dialog.
        _isShowAllUserNamesPriviliege();
        _LoadDateList();
        _LoadUserList();

        // Listeners are attached after the loads start, so the show button and the spinners act on
        // whatever alUser holds at the moment they fire.
        binding.btnShow.setOnClickListener(oclShowHisab);
        binding.spnWriter.setOnItemSelectedListener(isl);
        binding.spnDate.setOnItemSelectedListener(isl);
    }

    private void _LoadDateList() {
        // Spinner strings are copied from displayFormat in list order, so spinner position i is
        // alDate.get(i), whose sqlFormat is what the hisab request sends.
        alDate = MyDateTime.getDateList(30, "PAST", "dd-MMM-yyyy, EEE");
        ArrayList<String> alDateString = new ArrayList<>();
        for (int i = 0; i < alDate.size(); i++) {
            alDateString.add(alDate.get(i).displayFormat);
        }
        SpinnerAdapter laDate = new ArrayAdapter<>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    private void _LoadUserList() {
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
        myProgressDialog.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class, getContext());
        // On success the body becomes alUser, and its usernames fill the writer spinner in the
        // same order.
        Call<ArrayList<User>> response = webService.getAlluser();
        response.enqueue(new Callback<ArrayList<User>>() {
            @Override
            public void onResponse(Call<ArrayList<User>> call, Response<ArrayList<User>> response) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                if (!response.isSuccessful()) {
                    try {
                        RetrofitError.handleError(getContext(), response.errorBody().string());
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                // After a 204 alUser stays null, which leaves the show button inert.
                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No role found", Toast.LENGTH_SHORT).show();
                    return;
                }

                alUser = response.body();
                ArrayList<String> alUserString = new ArrayList<>();
                for (int i = 0; i < alUser.size(); i++) {
                    alUserString.add(alUser.get(i).username);
                }
                SpinnerAdapter adapter = new ArrayAdapter<>(getContext(), androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, alUserString);
                binding.spnWriter.setAdapter(adapter);

                // Preselection runs only after the adapter is set, because setSelection needs the
                // items in place.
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
     * Selects the first user whose userid equals the stored id; if none matches, the spinner keeps
     * its current selection, and nothing happens before alUser has loaded.
     */
    private void _selectSelfUser() {
        int userid = MySharedPreferences.getUserId(getContext());
        if (alUser == null) {
            return;
        }
        for (int position = 0; position < alUser.size(); position++) {
            if (alUser.get(position).userid == userid) {
                binding.spnWriter.setSelection(position);
                return;
            }
        }
    }

    /**
     * Asks the server whether the current session holds the named privilege, and lets the writer
     * spinner be changed only when the answer is true. Without it the spinner is disabled, so the
     * writer stays the one _selectSelfUser picked.
     */
    private void _isShowAllUserNamesPriviliege() {
        String privilege_name = "SHOW ALL USER NAMES";
        MyProgressDialog myProgressDialog = new MyProgressDialog(getContext());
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
                    } catch (IOException e) {
                        Toast.makeText(getContext(), "Failed to handle error from server", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }

                if (response.code() == 204) {
                    Toast.makeText(getContext(), "No hisab to show", Toast.LENGTH_SHORT).show();
                    return;
                }

                Boolean flag = response.body();
                // A null body counts as false. Error responses, 204 and network failures return
                // earlier and leave the spinner's enabled state unchanged.
                binding.spnWriter.setEnabled((flag != null) && flag);
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable throwable) {
                myProgressDialog.dismissDialog();
                if (!isAdded()) return;
                Toast.makeText(getContext(), "Client side network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
