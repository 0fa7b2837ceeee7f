/*
 * Hisab screen with two buttons that swap the fragment in R.id.fragContainer between a writer-wise
 * view and a draw-wise view. Each tap runs its own replace transaction, so tapping the same button
 * again puts a fresh instance of that fragment in the container.
 */
package in.pelvenix.retailslip;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import in.pelvenix.retailslip.databinding.ActivityHisabBinding;
import in.pelvenix.retailslip.fragments.HisabDrawWiseFragment;
import in.pelvenix.retailslip.fragments.HisabWriterWiseFragment;

public class HisabActivity extends AppCompatActivity {
    private ActivityHisabBinding binding;

    private final View.OnClickListener oclWriterWise = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passing the class with null arguments lets the FragmentManager create the fragment;
            // the transaction is not added to the back stack, so Back leaves the activity instead
            // of undoing the swap.
            getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragContainer, HisabWriterWiseFragment.class, null)
                    .commit();
        }
    };

    private final View.OnClickListener oclDrawWise = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getSupportFragmentManager().beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(R.id.fragContainer, HisabDrawWiseFragment.class, null)
                    .commit();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHisabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Attached after onCreate has inflated the binding, so both buttons exist here.
        binding.btnWriterWise.setOnClickListener(oclWriterWise);
        binding.btnDrawWise.setOnClickListener(oclDrawWise);
    }
}
