/*
 * Lets the user view, upload or remove a pana value called khabar for one market draw on a chosen
 * recent date, talking to the server through Retrofit. Selection cascades: choosing a date reloads
 * the market list, choosing a market rebuilds the draw spinner for that date's weekday, and
 * choosing a draw fetches and shows that draw's stored khabar. Spinner positions are used directly
 * as indexes into alDate, alMarket and each market's list_draw, so those lists must stay in the
 * same order as the spinner adapters. Uploads go through a time-window check against the draw's
 * khabar_time and ask for confirmation when the current time is outside it.
 */
package in.pelvenix.retailslip;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityKhabarBinding;
import in.pelvenix.retailslip.mainclasses.Draw;
import in.pelvenix.retailslip.mainclasses.Market;
import in.pelvenix.retailslip.utils.MyDateTime;
import in.pelvenix.retailslip.utils.MyProgressDialog;
import in.pelvenix.retailslip.utils.RetrofitError;
import in.pelvenix.retailslip.utils.RetrofitHelper;
import in.pelvenix.retailslip.utils.StringExtension;
import in.pelvenix.retailslip.utils.WebService;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KhabarActivity extends AppCompatActivity {

    /**
     * View binding for the layout; created in onCreate before any listener can use it.
     */
    private ActivityKhabarBinding binding;
    /**
     * Markets from the last successful load, after non-display markets are filtered out; spnMarket
     * position N refers to element N.
     */
    private ArrayList<Market> alMarket;
    /**
     * Dates built once in onCreate; spnDate shows each entry's displayFormat, while sqlFormat is
     * what gets sent to the server.
     */
    private ArrayList<MyDateTime> alDate;

    /**
     * Uploads the typed pana for the selected draw; it goes straight to the server only when the
     * current time is near the draw's khabar_time, otherwise only after the user confirms.
     */
    private final View.OnClickListener oclAddEditKhabaar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Does nothing until markets are loaded and both the market and draw spinners have a
            // selection, since the positions below are used as list indexes.
            if (alMarket == null || binding.spnMarket.getSelectedItemPosition() < 0 || binding.spnDraw.getSelectedItemPosition() < 0) return;
            final String khabarPana = binding.etKhabarPana.getText().toString();
            // Rejects the input before any network call; the same validity check also drives the
            // single-digit preview.
            if(!StringExtension.isKhabarPanaValid(khabarPana)){
                Toast.makeText(KhabarActivity.this,"Invalid Khabar Pana",Toast.LENGTH_SHORT).show();
                return;
            }
            int marketPosition = binding.spnMarket.getSelectedItemPosition();
            final int drawPosition = binding.spnDraw.getSelectedItemPosition();
            final Market market = alMarket.get(marketPosition);
            final Draw draw = market.list_draw.get(drawPosition);
            // Inside the five-minute window around khabar_time the upload needs no confirmation.
            if(_checkKhabarEntryTime(alMarket.get(marketPosition).list_draw.get(drawPosition).khabar_time)){
                _AddEditKhabar(draw.draw_id,khabarPana);
            }else{
                String message = "कृपया चेक कर लें।";
                message = message + "\n" + "क्या आपने सही बाजार की खबर लिखी है।";
                new AlertDialog.Builder(KhabarActivity.this)
                        .setCancelable(true)
                        .setTitle(market.market_name + " " + draw.draw_name + " <-> " + khabarPana + "-" + StringExtension.getSingleFromPana(khabarPana))
                        .setMessage(message)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                _AddEditKhabar(draw.draw_id, khabarPana);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }
    };

    /**
     * Removes the stored khabar for the selected date and draw, behind the same selection guard as
     * the upload button.
     */
    private final View.OnClickListener oclRemoveKhabar = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alMarket == null || binding.spnMarket.getSelectedItemPosition() < 0 || binding.spnDraw.getSelectedItemPosition() < 0) return;
            _RemoveKhabar();
        }
    };

    /**
     * Keeps the single field in step with the pana field as the user types.
     */
    private final TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        // A valid pana shows its derived single; anything else clears the single field so a stale
        // value never stays beside an invalid pana.
        @Override
        public void afterTextChanged(Editable editable) {
            String khabarPana = binding.etKhabarPana.getText().toString();
            if(StringExtension.isKhabarPanaValid(khabarPana)){
                binding.etKhabarSingle.setText(StringExtension.getSingleFromPana(khabarPana));
            }else{
                binding.etKhabarSingle.setText("");
            }
        }
    };

    /**
     * Any date change reloads the market list from the server, which in turn rebuilds the market
     * and draw spinners.
     */
    private final AdapterView.OnItemSelectedListener islDate = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            _LoadMarketList();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * When a draw is chosen, looks up its khabar for the selected date, but only once all three
     * spinners have adapters and the market has draws.
     */
    private final AdapterView.OnItemSelectedListener islDraw = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if(null == binding.spnDate.getAdapter()){
                return;
            } else if (null == binding.spnMarket.getAdapter()) {
                return;
            } else if (null == binding.spnDraw.getAdapter()) {
                return;
            }else {
                // The server query uses the date's sqlFormat, not the text shown in the spinner.
                String gameDate = alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat;
                Market m = alMarket.get(binding.spnMarket.getSelectedItemPosition());
                if(null == m.list_draw || m.list_draw.isEmpty()) {
                    return;
                } else if (binding.spnDraw.getSelectedItemPosition() <= -1) {
                    return;
                }else{
                    // The draw spinner lists list_draw entries in their own order from index 0, so
                    // its position is also the list_draw index.
                    int drawId = m.list_draw.get(binding.spnDraw.getSelectedItemPosition()).draw_id;
                    _getKhabarByDrawId(gameDate,drawId);
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Sets up the screen and wires the spinner and button listeners that drive the selection
     * cascade.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityKhabarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts with an empty list so the guards that test alMarket before the network reply see
        // no markets rather than null.
        alMarket = new ArrayList<>();

        // Market loading is asynchronous; its reply arrives after the date list below is already
        // in place, which the draw spinner needs to pick a weekday.
        _LoadMarketList();
        _LoadDateList();

        // A market selection rebuilds the draw spinner; it is skipped while no markets are loaded.
        binding.spnMarket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (alMarket == null || alMarket.isEmpty()) {
                    return;
                } else if (position < 0) {
                    return;
                }else if(position >= 0){
                    _applyDrawAdapter();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listeners are attached only after both binding and the initial loads have been started.
        binding.btnAddEditKhabar.setOnClickListener(oclAddEditKhabaar);
        binding.btnRemoveKhabar.setOnClickListener(oclRemoveKhabar);
        binding.etKhabarPana.addTextChangedListener(tw);
        binding.spnDraw.setOnItemSelectedListener(islDraw);
        binding.spnDate.setOnItemSelectedListener(islDate);
    }

    /**
     * Fills the date spinner from a list that MyDateTime.getDateList builds for 30 entries with
     * the "PAST" option, formatted as day-month-year followed by the short weekday name.
     */
    private void _LoadDateList(){
        alDate = MyDateTime.getDateList(30 , "PAST" , "dd-MMM-yyyy, EEE");
        ArrayList<String> alDateString = new ArrayList<>();
        for(int index = 0; index < alDate.size(); index++) {
            alDateString.add(alDate.get(index).displayFormat);
        }
        // Labels are added in alDate order, keeping spinner position and list index the same.
        SpinnerAdapter laDate = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                alDateString);
        binding.spnDate.setAdapter(laDate);
    }

    /**
     * Fetches the markets visible to the session user and rebuilds the market spinner, showing a
     * progress dialog while the call runs.
     */
    private void _LoadMarketList(){
        MyProgressDialog pd = new MyProgressDialog(KhabarActivity.this);
        pd.showDialog();
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,this);
        Call<ArrayList<Market>> response = webService.getMarketbyUser();
        response.enqueue(new Callback<ArrayList<Market>>() {
            @Override
            public void onResponse(Call<ArrayList<Market>> call, Response<ArrayList<Market>> response) {
                pd.dismissDialog();
                // Every callback here dismisses the progress dialog first; non-2xx replies hand
                // the error body to RetrofitError, and a body that cannot be read ends in a short
                // toast instead.
                if(!response.isSuccessful()){
                    try{
                        RetrofitError.handleError(KhabarActivity.this,response.errorBody().string());
                    }catch (IOException ioe){
                        Toast.makeText(KhabarActivity.this,"Failed to handle from server",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                ArrayList<Market> temp_alMarket = response.body();
                // Only markets kept by removeNonDisplayMarket become selectable, so spinner
                // positions refer to the filtered list.
                alMarket = Market.removeNonDisplayMarket(temp_alMarket);
                if(null == alMarket || alMarket.isEmpty()){
                    Toast.makeText(KhabarActivity.this,"No market records found",Toast.LENGTH_SHORT).show();
                }else{
                    // Names are collected in list order so each spinner position matches the same
                    // index in alMarket.
                    ArrayList<String> alMarketString = new ArrayList<>();
                    for(int index = 0; index < alMarket.size(); index++) {
                        Market m = alMarket.get(index);
                        alMarket.set(index,m);
                        alMarketString.add(alMarket.get(index).market_name);
                    }
                    SpinnerAdapter laMarket = new ArrayAdapter<String> (KhabarActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                            alMarketString);
                    binding.spnMarket.setAdapter(laMarket);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Market>> call, Throwable t) {
                pd.dismissDialog();
                Toast.makeText(KhabarActivity.this,"Client side network error",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the selected date's sqlFormat, the draw id and the pana to the server as one map; the
     * progress dialog is not cancelable, so the user waits for the reply.
     */
    private void _AddEditKhabar(int drawId, String khabarPana) {
        final MyProgressDialog myProgressDialog = new MyProgressDialog(this,"Uploading khabar ...",false);
        myProgressDialog.showDialog();
        HashMap<String,Object> input = new HashMap<>();
        // The date is read from the spinner at send time, not when the button was pressed, so it
        // reflects whatever date is selected when this runs.
        input.put("gameDate",alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat);
        input.put("drawId", drawId);
        input.put("khabarPana",khabarPana);
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,KhabarActivity.this);
        Call<Void> response = webService.inserteditKhabar(input);
        response.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                myProgressDialog.dismissDialog();
                if(!response.isSuccessful()){
                    try{
                        RetrofitError.handleError(KhabarActivity.this,response.errorBody().string());
                    }catch (IOException ioe){
                        Toast.makeText(KhabarActivity.this,"Failed to handle from server",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Toast.makeText(KhabarActivity.this,"Khabar Uploaded successfully",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                myProgressDialog.dismissDialog();
                Toast.makeText(KhabarActivity.this,"Client side network error",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes the khabar for the selected date and draw; only gameDate and drawId are sent, no
     * pana.
     */
    private void _RemoveKhabar(){
        final MyProgressDialog myProgressDialog = new MyProgressDialog(this,"Uploading khabar ...",false);
        myProgressDialog.showDialog();
        int marketPosition = binding.spnMarket.getSelectedItemPosition();
        int drawPosition = binding.spnDraw.getSelectedItemPosition();
        Market market = alMarket.get(marketPosition);
        Draw draw = market.list_draw.get(drawPosition);
        HashMap<String,Object> input = new HashMap<>();
        // Same date lookup as the upload, so both calls address one record by date and draw id.
        input.put("gameDate",alDate.get(binding.spnDate.getSelectedItemPosition()).sqlFormat);
        input.put("drawId", draw.draw_id);
        WebService webService = RetrofitHelper.createServiceWithSessionToken(WebService.class,KhabarActivity.this);
        Call<Void> response = webService.removeKhabar(input);
        response.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                myProgressDialog.dismissDialog();
                if(!response.isSuccessful()){
                    try{
                        RetrofitError.handleError(KhabarActivity.this,response.errorBody().string());
                    }catch (IOException ioe){
                        Toast.makeText(KhabarActivity.this,"Failed to handle from server",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                Toast.makeText(KhabarActivity.this,"Khabar removed successfully",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                myProgressDialog.dismissDialog();
                Toast.makeText(KhabarActivity.this,"Client side network error",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows only as many draws as the market allows on the selected date's weekday, taken from the
     * front of list_draw.
     */
    private void _applyDrawAdapter(){
        ArrayList<String> alDrawString = new ArrayList<>();
        Market m = alMarket.get(binding.spnMarket.getSelectedItemPosition());
        int todayMaxDraw = 0;
        // The weekday comes from the last three characters of the display string, e.g. a label
        // ending in "Tue" selects number_of_draw_Tue.
        String game_date = alDate.get(binding.spnDate.getSelectedItemPosition()).displayFormat;
        // There is no default branch, so a suffix that matches none of the seven names leaves
        // todayMaxDraw at 0 and the draw spinner empty.
        switch (game_date.substring(game_date.length() - 3)) {
            case "Mon":
                todayMaxDraw = m.number_of_draw_Mon;
                break;
            case "Tue":
                todayMaxDraw = m.number_of_draw_Tue;
                break;
            case "Wed":
                todayMaxDraw = m.number_of_draw_Wed;
                break;
            case "Thu":
                todayMaxDraw = m.number_of_draw_Thu;
                break;
            case "Fri":
                todayMaxDraw = m.number_of_draw_Fri;
                break;
            case "Sat":
                todayMaxDraw = m.number_of_draw_Sat;
                break;
            case "Sun":
                todayMaxDraw = m.number_of_draw_Sun;
                break;
        }

        // list_draw must hold at least todayMaxDraw entries, because indexes 0 to todayMaxDraw
        // minus 1 are read.
        for (int drawIndex = 0; drawIndex < todayMaxDraw; drawIndex++) {
            alDrawString.add(m.list_draw.get(drawIndex).draw_name);
        }
        SpinnerAdapter laDraw = new ArrayAdapter<String> (KhabarActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                alDrawString);
        binding.spnDraw.setAdapter(laDraw);
    }

    /**
     * Shows the stored khabar for one draw in tvCurrentDrawName; this call uses
     * RetrofitHelper.createService rather than the session-token variant used by the other
     * requests.
     */
    private void _getKhabarByDrawId(String gameDate, final int drawId){
        final String marketName = alMarket.get(binding.spnMarket.getSelectedItemPosition()).market_name;
        final String drawName = alMarket.get(binding.spnMarket.getSelectedItemPosition()).list_draw.get(binding.spnDraw.getSelectedItemPosition()).draw_name;
        // The label is set to "Unavailable" before the request, so it stays that way on errors, on
        // an empty reply or on an invalid pana.
        binding.tvCurrentDrawName.setText(marketName + " " + drawName + " - Unavailable");
        MyProgressDialog pd = new MyProgressDialog(KhabarActivity.this);
        pd.addTitle("Checking Khabar ....");
        pd.showDialog();
        // Names are captured before the request so the label describes the draw that was asked for
        // even if the spinners change meanwhile.
        WebService webService = RetrofitHelper.createService(WebService.class);
        Call<String> response = webService.getKhabarByDrawId(gameDate,drawId);
        response.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                pd.dismissDialog();
                if(!response.isSuccessful()){
                    try{
                        RetrofitError.handleError(KhabarActivity.this,response.errorBody().string());
                    }catch (IOException ioe){
                        Toast.makeText(KhabarActivity.this,"Failed to handle from server",Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A 204 reply counts as successful but has no body, so it is handled before
                // response.body() is read.
                if(response.code() == 204){
                    Toast.makeText(KhabarActivity.this,"Khabar Not Available",Toast.LENGTH_SHORT).show();
                }else{
                    String khabarPana = response.body();
                    if(!StringExtension.isKhabarPanaValid(khabarPana)){
                        Toast.makeText(KhabarActivity.this,"Invalid Khabar",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Shown as pana, dash, single; e.g. a valid pana P becomes "P - S", where S is
                    // what getSingleFromPana returns for P.
                    khabarPana = khabarPana + " - " + StringExtension.getSingleFromPana(khabarPana);
                    binding.tvCurrentDrawName.setText(marketName + " " + drawName + " <-> " + khabarPana);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                pd.dismissDialog();
                Toast.makeText(KhabarActivity.this,"Client side network error",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true when the current clock time is within five minutes of khabarTime, in either
     * direction and across midnight.
     */
    private boolean _checkKhabarEntryTime(String khabarTime){
        // khabarTime must start with two-digit hours and two-digit minutes at positions 0 and 3,
        // e.g. "14:30"; any other shape makes parseInt or substring throw.
        int ktHour = Integer.parseInt(khabarTime.substring(0,2));
        int ktMinute = Integer.parseInt(khabarTime.substring(3,5));
        //Actual time
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.add(Calendar.MINUTE, 330);
        Date d = cal.getTime();
        DateFormat df_Format = new SimpleDateFormat("HH:mm");
        df_Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String actualTime = df_Format.format(d);
        int actualHour = Integer.parseInt(actualTime.substring(0,2));
        int actualMinute = Integer.parseInt(actualTime.substring(3,5));

        // Both times become minutes since midnight, e.g. 14:30 is 870; 14:33 against 14:30 differs
        // by 3 and passes.
        int kt_InMinutes = (ktHour * 60) + ktMinute;
        int at_InMinutes = (actualHour * 60) + actualMinute;
        // This first check covers every case where both times fall on the same side of midnight.
        if(Math.abs(at_InMinutes - kt_InMinutes) <= 5){
            return true;
        }

        // Times at or before 00:05 are moved past 24:00 so a pair straddling midnight compares
        // correctly, e.g. khabar 00:03 becomes 1443 against a current 23:59 of 1439, a gap of 4.
        if(kt_InMinutes <= 5 ){
            kt_InMinutes = 24 * 60 + kt_InMinutes;
        }

        if (at_InMinutes <= 5){
            at_InMinutes += 24 * 60;
        }

        // The current time gets the same shift, e.g. khabar 23:58 (1438) against a current 00:02
        // moved to 1442 also differs by 4.
        if(Math.abs(at_InMinutes - kt_InMinutes) <= 5){
            return true;
        }else return false;
    }
}
