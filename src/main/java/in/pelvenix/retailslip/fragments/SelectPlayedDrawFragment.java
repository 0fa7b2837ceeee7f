package in.pelvenix.retailslip.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import in.pelvenix.retailslip.databinding.FragmentSelectPlayedDrawBinding;
import in.pelvenix.retailslip.mainclasses.Draw;

import java.util.ArrayList;

/**
 * Dialog with one CheckBox per draw. Checking a box fills every box between it and the first
 * selected one, so a selection grows as one block. OK returns the checked draws in list order.
 */
public class SelectPlayedDrawFragment extends DialogFragment {

    /**
     * Interface to facilitate passing selected Draw
     * from SelectPlayedDrawFragment
     */
    public interface DataPass {
        void getSelectedDrawString(ArrayList<Draw> alSelectedDraws);
    }

    //UI related fields
    private FragmentSelectPlayedDrawBinding binding;

    //Passed in fields
    private final ArrayList<Draw> malDraw; //All Draws which can be played
    private final DataPass mDataPass; //Interface instance to pass data

    //Support field
    private final boolean[] supportBool; //Support array to help assist & decide which CheckBox should be enabled/disabled

    public SelectPlayedDrawFragment(ArrayList<Draw> malDraw, DataPass mDataPass) {
        this.malDraw = malDraw;
        this.mDataPass = mDataPass;
        // supportBool[i] is the selection state the range logic reads for the CheckBox tagged i.
        // It is sized once from malDraw, and boxes are found by findViewWithTag with the autoboxed
        // index, which matches by equals.
        supportBool = new boolean[malDraw.size()];
    }

    public SelectPlayedDrawFragment() {
        // Used when the system re-creates the fragment: empty list and no callback, so onCreate
        // closes it.
        this(new ArrayList<>(), null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && mDataPass == null) dismiss();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentSelectPlayedDrawBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /************************************************************
         * Loop through all Draws and add a CheckBox for each
         ************************************************************/
        for (int index=0; index<malDraw.size(); index++) {
            //Inflate a new checkbox
            CheckBox cbDraw = new CheckBox(getContext());

            //Draw at current index
            Draw d = malDraw.get(index);

            //Set list index as Tag to CB
            cbDraw.setTag(index);

            //Set draw name to CB
            cbDraw.setText(d.draw_name);

            //Check if current CB should be checked
            if (d.is_default_draw) {
                // The listener is not attached yet, so this check fires no callback, and
                // supportBool has to be set by hand.
                cbDraw.setChecked(true);
                supportBool[index] = true;
            } else { supportBool[index] = false;  } //set false to be safe

            //Set onCHangeListener to CB
            cbDraw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton thisCheckbox, boolean isChecked) {
                    //Get firstIndex & LastIndex for which symmetric rule is currently applicable
                    int position = Integer.parseInt(thisCheckbox.getTag().toString());
                    // Only firstIndex sets the range. lastIndex here stops at the second selected
                    // box and serves only the nothing-selected test.
                    int firstIndex = -1, lastIndex = -1;

                    //Get firstIndex & lastIndex
                    for (int i=0; i<malDraw.size(); i++) { if (supportBool[i]) { firstIndex = i; lastIndex = i; break; } }
                    for (int i=firstIndex+1; i<malDraw.size(); i++) { if (supportBool[i]) { lastIndex = i; break; } }

                    //If null indexes, set current as true and return.
                    if (firstIndex == -1 && lastIndex == -1) {
                        supportBool[position] = true;
                        _EnableDisableCheckBoxes();
                        return;
                    }

                    //Get start position and end position
                    int startPosition = 0;
                    int endPosition= 0;
                    // The range runs between the clicked box and the first selected one. For
                    // example, with 2 first selected, checking 5 fills 2..5 and checking 0 fills
                    // 0..2.
                    if (position < firstIndex) { startPosition = position; endPosition = firstIndex; }
                    else { startPosition = firstIndex; endPosition = position; }

                    // Checking a box that was unchecked fires this listener again for it, and the
                    // nested call refills only part of the same range. Unchecking clears just this
                    // index, so middle boxes stay checked.
                    if (isChecked) {
                        //Set all between start & end position to supportBool as true & also check it on CB.
                        for (int i=startPosition; i<=endPosition; i++) {
                            ((CheckBox)binding.llDraws.findViewWithTag(i)).setChecked(true);
                            supportBool[i] = true;
                        }
                    } else {
                        //Unchecking
                        supportBool[position] = false;
                    }

                    //Enable/Disable CheckBoxes Accordingly
                    _EnableDisableCheckBoxes();
                }
            });

            //Finally add CB to LL of fragment
            binding.llDraws.addView(cbDraw);

        }

        //OK button
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Prepare ArrayList of selected Draw
                ArrayList<Draw> alPD = new ArrayList<>();
                for (int index=0; index<malDraw.size(); index++) {
                    CheckBox cb = binding.llDraws.findViewWithTag(index);
                    if (cb.isChecked()) {
                        alPD.add(malDraw.get(index));
                    }
                }

                //Pass data back through DataPass
                if (alPD.isEmpty()) {
                    // An empty selection keeps the dialog open.
                    Toast.makeText(getContext(), "Select atleast 1 draw", Toast.LENGTH_SHORT).show();
                } else {
                    mDataPass.getSelectedDrawString(alPD);
                    dismiss();
                }
            }
        });

        //Clear button
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Set all CheckBoxes checked = false
                for (int index=0; index<malDraw.size(); index++) {
                    CheckBox cb = binding.llDraws.findViewWithTag(index);
                    // Each setChecked(false) on a checked box fires its listener, which clears
                    // supportBool and recomputes enabled states. Disabled boxes are unchecked too.
                    cb.setChecked(false);
                }
            }
        });

        // Checking from index 0 upward makes box 0 the anchor when nothing was selected, so each
        // later check only extends the block.
        binding.btnSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Set all CheckBoxes checked = true
                for (int index=0; index<malDraw.size(); index++) {
                    CheckBox cb = binding.llDraws.findViewWithTag(index);
                    cb.setChecked(true);
                }
            }
        });
    }

    /**
     * Based on current state of support bool
     * disable/enable Checkboxes
     */
    private void _EnableDisableCheckBoxes () {
        //Get firstIndex & LastIndex for which symmetric rule is currently applicable
        int firstIndex = -1, lastIndex = -1;

        //Get firstIndex & lastIndex
        for (int i=0; i<supportBool.length; i++) { if (supportBool[i]) { firstIndex = i; lastIndex = i; break; } }
        // Unlike the listener, this loop has no break, so lastIndex is the last selected index.
        for (int i=firstIndex+1; i<supportBool.length; i++) { if (supportBool[i]) { lastIndex = i; } }

        //Loop through all checkboxes and disable/enable those which are in range or not
        for (int i=0; i<supportBool.length; i++) {
            // Boxes strictly between the first and last selected are disabled, so a block can only
            // be trimmed at its ends. For example, 2..5 selected disables 3 and 4. With none or
            // one selected, every box stays enabled.
            CheckBox cbDraw = binding.llDraws.findViewWithTag(i);
            //If index is above first & below last, set it disable, it shows the selection is wip
            if (i <= firstIndex || i >= lastIndex) {
                cbDraw.setEnabled(true);
            } else { cbDraw.setEnabled(false); }
        }
    }
}
