/*
 * Shows a dialog of game type buttons and reports the tapped button's numeric tag and text to the
 * caller's DataPass, then closes. Buttons are hidden in two passes: the constructor flag removes
 * five of them entirely, and then the GameType list stored in shared preferences makes each
 * non-displayable type's button invisible. The caller must pass a DataPass through the
 * two-argument constructor; an instance rebuilt through the no-arg constructor closes itself in
 * onCreate.
 */
package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.pelvenix.retailslip.databinding.FragmentSelectGameTypeNewGameBinding;
import in.pelvenix.retailslip.mainclasses.GameType;
import in.pelvenix.retailslip.utils.ViewHelper;

import java.util.ArrayList;

public class SelectGameTypeNewGameFragment extends DialogFragment {

    //Interface to pass on the selected GameType
    public interface DataPass {
        /**
         * Receives the id parsed from the clicked button's tag and the button's visible text.
         */
        void setGameType (int gameTypeId, String gameTypeName);
    }

    //UI fields
    private FragmentSelectGameTypeNewGameBinding binding;

    //Passed in fields
    private final DataPass mdataPass;
    /**
     * When true, the Jodi, Jodi Running, Jodi Double Cut, Chakdi and Makdi buttons are removed in
     * onViewCreated.
     */
    private final boolean mShowApplicableGameTypeForChakdiMakdi;

    //Constructor
    public SelectGameTypeNewGameFragment(DataPass dataPass, boolean showApplicableGameTypeForChakdiMakdi) {
        mdataPass = dataPass;
        mShowApplicableGameTypeForChakdiMakdi = showApplicableGameTypeForChakdiMakdi;
    }

    public SelectGameTypeNewGameFragment() {
        // Leaves the callback null, which onCreate treats as a sign that the dialog was restored
        // rather than opened by a caller.
        this(null, false);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance has no callback to deliver a selection to, since a tap would call
        // setGameType on the null mdataPass, so the dialog closes itself.
        if (savedInstanceState != null && mdataPass == null) dismiss();
    }

    @Override public void onStart() {
        super.onStart();

        //Get screen width
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.97);
        int height = (int)(getResources().getDisplayMetrics().heightPixels*0.3);

        //set layout
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Init binding
        binding = FragmentSelectGameTypeNewGameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Set onClickListener for all buttons
        ViewHelper.setOnClickListenerForButtons(binding.svGameType, ocl);

        //Set buttons which does not apply to ChakdiMakdi as GONE
        if (mShowApplicableGameTypeForChakdiMakdi) {
            binding.btnJodi.setVisibility(View.GONE);
            binding.btnJodiRunning.setVisibility(View.GONE);
            binding.btnJodiDoubleCut.setVisibility(View.GONE);
            binding.btnChakdi.setVisibility(View.GONE);
            binding.btnMakdi.setVisibility(View.GONE);
        }

        //Hide game types which are not used
        _HideNotUsedGameTypes();
    }

    //onClickListener for all buttons within svGameType
    private final View.OnClickListener ocl = new View.OnClickListener() {
        @Override public void onClick(View v) {
            //Cast view to button
            Button btn = (Button) v;
            String gameTypeName = btn.getText().toString();
            // The tag must be a decimal string; parseInt throws NumberFormatException for anything
            // else, such as a missing or non-numeric tag.
            int gameTypeId = Integer.parseInt(btn.getTag().toString());

            //Set GameType
            mdataPass.setGameType(gameTypeId, gameTypeName);
            // The dialog is dismissed after the callback, so the caller already has the value when
            // the dialog closes.
            SelectGameTypeNewGameFragment.this.dismiss();
        }
    };

    //Hide not used GameTypes
    private void _HideNotUsedGameTypes() {
        //Init & load AL of all GameType
        ArrayList<GameType> alGameType = GameType.getAllGameTypeListFromSharedPrefs(getContext());
        // Only types flagged not displayable are touched, and ids with no case below (outside 10
        // to 45) are ignored.
        for (GameType gt: alGameType) {
            //If is_displayable is false, hide them
            if (!gt.is_displayable) {
                // For example, a GameType with id 12 and is_displayable false makes btnJodi
                // INVISIBLE, which keeps its slot so the other buttons stay in place.
                switch (gt.game_type_id) {
                    case 10: binding.btnSingle.setVisibility(View.INVISIBLE);      break;
                    case 11: binding.btnPana.setVisibility(View.INVISIBLE);        break;
                    case 12: binding.btnJodi.setVisibility(View.INVISIBLE);        break;
                    case 13: binding.btnSP12.setVisibility(View.INVISIBLE);        break;
                    case 14: binding.btnDP9.setVisibility(View.INVISIBLE);         break;
                    case 15: binding.btnDPT10.setVisibility(View.INVISIBLE);       break;
                    case 16: binding.btnSPDP21.setVisibility(View.INVISIBLE);      break;
                    case 17: binding.btnSPDPT22.setVisibility(View.INVISIBLE);     break;
                    case 18: binding.btnFLCut10.setVisibility(View.INVISIBLE);     break;
                    case 19: binding.btnABR3.setVisibility(View.INVISIBLE);        break;
                    case 20: binding.btnABRCut9.setVisibility(View.INVISIBLE);     break;
                    case 21: binding.btnMotorSP.setVisibility(View.INVISIBLE);     break;
                    case 22: binding.btnMotorDP.setVisibility(View.INVISIBLE);     break;
                    case 23: binding.btnMotorSPDP.setVisibility(View.INVISIBLE);   break;
                    case 24: binding.btnCP10.setVisibility(View.INVISIBLE);        break;
                    case 25: binding.btnChart20.setVisibility(View.INVISIBLE);     break;
                    case 26: binding.btnChart30.setVisibility(View.INVISIBLE);     break;
                    case 27: binding.btnChart40.setVisibility(View.INVISIBLE);     break;
                    case 28: binding.btnChart50.setVisibility(View.INVISIBLE);     break;
                    case 29: binding.btnChart60.setVisibility(View.INVISIBLE);     break;
                    case 30: binding.btnChart70.setVisibility(View.INVISIBLE);     break;
                    case 31: binding.btnCommonSP36.setVisibility(View.INVISIBLE);  break;
                    case 32: binding.btnCommonDP18.setVisibility(View.INVISIBLE);  break;
                    case 33: binding.btnCommonDPT19.setVisibility(View.INVISIBLE); break;
                    case 34: binding.btnCommonSPDP54.setVisibility(View.INVISIBLE);break;
                    case 35: binding.btnCommonSPDPT55.setVisibility(View.INVISIBLE);break;
                    case 36: binding.btnJodiRunning.setVisibility(View.INVISIBLE); break;
                    case 37: binding.btnJodiDoubleCut.setVisibility(View.INVISIBLE); break;
                    case 38: binding.btnStartSP.setVisibility(View.INVISIBLE);     break;
                    case 39: binding.btnCenterSP.setVisibility(View.INVISIBLE);    break;
                    case 40: binding.btnEndSP.setVisibility(View.INVISIBLE);       break;
                    case 41: binding.btnStartDP.setVisibility(View.INVISIBLE);     break;
                    case 42: binding.btnEndDP.setVisibility(View.INVISIBLE);       break;
                    case 43: binding.btnFamily.setVisibility(View.INVISIBLE);      break;
                    case 44: binding.btnMakdi.setVisibility(View.INVISIBLE);       break;
                    case 45: binding.btnChakdi.setVisibility(View.INVISIBLE);      break;
                }
            }
        }
    }
}
